/*
 * Holds one Information entry of eight string fields, which Category3Bean in HomeData uses as its
 * childs elements. Only getH5 substitutes an empty string for null. Every other getter returns the
 * stored value, so null is possible there.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Information {

    private String advisoryId;
    private String advisoryTitle;
    private String productType;
    private String advisoryImg;
    private String content;
    /**
     * A String here, while HomeData.Category3Bean.ChildsBeanXXXX keeps sourceType as an int.
     */
    private String sourceType;
    /**
     * Kept as raw text. Nothing here parses or formats it, so sorting by time requires parsing it
     * first.
     */
    private String sendTime;
    private String h5;

    /**
     * Example: with h5 never set, this returns an empty string, so the caller can test isEmpty()
     * without a null check.
     */
    public String getH5() {
        return h5 == null ? "" : h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getAdvisoryId() {
        return advisoryId;
    }

    public void setAdvisoryId(String advisoryId) {
        this.advisoryId = advisoryId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
