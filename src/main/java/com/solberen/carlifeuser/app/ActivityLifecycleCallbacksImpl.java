package com.solberen.carlifeuser.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.solberen.carlifeuser.R;

/**
 * Wires the shared title bar: the title shows the activity's title unless the screen set its own,
 * and back closes the screen unless the screen handles it. It also keeps the picture picker's
 * image engine set.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        TextView title = activity.findViewById(R.id.tv_bar_title);
        if (title != null && TextUtils.isEmpty(title.getText())) {
            title.setText(activity.getTitle());
        }
        View back = activity.findViewById(R.id.iv_bar_back);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> activity.onBackPressed());
        }
        // The picture picker refuses to open without an image engine and drops it each time it
        // closes, so it is set again whenever a screen starts.
        if (PictureSelectionConfig.imageEngine == null) {
            PictureSelectionConfig.imageEngine = PictureImageEngine.INSTANCE;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
