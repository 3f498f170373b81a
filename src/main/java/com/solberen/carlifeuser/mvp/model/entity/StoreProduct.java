/*
 * Read-only product row of a store: id, name, image and three prices, all strings.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class StoreProduct {

    private String storeProductId;
    private String productName;
    private String productImg;
    /**
     * salePrice, marketPrice and memberPrice are text and may be null, so parse them before
     * comparing.
     */
    private String salePrice;
    private String marketPrice;
    private String memberPrice;

    public String getStoreProductId() {
        return storeProductId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }
}
