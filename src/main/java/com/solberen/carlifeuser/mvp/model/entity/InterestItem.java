/*
 * Holds one InterestItem of four strings, used as the childs elements of
 * InterestValidInfoAndStoreJoinNum. Its plain getters and setters have no defaults, so each getter
 * returns null until its setter runs.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class InterestItem {
    private String jionNum;
    private String marketPrice;
    private String interestName;
    /**
     * sellingProic and marketPrice are both strings, so any numeric comparison between them needs
     * parsing first, and either may be null.
     */
    private String sellingProic;

    public String getJionNum() {
        return jionNum;
    }

    public void setJionNum(String jionNum) {
        this.jionNum = jionNum;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSellingProic() {
        return sellingProic;
    }

    public void setSellingProic(String sellingProic) {
        this.sellingProic = sellingProic;
    }

    public String getInterestName() {
        return interestName;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }


}
