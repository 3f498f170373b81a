/*
 * A read-only store row. All seven fields are Strings with no setters, so a field that was never
 * filled reads back as null. Numeric-looking values such as score and orderNum must be parsed by
 * callers.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Category4Item {

    private String storeId;
    private String storeName;
    private String storeImg;
    private String storeInterest;
    private String address;
    private String orderNum;
    private String score;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public String getStoreInterest() {
        return storeInterest;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getScore() {
        return score;
    }
}
