/*
 * Holds one store entry: its address, distance, score, images, interest fields and a list of
 * ProductListBean products. The store-level getters return fields unchanged and so can return
 * null. Most product getters in the nested class replace null with an empty string. The class only
 * stores values and computes nothing from them.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class Category8BeanItem {

    private String address;
    /**
     * poSize is a primitive int, so it reads 0 when never set.
     */
    private int poSize;
    private String distance;
    private String orderNum;
    private String storeInterestLevel;
    private String storeId;
    private String userStoreInterest;
    private String isStoreScope;
    private String score;
    private String storeUrl;
    private String storeName;
    private String userInrerestId;
    private String storeImg;
    /**
     * Unlike Category8Bean.getChilds, getProductList returns the field itself, so callers must
     * handle null.
     */
    private List<ProductListBean> productList;

    public int getPoSize() {
        return poSize;
    }

    public void setPoSize(int poSize) {
        this.poSize = poSize;
    }

    /**
     * Every String getter in this outer class returns the raw field, so a missing value arrives as
     * null rather than an empty string.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The distance is kept as text and is not computed from any coordinates in this class.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getStoreInterestLevel() {
        return storeInterestLevel;
    }

    public void setStoreInterestLevel(String storeInterestLevel) {
        this.storeInterestLevel = storeInterestLevel;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserStoreInterest() {
        return userStoreInterest;
    }

    public void setUserStoreInterest(String userStoreInterest) {
        this.userStoreInterest = userStoreInterest;
    }

    public String getIsStoreScope() {
        return isStoreScope;
    }

    public void setIsStoreScope(String isStoreScope) {
        this.isStoreScope = isStoreScope;
    }

    /**
     * The store score is a String; the product score in ProductListBean is a separate field.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returned exactly as stored, with no null substitution.
     */
    public String getUserInrerestId() {
        return userInrerestId;
    }

    public void setUserInrerestId(String userInrerestId) {
        this.userInrerestId = userInrerestId;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    /**
     * Returns the list the caller set, so changes to it are seen through this bean.
     */
    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * A single product in a store's productList, with its prices, image, url, flags and ids all
     * held as strings.
     */
    public static class ProductListBean {
        private String currentPrice;
        private String firstPrice;
        private String isInterest;
        private String isRecommend;
        private String lv1Price;
        private String lv2Price;
        private String priceDifferent;
        private String productImg;
        private String productName;
        private String productType;
        private String marketPrice;
        private String memberPrice;
        private String productUrl;
        private String score;
        private String sourceType;
        private String sourceType2;
        private String storeId;
        private String storeProductId;

        /**
         * marketPrice and memberPrice return null when unset, while every other getter in this
         * class returns an empty string.
         */
        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * Prices are text, not numbers; a missing price reads as an empty string, so code that
         * parses it must handle an empty value.
         */
        public String getCurrentPrice() {
            if (null == currentPrice) {
                return "";
            }
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getFirstPrice() {
            if (null == firstPrice) {
                return "";
            }
            return firstPrice;
        }

        public void setFirstPrice(String firstPrice) {
            this.firstPrice = firstPrice;
        }

        /**
         * The flag is a String, and an unset flag reads as an empty string.
         */
        public String getIsInterest() {
            if (null == isInterest) {
                return "";
            }
            return isInterest;
        }

        public void setIsInterest(String isInterest) {
            this.isInterest = isInterest;
        }

        public String getIsRecommend() {
            if (null == isRecommend) {
                return "";
            }
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        /**
         * lv1Price and lv2Price are two distinct price fields; both fall back to an empty string
         * when null.
         */
        public String getLv1Price() {
            if (null == lv1Price) {
                return "";
            }
            return lv1Price;
        }

        public void setLv1Price(String lv1Price) {
            this.lv1Price = lv1Price;
        }

        public String getLv2Price() {
            if (null == lv2Price) {
                return "";
            }
            return lv2Price;
        }

        public void setLv2Price(String lv2Price) {
            this.lv2Price = lv2Price;
        }

        /**
         * Stored as given; this class does not compute the difference from the other prices.
         */
        public String getPriceDifferent() {
            if (null == priceDifferent) {
                return "";
            }
            return priceDifferent;
        }

        public void setPriceDifferent(String priceDifferent) {
            this.priceDifferent = priceDifferent;
        }

        public String getProductImg() {
            if (null == productImg) {
                return "";
            }
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductName() {
            if (null == productName) {
                return "";
            }
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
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

        public String getProductUrl() {
            if (null == productUrl) {
                return "";
            }
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public String getScore() {
            if (null == score) {
                return "";
            }
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * sourceType and sourceType2 are separate fields with separate getters, and both return an
         * empty string when null.
         */
        public String getSourceType() {
            if (null == sourceType) {
                return "";
            }
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceType2() {
            if (null == sourceType2) {
                return "";
            }
            return sourceType2;
        }

        public void setSourceType2(String sourceType2) {
            this.sourceType2 = sourceType2;
        }

        /**
         * The storeId here is the product's own copy, separate from the outer
         * Category8BeanItem.storeId; setting one does not change the other.
         */
        public String getStoreId() {
            if (null == storeId) {
                return "";
            }
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * An empty string here means the id was never set.
         */
        public String getStoreProductId() {
            if (null == storeProductId) {
                return "";
            }
            return storeProductId;
        }

        public void setStoreProductId(String storeProductId) {
            this.storeProductId = storeProductId;
        }
    }
}
