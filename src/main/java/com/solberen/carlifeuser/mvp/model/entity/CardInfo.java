/*
 * Card data made up of a list of image URLs and a nested wrapper around store rows. All fields are
 * read-only.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class CardInfo {

    private List<String> imgList;
    /**
     * Despite the plural name, this is a single object whose list field holds the store rows.
     */
    private StoreRespDtoListBean storeRespDtoList;

    public List<String> getImgList() {
        return imgList;
    }

    public StoreRespDtoListBean getStoreRespDtoList() {
        return storeRespDtoList;
    }

    public static class StoreRespDtoListBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One store row. Every field is a String, including distance, orderNum and score, so any
         * caller that needs a number must parse it and handle null.
         */
        public static class ListBean {

            private String storeId;
            private String storeName;
            private String storeImg;
            private String address;
            private String distance;
            private String orderNum;
            private String score;
            /**
             * Kept as a raw String. This class does not interpret its value.
             */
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

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getScore() {
                return score;
            }

            public String getUserStoreInterest() {
                return userStoreInterest;
            }
        }
    }
}
