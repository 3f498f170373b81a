/*
 * Holds renewal data for a benefit card: code, end time, level, spare money, store id, an h5
 * string and a list of nested VoListBean options, each with prices, validity and ids as strings.
 * It is not Parcelable. Only getH5, getStoreId and the nested getStoreInterestValidId turn null
 * into ""; every other getter returns the stored value, null included.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class BenefitCardRenew {

    private String code;
    private String endTime;
    private String lv;
    private String spareMoney;
    private String storeId;
    private String h5;
    /**
     * Inside this class, VoListBean names the nested static class below. That is a different type
     * from the package-level VoListBean used by BenefitCardDetails and BenefitStore, so a list of
     * one cannot be assigned to the other.
     */
    private List<VoListBean> voList;

    public String getH5() {
        return null == h5 ? "" : h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getStoreId() {
        return null == storeId ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getSpareMoney() {
        return spareMoney;
    }

    public void setSpareMoney(String spareMoney) {
        this.spareMoney = spareMoney;
    }

    public List<VoListBean> getVoList() {
        // Returns the stored list as is, null when never set, unlike BenefitCardDetails.getVoList.
        return voList;
    }

    public void setVoList(List<VoListBean> voList) {
        this.voList = voList;
    }


    /**
     * Static, so instances can be created without an enclosing BenefitCardRenew; it declares no
     * constructor and uses the implicit no-argument one.
     */
    public static class VoListBean {

        private String continuePrice;
        private String discountPrice;
        private String interestValidId;
        private String isContinueDiscount;
        private String validity;
        private String validityTime;
        private String storeInterestValidId;

        public String getStoreInterestValidId() {
            return null == storeInterestValidId ? "" : storeInterestValidId;
        }

        public void setStoreInterestValidId(String storeInterestValidId) {
            this.storeInterestValidId = storeInterestValidId;
        }

        public String getContinuePrice() {
            return continuePrice;
        }

        public void setContinuePrice(String continuePrice) {
            this.continuePrice = continuePrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getInterestValidId() {
            return interestValidId;
        }

        public void setInterestValidId(String interestValidId) {
            this.interestValidId = interestValidId;
        }

        public String getIsContinueDiscount() {
            return isContinueDiscount;
        }

        public void setIsContinueDiscount(String isContinueDiscount) {
            this.isContinueDiscount = isContinueDiscount;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }
    }
}
