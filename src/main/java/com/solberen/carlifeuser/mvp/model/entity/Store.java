/*
 * Read-only summary of a store for a list: identity, image, score, order count, address, distance,
 * category, prices and a nested list of its products. Apart from isMore, every scalar is a string
 * and reads null when absent.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class Store {

    private String storeId;
    private String storeName;
    private String storeImg;
    private String score;
    private String orderNum;
    private String address;
    private String distance;
    private String categoryName;
    /**
     * currentPrice and firstPrice are text, so the caller must parse them.
     */
    private String currentPrice;
    private String firstPrice;
    private String productScore;
    /**
     * The only int field, so a missing value reads as 0 rather than null.
     */
    private int isMore;
    private String storeProductId;
    /**
     * A plain list of StoreProduct, which the getter returns as the same list object; null when
     * absent.
     */
    private List<StoreProduct> storeProductVoPageInfo;
    private String userStoreInterest;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public String getScore() {
        return score;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public String getProductScore() {
        return productScore;
    }

    public int getIsMore() {
        return isMore;
    }

    public String getStoreProductId() {
        return storeProductId;
    }

    public List<StoreProduct> getStoreProductVoPageInfo() {
        return storeProductVoPageInfo;
    }

    public String getUserStoreInterest() {
        return userStoreInterest;
    }
}
