/* Stand-in for MVPArms (com.jess.arms), written for this project: the options ConfigModules set. */
package com.jess.arms.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class GlobalConfigModule {
    private final BaseUrl mBaseUrl;
    private final List<Interceptor> mInterceptors;
    private final AppModule.GsonConfiguration mGsonConfiguration;
    private final ResponseErrorListener mErrorListener;
    private final BaseImageLoaderStrategy mLoaderStrategy;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mInterceptors = builder.interceptors;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mErrorListener = builder.responseErrorListener;
        this.mLoaderStrategy = builder.loaderStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Asks the configured BaseUrl, so call it only when Retrofit is built. */
    public HttpUrl provideBaseUrl() {
        // Throws when no BaseUrl was set; MVPArms' GlobalConfigModule instead falls back to a
        // built-in default URL.
        if (mBaseUrl == null) {
            throw new IllegalStateException("No base URL: call GlobalConfigModule.Builder#baseurl in ConfigModule.applyOptions");
        }
        return mBaseUrl.url();
    }

    public List<Interceptor> provideInterceptors() {
        // Always a list, empty when no interceptor was added; MVPArms returns null in that case.
        return mInterceptors;
    }

    @Nullable
    public AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Nullable
    public ResponseErrorListener provideResponseErrorListener() {
        // Null when none was set, where MVPArms returns ResponseErrorListener.EMPTY.
        return mErrorListener;
    }

    @Nullable
    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private AppModule.GsonConfiguration gsonConfiguration;
        private ResponseErrorListener responseErrorListener;
        private BaseImageLoaderStrategy loaderStrategy;

        private Builder() {
        }

        /** The base URL, asked when the first Retrofit service is obtained. */
        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** An OkHttp application interceptor for every request, in the order added. */
        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        /** Receives every error that reaches an ErrorHandleSubscriber. */
        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        /** The strategy ImageLoader hands on to, e.g. new GlideImageLoaderStrategy(). */
        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
