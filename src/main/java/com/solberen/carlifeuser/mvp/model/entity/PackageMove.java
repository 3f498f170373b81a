/*
 * A read-only description of a gift package: name, introduction, h5Url, main image, market and
 * sale prices and sales volume. All values are Strings with getters and no setters.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class PackageMove {

    private String giftName;
    private String giftIntroduction;
    private String h5Url;
    private String mainImg;
    private String marketPrice;
    private String salePrice;
    private String salesVolume;

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIntroduction() {
        return giftIntroduction;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSalesVolume() {
        return salesVolume;
    }
}
