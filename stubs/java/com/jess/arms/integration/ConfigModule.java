/* Stand-in for MVPArms (com.jess.arms), written for this project: the app's configuration, named in the manifest. */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Implementations are named in the manifest as
 * {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>} inside
 * {@code <application>}, and need a public no-argument constructor. BaseApplication.onCreate calls
 * applyOptions, then injectActivityLifecycle, then injectAppLifecycle.
 */
public interface ConfigModule {

    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);
}
