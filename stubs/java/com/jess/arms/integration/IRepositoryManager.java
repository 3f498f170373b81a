/* Stand-in for MVPArms (com.jess.arms), written for this project: hands out Retrofit and cache services. */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {

    /** The Retrofit implementation of the given API interface, made once and reused. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    /** The RxCache-style implementation of the given cache interface, made once and reused. */
    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);
}
