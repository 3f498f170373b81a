/* Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push), written for this project: no push channel; account binding is only remembered. */
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new LocalCloudPushService();

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalCloudPushService implements CloudPushService {
        private volatile String account;

        /**
         * Runs the callback on the calling thread before returning and never calls onFailed,
         * unlike the Aliyun SDK, which binds over the network.
         */
        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            if (callback != null) {
                callback.onSuccess(account);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String old = account;
            account = null;
            if (callback != null) {
                callback.onSuccess(old);
            }
        }

        @Override
        public String getBoundAccount() {
            return account;
        }
    }
}
