/*
 * Holds one nested data payload built only from plain data objects. The top-level object keeps
 * nine category sections and one InterestValidInfoAndStoreJoinNum section, each read and written
 * through its own getter and setter. Every category section repeats the same header of id, name
 * and integer type, followed by a childs list. The element type of that list differs per section:
 * image-and-link entries, activity products, wrapped store lists, wrapped banner lists, wrapped
 * remark lists, products, untyped elements or Information entries. No method computes anything
 * beyond returning defaults for null. Instances share no state and need no call order.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each top-level field is independent of the others. Setters store the reference passed in without
 * copying it, so a caller that later mutates a nested section or list also changes what this
 * object returns.
 */
public class HomeData {

    /**
     * Every section field starts as null and stays null until its setter runs. Readers must
     * null-check a section before reaching its header or childs list.
     */
    private Category1Bean category1;
    private Category2Bean category2;
    private Category3Bean category3;
    private Category4Bean category4;
    private Category5Bean category5;
    private Category6Bean category6;
    /**
     * The type of this field has its own nested ChildsBeanX, which is a different class from
     * Category6Bean.ChildsBeanX even though the simple names match.
     */
    private Category9Bean category9;
    private Category10Bean category10;
    private Category11Bean category11;
    /**
     * Unlike the Category beans, this section's type keeps homeCategoryType as a String rather
     * than an int. Code that compares section types across fields must convert one side first.
     */
    private InterestValidInfoAndStoreJoinNum interestValidInfoAndStoreJoinNum;

    public Category1Bean getCategory1() {
        return category1;
    }

    public void setCategory1(Category1Bean category1) {
        this.category1 = category1;
    }

    public Category6Bean getCategory6() {
        return category6;
    }

    public void setCategory6(Category6Bean category6) {
        this.category6 = category6;
    }

    public Category9Bean getCategory9() {
        return category9;
    }

    public void setCategory9(Category9Bean category9) {
        this.category9 = category9;
    }


    public Category10Bean getCategory10() {
        return category10;
    }

    public void setCategory10(Category10Bean category10) {
        this.category10 = category10;
    }

    public Category11Bean getCategory11() {
        return category11;
    }

    public void setCategory11(Category11Bean category11) {
        this.category11 = category11;
    }

    public Category2Bean getCategory2() {
        return category2;
    }

    public void setCategory2(Category2Bean category2) {
        this.category2 = category2;
    }

    public Category3Bean getCategory3() {
        return category3;
    }

    public void setCategory3(Category3Bean category3) {
        this.category3 = category3;
    }

    public Category4Bean getCategory4() {
        return category4;
    }

    public void setCategory4(Category4Bean category4) {
        this.category4 = category4;
    }

    public Category5Bean getCategory5() {
        return category5;
    }

    public void setCategory5(Category5Bean category5) {
        this.category5 = category5;
    }


    /**
     * Returns the stored section unchanged, or null when the setter has not run.
     */
    public InterestValidInfoAndStoreJoinNum getInterestValidInfoAndStoreJoinNum() {
        return interestValidInfoAndStoreJoinNum;
    }

    public void setInterestValidInfoAndStoreJoinNum(InterestValidInfoAndStoreJoinNum interestValidInfoAndStoreJoinNum) {
        this.interestValidInfoAndStoreJoinNum = interestValidInfoAndStoreJoinNum;
    }


    /**
     * A section whose childs are ChildsBean entries. The id, name and type header is declared
     * again in each section class rather than shared through a superclass, so a change to the
     * header has to be repeated in each of them.
     */
    public static class Category1Bean {

        private String homeCategoryId;
        private String homeCategoryName;
        /**
         * A primitive int, so an unset value reads back as 0 rather than null, and 0 cannot be
         * told apart from an explicit zero.
         */
        private int homeCategoryType;
        /**
         * Has no default, so an unset list reads as null, not as an empty list.
         */
        private List<ChildsBean> childs;

        public String getHomeCategoryId() {
            return homeCategoryId;
        }

        public void setHomeCategoryId(String homeCategoryId) {
            this.homeCategoryId = homeCategoryId;
        }

        public String getHomeCategoryName() {
            return homeCategoryName;
        }

