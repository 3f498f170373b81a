/* Stand-in for MVPArms (com.jess.arms), written for this project: Retrofit services and pass-through cache services. */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import io.reactivex.Observable;
import io.rx_cache2.Reply;
import retrofit2.Retrofit;

/**
 * The Retrofit instance is asked from the provider on the first service request, not before, so
 * the base URL is read only then.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Provider<Retrofit> mRetrofitProvider;
    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();

    public RepositoryManager(Provider<Retrofit> retrofitProvider) {
        this.mRetrofitProvider = retrofitProvider;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = mRetrofitServices.get(service);
        if (instance == null) {
            if (mRetrofit == null) {
                mRetrofit = mRetrofitProvider.get();
            }
            instance = mRetrofit.create(service);
            mRetrofitServices.put(service, instance);
        }
        return service.cast(instance);
    }

    /**
     * No caching is done: each method of the interface takes the source Observable among its
     * arguments and gets back that Observable with every item wrapped in a Reply. The other
     * arguments (DynamicKey, EvictProvider) are not used.
     */
    @NonNull
    @Override
    public synchronized <T> T obtainCacheService(@NonNull Class<T> cache) {
        Object instance = mCacheServices.get(cache);
        if (instance == null) {
            instance = Proxy.newProxyInstance(cache.getClassLoader(), new Class<?>[]{cache}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (args != null) {
                        for (Object arg : args) {
                            if (arg instanceof Observable) {
                                return ((Observable<?>) arg).map(Reply::new);
                            }
                        }
                    }
                    throw new IllegalArgumentException(method + " takes no Observable to pass through");
                }
            });
            mCacheServices.put(cache, instance);
        }
        return cache.cast(instance);
    }
}
