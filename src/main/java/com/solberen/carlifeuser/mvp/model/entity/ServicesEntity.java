/*
 * Read-only detail of one sellable item: its name, images, detail pages, several price tiers,
 * sales and stock figures, flags, and the store that offers it. Variants come in two parts.
 * standards lists each option group with the records a buyer can choose from, and skus lists each
 * purchasable combination with its own prices. Every value, numbers and flags included, is a
 * string, so the caller must parse it or compare it as text. Only the collect fields can change
 * after the object is built.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class ServicesEntity {

    /**
     * A flag held as text that reads null when absent, so compare it by calling equals on a
     * constant rather than on the field.
     */
    private String isSku;
    private List<StandardsBean> standards;
    private List<SkusBean> skus;
    private StoreBean store;
    /**
     * collectId and isCollect are the only fields with setters, so a caller can update the collect
     * state of a shown item in place.
     */
    private String collectId;
    private String isCollect;
    private String sourceId;
    private String sourceType;
    private String commodityName;
    private List<String> productImgs;
    /**
     * The four price fields are strings: parse them before any arithmetic, and expect null for a
     * missing tier.
     */
    private String lv1Price;
    private String salePrice;
    private String memberPrice;
    private String marketPrice;
    private String salesNum;
    private String remaining;
    private String proportion;
    private String validTime;
    private String description;
    private List<String> details;
    private String isExplosion;
    private String isRecommend;
    private String storeCommodityId;

    public String getIsSku() {
        return isSku;
    }

    /**
     * Returns the held list itself, not a copy, so a change made through it is seen by every
     * holder of this object; null when absent.
     */
    public List<StandardsBean> getStandards() {
        return standards;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public StoreBean getStore() {
        return store;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public List<String> getProductImgs() {
        return productImgs;
    }

    public String getLv1Price() {
        return lv1Price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getProportion() {
        return proportion;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDetails() {
        return details;
    }

    public String getIsExplosion() {
        return isExplosion;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getStoreCommodityId() {
        return storeCommodityId;
    }

    /**
     * The offering store. It has two coordinate pairs, lat/lng and gd_lat/gd_lng, each held as
     * separate strings; a caller picks the pair that suits its map and parses it.
     */
    public static class StoreBean {

        private String storeName;
        private String distance;
        private String address;
        private String lat;
        private String lng;
        private String gd_lat;
        private String gd_lng;
        private String isInterest;
        private String userStoreInterest;
        private String storeMobile;

        public String getStoreName() {
            return storeName;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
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

        public String getIsInterest() {
            return isInterest;
        }

        public String getUserStoreInterest() {
            return userStoreInterest;
        }

        public String getStoreMobile() {
            return storeMobile;
        }
    }

    public static class SkusBean {

        private String skuId;
        /**
         * One string, not a list, so any code that links a sku to the records of standards must
         * split or match it itself.
         */
        private String standardIds;
        private String lv1Price;
        /**
         * Adds a lv2Price tier that the top-level item does not carry.
         */
        private String lv2Price;
        private String memberPrice;
        private String salePrice;
        private String marketPrice;

        public String getSkuId() {
            return skuId;
        }

        public String getStandardIds() {
            return standardIds;
        }

        public String getLv1Price() {
            return lv1Price;
        }

        public String getLv2Price() {
            return lv2Price;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }
    }

    /**
     * One option group: a name and the records a buyer can choose from it.
     */
    public static class StandardsBean {

        private String standardName;
        private List<RecordsBean> records;

        public String getStandardName() {
            return standardName;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A single choice within its group, identified by id and shown by name.
         */
        public static class RecordsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
