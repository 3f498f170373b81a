/*
 * Plain holder for a benefit card summary: ten String fields, each with a getter and a setter,
 * plus a no-argument constructor. Nothing is derived or validated; values go in through setters
 * and come back unchanged. It does not implement Parcelable, unlike several other classes in this
 * package.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class BenefitCard {
    private String code;
    /**
     * isContinue and isDefault are stored as strings, not booleans, so any check on them has to
     * compare text.
     */
    private String isContinue;
    private String isDefault;
    private String lv;
    private String status;
    private String storeImg;
    private String storeName;
    private String userInterestId;
    private String validEndTime;
    private String expiredDay;

    public String getExpiredDay() {
        // Only this getter maps null to ""; the other getters return null for any field that was
        // never set.
        return null == expiredDay ? "" : expiredDay;
    }

    public void setExpiredDay(String expiredDay) {
        this.expiredDay = expiredDay;
    }

    public BenefitCard() {
    }

    public String getCode() {
        // Returned as stored, so callers should expect null here and in each of the getters that
        // follow.
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsContinue() {
        return isContinue;
    }

    public void setIsContinue(String isContinue) {
        this.isContinue = isContinue;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserInterestId() {
        return userInterestId;
    }

    public void setUserInterestId(String userInterestId) {
        this.userInterestId = userInterestId;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }


}
