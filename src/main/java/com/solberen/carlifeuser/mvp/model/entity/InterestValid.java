/*
 * Holds one InterestValid record of eight string fields, including times, prices and a pause flag.
 * Its plain accessors return exactly what was stored, or null when unset. Nothing here parses,
 * compares or validates the values.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class InterestValid {

    /**
     * endTime and expirationDate are separate strings with no order enforced between them.
     */
    private String endTime;
    private String continuePrice;
    private String expirationDate;
    private String interestName;
    private String interestValidId;
    private String marketPrice;
    private String sellingPrice;
    /**
     * A String rather than a boolean, so callers must compare its text. An unset value reads as
     * null and matches no flag text.
     */
    private String isPause;

    public String getIsPause() {
        return isPause;
    }

    public void setIsPause(String isPause) {
        this.isPause = isPause;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContinuePrice() {
        return continuePrice;
    }

    public void setContinuePrice(String continuePrice) {
        this.continuePrice = continuePrice;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getInterestName() {
        return interestName;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public String getInterestValidId() {
        return interestValidId;
    }

    public void setInterestValidId(String interestValidId) {
        this.interestValidId = interestValidId;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}
