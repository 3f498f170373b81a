/* Stand-in for MVPArms (com.jess.arms), written for this project: a base URL read when Retrofit is first built. */
package com.jess.arms.http;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

public interface BaseUrl {

    @NonNull
    HttpUrl url();
}
