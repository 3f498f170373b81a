/* Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push), written for this project: no push channel; account binding is only remembered. */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
