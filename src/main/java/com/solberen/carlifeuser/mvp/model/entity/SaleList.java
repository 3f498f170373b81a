/*
 * A read-only entry for one user product: its id, product name, time and timeType strings, and an
 * int enterType, all exposed through getters with no setters.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class SaleList {

    private String userProductId;
    private String productName;
    private String time;
    private String timeType;
    private int enterType;

    public String getUserProductId() {
        return userProductId;
    }

    public String getProductName() {
        return productName;
    }

    public String getTime() {
        return time;
    }

    public String getTimeType() {
        return timeType;
    }

    public int getEnterType() {
        return enterType;
    }
}
