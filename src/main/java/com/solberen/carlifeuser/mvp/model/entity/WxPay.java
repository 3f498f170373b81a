/*
 * Read-only payment parameters: app and partner ids, prepay id, nonce, timestamp, packageName,
 * signature and a separate orderStr.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class WxPay {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as text like every field here, so the values can be passed on exactly as received.
     */
    private String timestamp;
    private String packageName;
    private String sign;
    private String orderStr;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderStr() {
        return orderStr;
    }
}