        public void setHomeCategoryName(String homeCategoryName) {
            this.homeCategoryName = homeCategoryName;
        }

        public int getHomeCategoryType() {
            return homeCategoryType;
        }

        public void setHomeCategoryType(int homeCategoryType) {
            this.homeCategoryType = homeCategoryType;
        }

        /**
         * Returns the stored list itself, so elements a caller adds or removes show up in this
         * section.
         */
        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        /**
         * Each entry carries five strings. Every getter returns the stored value unchanged, so any
         * of them may be null.
         */
        public static class ChildsBean {

            private String img;
            private String name;
            /**
             * Kept as a String rather than a number, so comparisons against type codes must be
             * string comparisons.
             */
            private String type;
            private String categoryId;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }


        }
    }

    /**
     * Has the same header as Category1Bean, with childs typed as ChildsBeanX. Unlike the entries
     * of the other sections, that type's getters never return null.
     */
    public static class Category6Bean {

        private String homeCategoryId;
        private String homeCategoryName;
        private int homeCategoryType;
        /**
         * The ChildsBeanX named here is the class nested just below, not the class of the same
         * name inside Category9Bean.
         */
        private List<ChildsBeanX> childs;

        public String getHomeCategoryId() {
            return homeCategoryId;
        }

        public void setHomeCategoryId(String homeCategoryId) {
            this.homeCategoryId = homeCategoryId;
        }

        public String getHomeCategoryName() {
            return homeCategoryName;
        }

        public void setHomeCategoryName(String homeCategoryName) {
            this.homeCategoryName = homeCategoryName;
        }

        public int getHomeCategoryType() {
            return homeCategoryType;
        }

        public void setHomeCategoryType(int homeCategoryType) {
            this.homeCategoryType = homeCategoryType;
        }

        public List<ChildsBeanX> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBeanX> childs) {
            this.childs = childs;
        }

        /**
         * Every String getter maps null to an empty string, and getTagList maps null to a new
         * empty list. Readers can therefore call string methods or iterate without checks. The
         * cost is that an empty result cannot be told apart from a field that was never set.
         */
        public static class ChildsBeanX {

            private String activityId;
            private String activityName;
            /**
             * Prices are kept as Strings, so any arithmetic needs parsing. A missing price reads
             * back as an empty string, so test for that before parsing.
             */
            private String activityPrice;
            /**
             * Kept as a String flag. No getter here interprets it.
             */
            private String isBuy;
            private String activityProductId;
            private String activityType;
            private String mainImg;
            private String productId;
            private String productType;
            private String salePrice;
            /**
             * productSkuRecord and skuRecordName are independent strings. Nothing here keeps them
             * consistent with each other.
             */
            private String productSkuRecord;
            private String skuRecordName;
            private String productName;
            /**
             * The element type is unspecified, so readers get Object elements and must cast them.
             */
            private List<?> tagList;
            /**
             * A String here, while the ChildsBeanXXXX nested in Category3Bean stores sourceType as
             * an int.
             */
            private String sourceType;
            /**
             * This field is reachable only through getProductDetailUrl and setProductDetailUrl.
             * The accessor name therefore differs from the field name, and a search for
             * getProductUrl finds nothing.
             */
            private String productUrl;

            /**
             * Example: with productUrl never set, this returns an empty string. After
             * setProductDetailUrl(null) it also returns an empty string.
             */
            public String getProductDetailUrl() {
                return productUrl == null ? "" : productUrl;
            }

            public void setProductDetailUrl(String productUrl) {
                this.productUrl = productUrl;
            }

            public String getIsBuy() {
                // Example: for an entry whose isBuy was never set, this returns an empty string.
                // Calling equals on the result then gives false instead of throwing.
                return isBuy == null ? "" : isBuy;
            }

            public void setIsBuy(String isBuy) {
                this.isBuy = isBuy;
            }

            public String getMainImg() {
                return mainImg == null ? "" : mainImg;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public String getProductId() {
                return productId == null ? "" : productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getSalePrice() {
                return salePrice == null ? "" : salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getProductSkuRecord() {
                return productSkuRecord == null ? "" : productSkuRecord;
            }

            public void setProductSkuRecord(String productSkuRecord) {
                this.productSkuRecord = productSkuRecord;
            }

            public String getSkuRecordName() {
                return skuRecordName == null ? "" : skuRecordName;
            }

            public void setSkuRecordName(String skuRecordName) {
                this.skuRecordName = skuRecordName;
            }

            public String getActivityName() {
                return activityName == null ? "" : activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getProductName() {
                return productName == null ? "" : productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getActivityId() {
                return activityId == null ? "" : activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivityPrice() {
                return activityPrice == null ? "" : activityPrice;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

            public String getSourceType() {
                return sourceType == null ? "" : sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getActivityProductId() {
                return activityProductId == null ? "" : activityProductId;
            }

            public void setActivityProductId(String activityProductId) {
                this.activityProductId = activityProductId;
            }

            public String getActivityType() {
                return activityType == null ? "" : activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getProductType() {
                return productType == null ? "" : productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public List<?> getTagList() {
                // The fallback list is created fresh on each call and never stored, so elements
                // added to it are lost. Example: two calls on an unset field return two distinct
                // empty lists. Once setTagList has stored a list, the same reference comes back,
                // and changes to it persist.
                return tagList == null ? new ArrayList<>() : tagList;
            }

            public void setTagList(List<?> tagList) {
                this.tagList = tagList;
            }
        }
    }


    /** 常去商家 */
    public static class Category9Bean {

        /**
         * The Category9Bean header repeats the fields of every other section class.
         */
        private String homeCategoryId;
        private String homeCategoryName;
        private int homeCategoryType;
        /**
         * The ChildsBeanX named here resolves to Category9Bean's own nested class, because the
         * nearer nested declaration shadows Category6Bean's class of the same name. Each element
         * wraps a further list rather than holding store data directly.
         */
        private List<ChildsBeanX> childs;

        public String getHomeCategoryId() {
            return homeCategoryId;
        }

        public void setHomeCategoryId(String homeCategoryId) {
            this.homeCategoryId = homeCategoryId;
        }

        public String getHomeCategoryName() {
            return homeCategoryName;
        }

        public void setHomeCategoryName(String homeCategoryName) {
            this.homeCategoryName = homeCategoryName;
        }

        public int getHomeCategoryType() {
            return homeCategoryType;
        }

        public void setHomeCategoryType(int homeCategoryType) {
            this.homeCategoryType = homeCategoryType;
        }

        public List<ChildsBeanX> getChilds() {
            // Returns the stored list or null, with no empty-list default.
            return childs;
        }

        public void setChilds(List<ChildsBeanX> childs) {
            this.childs = childs;
        }

        /**
         * One element holds a whole oftenStoreList, so the stores sit two lists deep: first
         * childs, then oftenStoreList. Either level may be null.
         */
        public static class ChildsBeanX {
            private List<MapEntity> oftenStoreList;

            public List<MapEntity> getOftenStoreList() {
                return oftenStoreList;
            }

            public void setOftenStoreList(List<MapEntity> oftenStoreList) {
                this.oftenStoreList = oftenStoreList;
            }

        }
    }


    /**
     * A section whose childs wrap banner lists, in the same way Category9Bean wraps store lists.
     * The path runs from childs to ChildsBeanXX, then to appHomeBanner, then to each
     * AppHomeBannerBean.
     */
    public static class Category10Bean {

        private String homeCategoryId;
        private String homeCategoryName;
        private int homeCategoryType;
        /**
         * ChildsBeanXX here means the class nested in Category10Bean, not the product class of the
         * same name nested in Category2Bean.
         */
        private List<ChildsBeanXX> childs;

        public String getHomeCategoryId() {
            return homeCategoryId;
        }

        public void setHomeCategoryId(String homeCategoryId) {
            this.homeCategoryId = homeCategoryId;
        }

        public String getHomeCategoryName() {
            return homeCategoryName;
        }

        public void setHomeCategoryName(String homeCategoryName) {
            this.homeCategoryName = homeCategoryName;
        }

        public int getHomeCategoryType() {
            return homeCategoryType;
        }

        public void setHomeCategoryType(int homeCategoryType) {
            this.homeCategoryType = homeCategoryType;
        }

        public List<ChildsBeanXX> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBeanXX> childs) {
            this.childs = childs;
        }

        /**
         * Distinct from Category2Bean.ChildsBeanXX despite the shared simple name. Outside this
         * class the two must be written with their enclosing class, or importing both simple names
         * clashes.
         */
        public static class ChildsBeanXX {
            private List<AppHomeBannerBean> appHomeBanner;

            public List<AppHomeBannerBean> getAppHomeBanner() {
                // Returns the stored banner list, or null when unset.
                return appHomeBanner;
            }

            public void setAppHomeBanner(List<AppHomeBannerBean> appHomeBanner) {
                this.appHomeBanner = appHomeBanner;
            }

            /**
             * A plain holder of six strings with no defaults. Any getter may return null, so image
             * and link values need checks before use.
             */
            public static class AppHomeBannerBean {

                private String bannerId;
                private String categoryId;
                /**
                 * id and bannerId are kept as separate strings. Nothing here ties one to the
                 * other.
                 */
                private String id;
                private String imgUrl;
                private String linkUrl;
                private String name;

                public String getBannerId() {
                    return bannerId;
                }

                public void setBannerId(String bannerId) {
                    this.bannerId = bannerId;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }


    /**
     * A section whose childs wrap lists of RollBean, and each RollBean pairs a remark string with
     * a userImg string.
     */
    public static class Category11Bean {

        private String homeCategoryId;
        private String homeCategoryName;
        private int homeCategoryType;
        private List<ChildsBeanXXX> childs;

        public String getHomeCategoryId() {
            return homeCategoryId;
        }

        public void setHomeCategoryId(String homeCategoryId) {
            this.homeCategoryId = homeCategoryId;
        }

        public String getHomeCategoryName() {
            return homeCategoryName;
        }

        public void setHomeCategoryName(String homeCategoryName) {
            this.homeCategoryName = homeCategoryName;
        }

        public int getHomeCategoryType() {
            return homeCategoryType;
        }

        public void setHomeCategoryType(int homeCategoryType) {
            this.homeCategoryType = homeCategoryType;
        }

        public List<ChildsBeanXXX> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBeanXXX> childs) {
            this.childs = childs;
        }

        /**
         * Reaching every RollBean means iterating childs and then each element's roll list, and
         * either list may be null.
         */
        public static class ChildsBeanXXX {
            private List<RollBean> roll;

            /**
             * Returns the stored list reference unchanged.
             */
            public List<RollBean> getRoll() {
                return roll;
            }

            public void setRoll(List<RollBean> roll) {
                this.roll = roll;
            }

            public static class RollBean {

                private String remark;
                private String userImg;

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getUserImg() {
                    return userImg;
                }

                public void setUserImg(String userImg) {
                    this.userImg = userImg;
                }
            }
        }
    }


    /**
     * A product section. Its ChildsBeanXX is a different class from Category10Bean's and holds
     * product fields instead of a banner list.
     */
    public static class Category2Bean {

        private String homeCategoryId;
        private String homeCategoryName;
        private int homeCategoryType;
        /**
         * This resolves to the ChildsBeanXX nested just below, inside Category2Bean.
         */
        private List<ChildsBeanXX> childs;

        public String getHomeCategoryId() {
            return homeCategoryId;
        }

        public void setHomeCategoryId(String homeCategoryId) {
            this.homeCategoryId = homeCategoryId;
        }

        public String getHomeCategoryName() {
            return homeCategoryName;
        }

        public void setHomeCategoryName(String homeCategoryName) {
            this.homeCategoryName = homeCategoryName;
        }

        public int getHomeCategoryType() {
            return homeCategoryType;
        }

        public void setHomeCategoryType(int homeCategoryType) {
            this.homeCategoryType = homeCategoryType;
        }

        public List<ChildsBeanXX> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBeanXX> childs) {
            this.childs = childs;
        }

        /**
         * Unlike Category6Bean.ChildsBeanX, only getProductDetailUrl here substitutes an empty
         * string for null. The other getters return null when unset, so code shared between the
         * two product shapes cannot assume non-null strings.
         */
        public static class ChildsBeanXX {

            /**
             * marketPrice and salePrice are both plain strings. No method here compares them or
             * derives a discount.
             */
            private String marketPrice;
            private String mainImg;
            /**
             * Read and written only through the productDetailUrl accessors, so the accessor name
             * differs from the field name.
             */
            private String productUrl;
            private String productId;
            private String salePrice;
            private String sourceType;
            private String productIntroduction;
            private String productName;
            private String productType;

            public String getProductDetailUrl() {
                return productUrl == null ? "" : productUrl;
            }

            public void setProductDetailUrl(String productUrl) {
                this.productUrl = productUrl;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getMainImg() {
                return mainImg;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getProductIntroduction() {
                return productIntroduction;
            }

            public void setProductIntroduction(String productIntroduction) {
                this.productIntroduction = productIntroduction;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }
        }
    }


    /**
     * Has the shared header plus a childs list of unknown element type.
     */
    public static class Category5Bean {

        private String homeCategoryId;
        private String homeCategoryName;
        private int homeCategoryType;
        /**
         * Through List<?>, callers can read elements only as Object and cannot add anything except
         * null.
         */
        private List<?> childs;

        public String getHomeCategoryId() {
            return homeCategoryId;
        }

        public void setHomeCategoryId(String homeCategoryId) {
            this.homeCategoryId = homeCategoryId;
        }

        public String getHomeCategoryName() {
            return homeCategoryName;
        }

        public void setHomeCategoryName(String homeCategoryName) {
            this.homeCategoryName = homeCategoryName;
        }

        public int getHomeCategoryType() {
            return homeCategoryType;
        }

        public void setHomeCategoryType(int homeCategoryType) {
            this.homeCategoryType = homeCategoryType;
        }

        public List<?> getChilds() {
            return childs;
        }

        public void setChilds(List<?> childs) {
            this.childs = childs;
        }
    }


    /** 资讯 */
    public static class Category3Bean {

        /**
         * The Category3Bean header has the same shape as in the other section classes.
         */
        private String homeCategoryId;
        private String homeCategoryName;
        private int homeCategoryType;
        /**
         * The elements are Information objects from this package, not the ChildsBeanXXXX class
         * nested below.
         */
        private List<Information> childs;

        public String getHomeCategoryId() {
            return homeCategoryId;
        }

        public void setHomeCategoryId(String homeCategoryId) {
            this.homeCategoryId = homeCategoryId;
        }

        public String getHomeCategoryName() {
            return homeCategoryName;
        }

        public void setHomeCategoryName(String homeCategoryName) {
            this.homeCategoryName = homeCategoryName;
        }

        public int getHomeCategoryType() {
            return homeCategoryType;
        }

        public void setHomeCategoryType(int homeCategoryType) {
            this.homeCategoryType = homeCategoryType;
        }

        public List<Information> getChilds() {
            return childs;
        }

        public void setChilds(List<Information> childs) {
            this.childs = childs;
        }

        /**
         * The field types here differ from Information: sourceType is an int and productType an
         * Object, where Information uses String for both. Values cannot be copied between the two
         * without conversion.
         */
        public  static class ChildsBeanXXXX {

            private String advisoryId;
            /**
             * A primitive int, so it reads back as 0 when unset.
             */
            private int sourceType;
            private String advisoryImg;
            private String advisoryTitle;
            private String sendTime;
            /**
             * Declared as Object, so the stored value comes back untyped. Callers must check its
             * runtime type before casting.
             */
            private Object productType;
            /**
             * Returned as stored, so it is null when unset. Information.getH5, by contrast,
             * substitutes an empty string.
             */
            private String h5;

            public String getAdvisoryId() {
                return advisoryId;
            }

            public void setAdvisoryId(String advisoryId) {
                this.advisoryId = advisoryId;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getAdvisoryImg() {
                return advisoryImg;
            }

            public void setAdvisoryImg(String advisoryImg) {
                this.advisoryImg = advisoryImg;
            }

            public String getAdvisoryTitle() {
                return advisoryTitle;
            }

            public void setAdvisoryTitle(String advisoryTitle) {
                this.advisoryTitle = advisoryTitle;
            }

            public String getH5() {
                return h5;
            }

            public void setH5(String h5) {
                this.h5 = h5;
            }

            public Object getProductType() {
                return productType;
            }

            public void setProductType(Object productType) {
                this.productType = productType;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }
        }
    }

}
