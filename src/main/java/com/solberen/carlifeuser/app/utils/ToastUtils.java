/*
 * Shows text in a custom toast layout centered on screen; the one-argument form finds its context
 * through the current activity.
 */
package com.solberen.carlifeuser.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solberen.carlifeuser.R;

public class ToastUtils {
    public static void showToast(String text) {
        if (AppUtils.isValidString(text)) {
            // Nothing is shown for invalid text or when getCurrentActivity() returns null; otherwise its
            // application context is used.
            if (com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity() != null) {
                showToast(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()
                        .getApplicationContext(), text);
            }
        }
    }

    /**
     * Inflates my_toast, puts the text into its TextViewInfo view, and shows a new Toast centered
     * with the default duration; the text is not checked, so empty text still shows a toast.
     */
    public static void showToast(Context context, String text) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.my_toast, null);
        Toast toast = new Toast(context);
        toast.setView(view);

        TextView textView = view.findViewById(R.id.TextViewInfo);
        textView.setText(text);

        //控制toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        textView.setText(text);
        toast.show();
    }
}
