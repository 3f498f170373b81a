/*
 * Holds one record with creation time, payment type, price, store name, type and validity, all
 * kept as strings. Every getter returns "" in place of null, so a record with missing fields still
 * yields non-null values.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class BenefitCardRecording {

    private String createTime;
    private String payType;
    private String price;
    private String storeName;
    private String type;
    private String validity;

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayType() {
        return null == payType ? "" : payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrice() {
        // price is kept as text, so any arithmetic needs parsing by the caller; an unset price
        // comes back as "", not "0".
        return null == price ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStoreName() {
        return null == storeName ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getType() {
        return null == type ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValidity() {
        return null == validity ? "" : validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
