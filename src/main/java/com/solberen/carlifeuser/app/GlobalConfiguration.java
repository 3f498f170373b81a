package com.solberen.carlifeuser.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.ConfigModule;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.SpHelper;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * The app's MVPArms configuration, named in the manifest: the server chosen in the settings, the
 * login token on every request, the global error listener, Glide for images and the shared
 * title bar.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        builder.baseurl(() -> {
            // The server is the entry of base_url_entryValues that TestToolSettingActivity saved.
            String[] urls = context.getResources().getStringArray(R.array.base_url_entryValues);
            return HttpUrl.get(urls[SpHelper.getInstance(context).getHttpUrlIndex()]);
        })
                .addInterceptor(chain -> {
                    String token = SpHelper.getInstance(context).getToken();
                    return chain.proceed(token.isEmpty() ? chain.request()
                            : chain.request().newBuilder().header("token", token).build());
                })
                .responseErrorListener(new ResponseErrorListenerImpl())
                .imageLoaderStrategy(new GlideImageLoaderStrategy());
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }
}
