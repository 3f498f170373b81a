/*
 * Registers a single high-importance notification channel with lights and vibration, using the
 * context passed to the constructor; on Android versions before 8.0 it does nothing.
 */
package com.solberen.carlifeuser.app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

public class NotificationChannelHelper {

    private Context context;
    public NotificationChannelHelper(Context context) {
        this.context = context;
    }

    public void createNotificationChannel(){
        if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id "1" is the key that notifications must use to post to this channel.
            // Registering the same id again leaves the channel's user-visible settings unchanged.
            NotificationChannel channel = new NotificationChannel("1","mainChannel",NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);
        }
    }
}
