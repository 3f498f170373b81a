/*
 * Read-only summary of one mall product for a list row, with main image, name, id, short
 * introduction, sale and market price, sales volume and an h5Url, all kept as strings.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class SopMallList {

    private String h5Url;
    private String mainImg;
    private String productName;
    private String productId;
    private String productIntroduction;
    /**
     * Prices and salesVolume are text, so parse them before comparing or summing.
     */
    private String salePrice;
    private String marketPrice;
    private String salesVolume;

    public String getH5Url() {
        return h5Url;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSalesVolume() {
        return salesVolume;
    }
}
