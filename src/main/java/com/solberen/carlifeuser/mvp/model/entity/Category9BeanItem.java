/*
 * Holds one store entry and the products listed under it, as plain fields read and written through
 * getters and setters. The outer class returns each field exactly as stored, so its strings and
 * its product list can be null. The nested ProductListBean replaces a null string with "" in every
 * getter except getMemberPrice. As a result, the same kind of value can read as null at store
 * level and as "" at product level.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

/**
 * Store-level record whose getters do no defaulting: any String field that was never set reads
 * back as null, and the int poSize reads back as 0.
 */
public class Category9BeanItem {
    private String address;
    private String distance;
    private String isStoreScope;
    private String orderNum;
    /**
     * Primitive count that starts at 0 and changes only through setPoSize; nothing in this class
     * derives it from productList, so the two can disagree.
     */
    private int poSize;
    /**
     * Stored by reference: the setter keeps the list it is given and the getter hands back that
     * same list, so a change made through either one is seen by this item.
     */
    private List<ProductListBean> productList;
    private String score;
    private String storeId;
    private String storeImg;
    private String storeInterestLevel;
    private String storeName;
    private String storeUrl;
    /**
     * The field and both of its accessors share this exact spelling, so renaming only one of them
     * splits the getter and setter from the field.
     */
    private String userInrerestId;
    private String userStoreInterest;

    public int getPoSize() {
        return poSize;
    }

    public void setPoSize(int poSize) {
        this.poSize = poSize;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getStoreInterestLevel() {
        return this.storeInterestLevel;
    }

    public void setStoreInterestLevel(String storeInterestLevel) {
        this.storeInterestLevel = storeInterestLevel;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserStoreInterest() {
        return this.userStoreInterest;
    }

    public void setUserStoreInterest(String userStoreInterest) {
        this.userStoreInterest = userStoreInterest;
    }

    public String getIsStoreScope() {
        return this.isStoreScope;
    }

    public void setIsStoreScope(String isStoreScope) {
        this.isStoreScope = isStoreScope;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStoreUrl() {
        return this.storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserInrerestId() {
        return this.userInrerestId;
    }

    public void setUserInrerestId(String userInrerestId) {
        this.userInrerestId = userInrerestId;
    }

    public String getStoreImg() {
        return this.storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    /**
     * Returns null until setProductList is called, so callers must check before looping over the
     * result.
     */
    public List<ProductListBean> getProductList() {
        return this.productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * One product within a store, with String prices, flags, links and ids. Every getter here
     * except getMemberPrice returns "" in place of null, so callers can call String methods on the
     * result without a null check. A caller cannot tell an unset field from one set to "".
     */
    public static class ProductListBean {
        private String currentPrice;
        private String firstPrice;
        private String isInterest;
        private String isRecommend;
        private String lv1Price;
        private String lv2Price;
        private String memberPrice;
        private String priceDifferent;
        private String productImg;
        private String productName;
        private String productType;
        private String productUrl;
        private String score;
        private String sourceType;
        private String sourceType2;
        /**
         * Separate from the outer class's storeId, with no link kept between the two. This one
         * reads "" when unset, while the outer one reads null.
         */
        private String storeId;
        private String storeProductId;

        /**
         * Unlike every other getter in this nested class, this one has no null fallback, so it can
         * return null.
         */
        public String getMemberPrice() {
            return this.memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * Copies the field to a local, then returns that local or "" when it is null. For example,
         * an unset currentPrice reads "" and one set to "12.5" reads "12.5". The getters below
         * this one follow the same pattern.
         */
        public String getCurrentPrice() {
            String currentPrice = this.currentPrice;
            return currentPrice == null ? "" : currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getFirstPrice() {
            String firstPrice = this.firstPrice;
            return firstPrice == null ? "" : firstPrice;
        }

        public void setFirstPrice(String firstPrice) {
            this.firstPrice = firstPrice;
        }

        public String getIsInterest() {
            String isInterest = this.isInterest;
            return isInterest == null ? "" : isInterest;
        }

        public void setIsInterest(String isInterest) {
            this.isInterest = isInterest;
        }

        public String getIsRecommend() {
            String isRecommend = this.isRecommend;
            return isRecommend == null ? "" : isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getLv1Price() {
            String lv1Price = this.lv1Price;
            return lv1Price == null ? "" : lv1Price;
        }

        public void setLv1Price(String lv1Price) {
            this.lv1Price = lv1Price;
        }

        public String getLv2Price() {
            String lv2Price = this.lv2Price;
            return lv2Price == null ? "" : lv2Price;
        }

        public void setLv2Price(String lv2Price) {
            this.lv2Price = lv2Price;
        }

        public String getPriceDifferent() {
            String priceDifferent = this.priceDifferent;
            return priceDifferent == null ? "" : priceDifferent;
        }

        public void setPriceDifferent(String priceDifferent) {
            this.priceDifferent = priceDifferent;
        }

        public String getProductImg() {
            String productImg = this.productImg;
            return productImg == null ? "" : productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductName() {
            String productName = this.productName;
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductType() {
            String productType = this.productType;
            return productType == null ? "" : productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductUrl() {
            String productUrl = this.productUrl;
            return productUrl == null ? "" : productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        /**
         * Same name as the outer class's getScore, but this one turns null into "", whereas the
         * outer one returns null.
         */
        public String getScore() {
            String score = this.score;
            return score == null ? "" : score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSourceType() {
            String sourceType = this.sourceType;
            return sourceType == null ? "" : sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceType2() {
            String sourceType2 = this.sourceType2;
            return sourceType2 == null ? "" : sourceType2;
        }

        public void setSourceType2(String sourceType2) {
            this.sourceType2 = sourceType2;
        }

        public String getStoreId() {
            String storeId = this.storeId;
            return storeId == null ? "" : storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreProductId() {
            String storeProductId = this.storeProductId;
            return storeProductId == null ? "" : storeProductId;
        }

        public void setStoreProductId(String storeProductId) {
            this.storeProductId = storeProductId;
        }
    }
}
