/* Stand-in for MVPArms (com.jess.arms), written for this project: keeps track of the live activities. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activities are listed from creation to destruction (newest last). The current activity is the
 * one most recently created or resumed, so an activity is current from its own onCreate on, and
 * again whenever the user comes back to it.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Called once by BaseApplication.onCreate. Forgets activities of an earlier Application (a
     * Robolectric test run makes a new Application per test in the same process).
     */
    public AppManager init(Application application) {
        synchronized (this) {
            this.mApplication = application;
            mActivityList.clear();
            mCurrentActivity = null;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (AppManager.this) {
                    mActivityList.add(activity);
                    mCurrentActivity = activity;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (AppManager.this) {
                    mCurrentActivity = activity;
                }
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
                synchronized (AppManager.this) {
                    mActivityList.remove(activity);
                    if (mCurrentActivity == activity) {
                        mCurrentActivity = null;
                    }
                }
            }
        });
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The newest activity not yet destroyed or killed here, or null. */
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /** Starts from the top activity, or from the Application in a new task when there is none. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        top.startActivity(intent);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    /** Finishes every live activity of exactly this class. */
    public void killActivity(Class<?> activityClass) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (Activity activity : new ArrayList<>(mActivityList)) {
                if (activity.getClass().equals(activityClass)) {
                    mActivityList.remove(activity);
                    toFinish.add(activity);
                }
            }
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }

    /** Finishes every live activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (Activity activity : new ArrayList<>(mActivityList)) {
                if (!excluded.contains(activity.getClass())) {
                    mActivityList.remove(activity);
                    toFinish.add(activity);
                }
            }
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }
}
