/* Stand-in for MVPArms (com.jess.arms), written for this project: the Application that builds the AppComponent from the manifest's ConfigModules. */
package com.jess.arms.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * onCreate: every ConfigModule named in the manifest applies its options, the AppComponent is
 * built, AppManager starts tracking activities, the ConfigModules' activity lifecycle callbacks
 * are registered, and their AppLifecycles.onCreate hooks run, in that order.
 */
public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        List<ConfigModule> modules = parseConfigModules();

        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(this, builder);
        }
        mAppComponent = new Component(this, builder.build());

        AppManager.getAppManager().init(this);
        List<ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
        for (ConfigModule module : modules) {
            module.injectActivityLifecycle(this, activityLifecycles);
        }
        for (ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }

        // AppLifecycles are gathered here, after the AppComponent is built, and only their
        // onCreate runs; MVPArms collects them while attaching the base context and also forwards
        // attachBaseContext and onTerminate to them.
        List<AppLifecycles> appLifecycles = new ArrayList<>();
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(this, appLifecycles);
        }
        for (AppLifecycles lifecycle : appLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // Returns null if called before onCreate, unlike MVPArms, whose getAppComponent fails a
        // precondition check when no AppComponent has been built yet.
        return mAppComponent;
    }

    /** The classes of the application's meta-data entries whose value is "ConfigModule". */
    private List<ConfigModule> parseConfigModules() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if ("ConfigModule".equals(appInfo.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to read the ConfigModules from the manifest", e);
        }
        return modules;
    }

    /** The app-wide objects; Retrofit (and with it the base URL) is made on the first service request. */
    private static final class Component implements AppComponent {
        private final Application application;
        private final GlobalConfigModule config;
        private final Gson gson;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final IRepositoryManager repositoryManager;
        private final Cache<String, Object> extras = new IntelligentCache<>();

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            this.config = config;
            this.gson = AppModule.provideGson(application, config.provideGsonConfiguration());
            this.rxErrorHandler = new RxErrorHandler(application, config.provideResponseErrorListener());
            this.imageLoader = new ImageLoader(config.provideImageLoaderStrategy());
            this.repositoryManager = new RepositoryManager(this::buildRetrofit);
        }

        private Retrofit buildRetrofit() {
            // Only the configured interceptors are added; MVPArms' own client also sets fixed
            // timeouts and adds its request-logging interceptor.
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            for (Interceptor interceptor : config.provideInterceptors()) {
                client.addInterceptor(interceptor);
            }
            return new Retrofit.Builder()
                    .baseUrl(config.provideBaseUrl())
                    .client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return AppManager.getAppManager();
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public Cache<String, Object> extras() {
            return extras;
        }
    }
}
