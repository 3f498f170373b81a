/*
 * Describes one store: its name, main and scene images, phone numbers, address, opening and
 * closing times, distance, score, order count, two coordinate pairs, collect state, interest text
 * and a list of category id/name pairs. Every value is held as a String or a list of Strings, so
 * any numeric use of score, distance or the coordinates needs parsing first. Only isCollect and
 * collectId have setters, so those two are the only values that can change on an existing object.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class Merchant {

    private String storeId;
    private String storeName;
    private String storeImg;
    /**
     * Scene images form a list, kept apart from the single storeImg string.
     */
    private List<String> storeSceneImgList;
    /**
     * storeMobile holds several numbers as a list, while mobile is a single String; the class
     * keeps and returns them separately.
     */
    private List<String> storeMobile;
    private String mobile;
    private String address;
    private String openTime;
    private String closeTime;
    private String distance;
    private String score;
    private String orderNum;
    /**
     * lat/lng and gd_lat/gd_lng are two separate coordinate pairs, each stored as text and
     * returned unchanged.
     */
    private String lat;
    private String lng;
    private String gd_lat;
    private String gd_lng;
    private String isCollect;
    private String collectId;
    private List<CategorySortListBean> categorySortList;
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

    public List<String> getStoreSceneImgList() {
        return storeSceneImgList;
    }

    public List<String> getStoreMobile() {
        return storeMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getScore() {
        return score;
    }

    public String getOrderNum() {
        return orderNum;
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

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * One of only two setters; it changes the collect state in place, and collectId is set
     * separately through its own setter.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public List<CategorySortListBean> getCategorySortList() {
        return categorySortList;
    }

    public String getUserStoreInterest() {
        return userStoreInterest;
    }

    /**
     * A category id and name pair held in categorySortList; both values have getters only.
     */
    public static class CategorySortListBean {

        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
