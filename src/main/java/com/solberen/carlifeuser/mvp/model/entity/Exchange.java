/*
 * A read-only record with four String fields, one of which is a url.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Exchange {

    private String expirationDate;
    private String memberId;
    private String type;
    private String url;

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
