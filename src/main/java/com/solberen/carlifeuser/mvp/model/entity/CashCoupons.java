/*
 * Holds one cash coupon record and lets Android pass it between components as a Parcelable. Plain
 * getters and setters store strings, three separate coordinate pairs and two lists, and many
 * getters return an empty value in place of null. writeToParcel and the protected Parcel
 * constructor must handle the same 25 values in the same order. The static CREATOR rebuilds
 * instances through that constructor, and MapListBean does the same for its name and url pair.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CashCoupons implements Parcelable {

    /**
     * The getters for productName, code, time, rule, countdown, storeName, address and source
     * return the field unchanged, so they can return null. Every other String getter in this
     * class, except those for gd_lat and gd_lng, returns an empty string in place of null.
     */
    private String productName;
    private String code;
    private String time;
    private String nextTime;
    private String rule;
    private String countdown;
    private String storeName;
    private String address;
    private String source;
    private String price;
    private String describe;
    private String productType;
    private String orderId;
    private String productId;
    private String sourceType;
    /**
     * latitude/longitude, gd_lat/gd_lng and lat/lng are three independent coordinate pairs; each
     * pair is stored and parceled on its own, and nothing in this class converts one into another.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String gd_lat;//纬度
    private String gd_lng;//经度


    /**
     * Unlike getLatitude and getLat, the gd_ getters give back null when the value was never set.
     */
    public String getGd_lat() {
        return gd_lat;
    }

    public void setGd_lat(String gd_lat) {
        this.gd_lat = gd_lat;
    }

    public String getGd_lng() {
        return gd_lng;
    }

    public void setGd_lng(String gd_lng) {
        this.gd_lng = gd_lng;
    }

    /**
     * Although declared mid-class, concat and entryType are the 20th and 21st values in the parcel
     * order, right after gd_lng.
     */
    private String concat;//联系方式
    private String entryType;//入口类型

    public String getEntryType() {
        if (entryType == null) return "";
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public String getConcat() {
        if (concat == null) return "";
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    /**
     * lat and lng are parceled after mapList as the 23rd and 24th values, not next to the other
     * coordinates.
     */
    private String lat;
    private String lng;

    public String getLat() {
        if(null==lat){
            return "";
        }
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        if(null==lng){
            return "";
        }
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLatitude() {
        if (null == latitude) {
            return "";
        }
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        if (null == longitude) {
            return "";
        }
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the same static CREATOR instance that Parcel uses, so it can be handed to APIs that
     * need a Creator.
     */
    public static Creator<CashCoupons> getCREATOR() {
        return CREATOR;
    }

    public String getProductId() {
        if (null == productId) {
            return "";
        }
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSourceType() {
        if (null == sourceType) {
            return "";
        }
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getProductType() {
        if (null == productType) {
            return "";
        }
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getOrderId() {
        if (null == orderId) {
            return "";
        }
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        if (null == price) {
            return "";
        }
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNextTime() {
        if (null == nextTime) {
            return "";
        }
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescribe() {
        if (null == describe) {
            return "";
        }
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * getMapList returns the field as is, so it may be null; getSkuRecordName never returns null.
     */
    private List<MapListBean> mapList;
    private List<String> skuRecordName;

    public List<String> getSkuRecordName() {
        // This fresh list is not stored, so elements added to it are lost; call setSkuRecordName
        // to keep a list.
        if (null == skuRecordName) return new ArrayList<>();
        return skuRecordName;
    }

    public void setSkuRecordName(List<String> skuRecordName) {
        this.skuRecordName = skuRecordName;
    }

    public List<MapListBean> getMapList() {
        return mapList;
    }

    public void setMapList(List<MapListBean> mapList) {
        this.mapList = mapList;
    }


    /**
     * Leaves every field null, so until setters run only the substituting getters return non-null
     * values.
     */
    public CashCoupons() {
    }

    /**
     * A name and url pair carried inside CashCoupons.mapList; it parcels name first, then url.
     */
    public static class MapListBean implements Parcelable {

        private String name;
        private String url;

        /**
         * getUrl turns null into an empty string, while getName below can still return null.
         */
        public String getUrl() {
            if (null == url) {
                return "";
            }
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.url);
        }

        public MapListBean() {
        }

        /**
         * Reads name then url, the exact order writeToParcel writes them; swapping either side
         * would swap the two values.
         */
        protected MapListBean(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
        }

        /**
         * Used by the CashCoupons Parcel constructor through createTypedArrayList to rebuild each
         * list element.
         */
        public static final Creator<MapListBean> CREATOR = new Creator<MapListBean>() {
            @Override
            public MapListBean createFromParcel(Parcel source) {
                return new MapListBean(source);
            }

            @Override
            public MapListBean[] newArray(int size) {
                return new MapListBean[size];
            }
        };
    }

    /**
     * Returns 0 because the parcel carries only strings and lists, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is the wire format: each value is read back by position, so a field
     * added, removed or reordered here must change the same way in the Parcel constructor, or
     * every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeString(this.code);
        dest.writeString(this.time);
        dest.writeString(this.nextTime);
        dest.writeString(this.rule);
        dest.writeString(this.countdown);
        dest.writeString(this.storeName);
        dest.writeString(this.address);
        dest.writeString(this.source);
        dest.writeString(this.price);
        dest.writeString(this.describe);
        dest.writeString(this.productType);
        dest.writeString(this.orderId);
        dest.writeString(this.productId);
        dest.writeString(this.sourceType);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.gd_lat);
        dest.writeString(this.gd_lng);
        dest.writeString(this.concat);
        dest.writeString(this.entryType);
        // writeTypedList writes the element count, then each MapListBean through its own
        // writeToParcel; a null list comes back as null, not as an empty list.
        dest.writeTypedList(this.mapList);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        // Written last, so it is also the last value the constructor reads.
        dest.writeStringList(this.skuRecordName);
    }

    /**
     * Mirrors writeToParcel step for step; for example, the 22nd read rebuilds mapList because it
     * was the 22nd value written.
     */
    protected CashCoupons(Parcel in) {
        this.productName = in.readString();
        this.code = in.readString();
        this.time = in.readString();
        this.nextTime = in.readString();
        this.rule = in.readString();
        this.countdown = in.readString();
        this.storeName = in.readString();
        this.address = in.readString();
        this.source = in.readString();
        this.price = in.readString();
        this.describe = in.readString();
        this.productType = in.readString();
        this.orderId = in.readString();
        this.productId = in.readString();
        this.sourceType = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.gd_lat = in.readString();
        this.gd_lng = in.readString();
        this.concat = in.readString();
        this.entryType = in.readString();
        // Needs MapListBean.CREATOR to build each element from the values written by
        // MapListBean.writeToParcel.
        this.mapList = in.createTypedArrayList(MapListBean.CREATOR);
        this.lat = in.readString();
        this.lng = in.readString();
        this.skuRecordName = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field to unparcel CashCoupons, for example from Intent
     * extras; createFromParcel defers to the protected constructor.
     */
    public static final Creator<CashCoupons> CREATOR = new Creator<CashCoupons>() {
        @Override
        public CashCoupons createFromParcel(Parcel source) {
            return new CashCoupons(source);
        }

        @Override
        public CashCoupons[] newArray(int size) {
            return new CashCoupons[size];
        }
    };
}
