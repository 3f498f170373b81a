/*
 * Holds a remark text and a user image string; both getters replace null with "" so the values can
 * be bound without checks.
 */
package com.solberen.carlifeuser.mvp.model.entity;

/**
 * 小喇叭
 */
public class BenefitCardDetailsSor {

    private String remark;
    private String userImg;

    public String getRemark() {
        return null == remark ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserImg() {
        return null == userImg ? "" : userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
