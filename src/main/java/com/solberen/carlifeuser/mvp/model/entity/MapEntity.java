/*
 * A flat store-and-product record used for map and list display that Android can parcel. It
 * carries two coordinate pairs, store details, prices and product fields. storeType is the only
 * int field and every other field is a String, so callers parse numbers and handle null
 * themselves. The 25 fields are written and read in one fixed sequence, and that sequence is the
 * only thing linking each parcel slot to its field.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MapEntity implements Parcelable {

    /**
     * lat/lng and gdlat/gdlng are two separate coordinate pairs. Nothing here converts one into
     * the other, so each must be filled on its own.
     */
    private String lat;
    private String lng;
    private String gdlat;
    private String gdlng;
    /**
     * The only primitive field, so it reads 0 rather than null when never set. It travels through
     * the parcel with writeInt and readInt instead of as a string.
     */
    private int storeType;
    private String storeName;
    private String salePrice;
    private String score;
    private String storeId;
    private String address;
    private String distance;
    private String storeImg;
    private String storeHeadImg;
    private String orderNum;
    private String orderCount;
    private String count;
    private String cardType;
    private String isInterest;
    private String lv1Price;
    private String marketPrice;
    private String memberPrice;
    private String productId;
    private String productName;
    private String source;
    private String url;

    /**
     * Leaves every String field null and storeType 0. With no setters, such an object stays empty
     * unless it is filled from outside.
     */
    public MapEntity() {
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getGdlat() {
        return gdlat;
    }

    public String getGdlng() {
        return gdlng;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getScore() {
        return score;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public String getStoreHeadImg() {
        return storeHeadImg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getCount() {
        return count;
    }

    public String getCardType() {
        return cardType;
    }

    public String getIsInterest() {
        return isInterest;
    }

    public String getLv1Price() {
        return lv1Price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of these 25 writes must match the reads in the Parcel constructor exactly.
        // For example, inserting a new field after storeName here but not there would make
        // salePrice read the new value, with every later field shifted by one and url left holding
        // the wrong value.
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.gdlat);
        dest.writeString(this.gdlng);
        // Written as an int at the fifth slot, so the fifth read below must be readInt. Reading it
        // as a string would desynchronise the whole parcel.
        dest.writeInt(this.storeType);
        dest.writeString(this.storeName);
        dest.writeString(this.salePrice);
        dest.writeString(this.score);
        dest.writeString(this.storeId);
        dest.writeString(this.address);
        dest.writeString(this.distance);
        dest.writeString(this.storeImg);
        dest.writeString(this.storeHeadImg);
        dest.writeString(this.orderNum);
        dest.writeString(this.orderCount);
        dest.writeString(this.count);
        dest.writeString(this.cardType);
        dest.writeString(this.isInterest);
        dest.writeString(this.lv1Price);
        dest.writeString(this.marketPrice);
        dest.writeString(this.memberPrice);
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.source);
        dest.writeString(this.url);
    }

    /**
     * Mirrors writeToParcel field by field. The fifth read is readInt for storeType and the rest
     * are readString, in the same order.
     */
    protected MapEntity(Parcel in) {
        this.lat = in.readString();
        this.lng = in.readString();
        this.gdlat = in.readString();
        this.gdlng = in.readString();
        this.storeType = in.readInt();
        this.storeName = in.readString();
        this.salePrice = in.readString();
        this.score = in.readString();
        this.storeId = in.readString();
        this.address = in.readString();
        this.distance = in.readString();
        this.storeImg = in.readString();
        this.storeHeadImg = in.readString();
        this.orderNum = in.readString();
        this.orderCount = in.readString();
        this.count = in.readString();
        this.cardType = in.readString();
        this.isInterest = in.readString();
        this.lv1Price = in.readString();
        this.marketPrice = in.readString();
        this.memberPrice = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
        this.source = in.readString();
        this.url = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a MapEntity through the protected constructor, and
     * newArray when it needs a typed array.
     */
    public static final Parcelable.Creator<MapEntity> CREATOR = new Parcelable.Creator<MapEntity>() {
        @Override
        public MapEntity createFromParcel(Parcel source) {
            return new MapEntity(source);
        }

        @Override
        public MapEntity[] newArray(int size) {
            return new MapEntity[size];
        }
    };
}
