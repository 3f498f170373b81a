/*
 * One page of nearby stores: a list of store rows plus a page count.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class HomeNearby {

    private List<ListBean> list;
    /**
     * An int, so it reads 0 rather than null when never filled.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * One store row. isExplosion, orderNum and score are Strings, not booleans or numbers, so
     * callers compare or parse them themselves.
     */
    public static class ListBean {

        private String storeId;
        private String storeName;
        private String storeImg;
        private String address;
        private String distance;
        private String isExplosion;
        private String orderNum;
        private String score;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getIsExplosion() {
            return isExplosion;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getScore() {
            return score;
        }
    }
}
