/* Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push), written for this project: no push channel; account binding is only remembered. */
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** Binds the device to an account; the stand-in remembers it and answers onSuccess at once. */
    void bindAccount(String account, CommonCallback callback);

    /** Forgets the bound account and answers onSuccess at once. */
    void unbindAccount(CommonCallback callback);

    /** Stand-in only: the account bound now, or null. */
    String getBoundAccount();
}
