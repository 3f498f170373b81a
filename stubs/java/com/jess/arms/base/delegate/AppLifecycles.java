/* Stand-in for MVPArms (com.jess.arms), written for this project: an app-lifecycle hook a ConfigModule injects. */
package com.jess.arms.base.delegate;

import android.app.Application;

import androidx.annotation.NonNull;

public interface AppLifecycles {

    /** Runs at the end of BaseApplication.onCreate, once the AppComponent exists. */
    void onCreate(@NonNull Application application);
}
