/*
 * A read-only record that links an order, a product, a store and a time. All seven fields are
 * Strings with no setters.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Comment2 {

    private String orderId;
    private String productImg;
    private String productName;
    private String sourceName;
    private String storeId;
    private String time;
    private String userProductId;

    public String getOrderId() {
        return orderId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTime() {
        return time;
    }

    public String getUserProductId() {
        return userProductId;
    }
}
