/*
 * A read-only store entry with its distance, two sets of coordinates and a nested list of
 * commodity rows. Every scalar field is a String, so callers must parse values such as distance or
 * coordinates themselves.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class ExplosiveList {

    private String storeId;
    private String storeName;
    private String distance;
    /**
     * Two coordinate pairs, lat/lng and gd_lat/gd_lng, are stored side by side. This class never
     * converts between them, so callers pick the pair they need.
     */
    private String lat;
    private String lng;
    private String gd_lat;
    private String gd_lng;
    /**
     * May be null if never filled. The getter returns this list itself, not a copy.
     */
    private List<CommodityListBean> commodityList;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getGd_lat() {
        return gd_lat;
    }

    public String getGd_lng() {
        return gd_lng;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    /**
     * One commodity under the store. proportion, remaining and salesNum are kept as Strings, so
     * any arithmetic on them needs parsing and a null check first.
     */
    public static class CommodityListBean {

        private String storeCommodityId;
        private String commodityName;
        private String imgUrl;
        private String proportion;
        private String remaining;
        private String salesNum;

        public String getStoreCommodityId() {
            return storeCommodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getProportion() {
            return proportion;
        }

        public String getRemaining() {
            return remaining;
        }

        public String getSalesNum() {
            return salesNum;
        }
    }
}
