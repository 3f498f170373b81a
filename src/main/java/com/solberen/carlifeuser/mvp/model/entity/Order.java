/*
 * A read-only summary of one order: id, price, status title and app status, end time, market
 * price, product image, name and count, and source name. Every value, including the prices and the
 * product count, is a String with a getter and no setter, so any arithmetic on them needs parsing
 * first.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Order {

    private String orderId;
    private String orderPrice;
    private String orderStatusTitle;
    private String appOrderStatus;
    private String endTime;
    private String marketPrice;
    private String productImg;
    private String productName;
    private String productNum;
    private String sourceName;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatusTitle() {
        return orderStatusTitle;
    }

    public String getAppOrderStatus() {
        return appOrderStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getSourceName() {
        return sourceName;
    }
}
