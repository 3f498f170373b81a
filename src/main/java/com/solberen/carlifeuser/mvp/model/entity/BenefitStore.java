/*
 * Holds store benefit data: a hint, directions text, a list of introduction strings, a list of
 * package-level VoListBean products and a list of nested StoreInterestValidListBean entries. Each
 * entry has an expiry date, id, selection flag and selling price. The class has only getters and
 * setters, and nothing is derived. getHint gives "" for null and getUserIntroduceList gives an
 * empty list; all other getters return the stored value, null included.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class BenefitStore  {

    private String hint;
    private String directions;

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }
    private ArrayList<String> userIntroduceList;
    /**
     * VoListBean here is the package-level class, since this class declares no nested type of that
     * name; it is not BenefitCardRenew.VoListBean.
     */
    private ArrayList<VoListBean> interestProductList;

    public String getHint() {
        return null == hint ? "" : hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    private List<StoreInterestValidListBean> storeInterestValidList;

    public ArrayList<String> getUserIntroduceList() {
        // The empty list is created fresh on each call and is not stored, so adding to it does not
        // change this object.
        return null == userIntroduceList ? new ArrayList<>() : userIntroduceList;
    }

    public void setUserIntroduceList(ArrayList<String> userIntroduceList) {
        this.userIntroduceList = userIntroduceList;
    }

    public ArrayList<VoListBean> getInterestProductList() {
        return interestProductList;
    }

    public void setInterestProductList(ArrayList<VoListBean> interestProductList) {
        this.interestProductList = interestProductList;
    }

    public List<StoreInterestValidListBean> getStoreInterestValidList() {
        return storeInterestValidList;
    }

    public void setStoreInterestValidList(List<StoreInterestValidListBean> storeInterestValidList) {
        this.storeInterestValidList = storeInterestValidList;
    }

    public static class StoreInterestValidListBean {

        private String expirationDate;
        private String interestValidId;
        /**
         * The selection state is held as a string, not a boolean, so checks on it have to compare
         * text.
         */
        private String isSelect;
        private String sellingPrice;

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getInterestValidId() {
            return interestValidId;
        }

        public void setInterestValidId(String interestValidId) {
            this.interestValidId = interestValidId;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }
    }
}
