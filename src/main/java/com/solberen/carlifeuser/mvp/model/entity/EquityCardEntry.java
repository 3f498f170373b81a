/*
 * Holds the price and interest values shown for an equity card. The price getters, except
 * getMarketPrice, return "0" whenever AppUtils.isNullOrEmpty reports the stored value. The
 * interest and level getters return "" in place of null. getIsExplosion and getMarketPrice return
 * their values exactly as stored.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import com.solberen.carlifeuser.app.utils.AppUtils;

/**
 * 权益卡
 */
public class EquityCardEntry {
    private String isExplosion;//是否爆品
    private String userInterestLv;//用户会员类型
    private String memberPrice;//会员价格
    private String lv1Price;//一级会员价格
    private String lv2Price;//二级会员价格
    private String isInterest;//是否收藏
    private String salePrice;//出售价格
    private String marketPrice;//市场价格
    private String userStoreInterest;//是否兴趣

    /**
     * Has no fallback, unlike the other flag getters, so it returns null when the value was never
     * set.
     */
    public String getIsExplosion() {
        return isExplosion;
    }

    public void setIsExplosion(String isExplosion) {
        this.isExplosion = isExplosion;
    }

    public String getUserInterestLv() {
        return userInterestLv==null?"":userInterestLv;
    }

    public void setUserInterestLv(String userInterestLv) {
        this.userInterestLv = userInterestLv;
    }

    public EquityCardEntry() {

    }
    /**
     * Sets only the member and market prices and leaves every other field null. On such an object,
     * getLv1Price, getLv2Price and getSalePrice read "0", while getIsExplosion reads null.
     */
    public EquityCardEntry(String memberPrice, String marketPrice) {
        this.memberPrice = memberPrice;
        this.marketPrice = marketPrice;
    }

    /**
     * Returns the value exactly as stored, so it can be null even though the other price getters
     * never are.
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Returns "0" whenever AppUtils.isNullOrEmpty accepts the stored value, and the stored string
     * otherwise. For example, new EquityCardEntry(null, "99") gives "0" here and "99" from
     * getMarketPrice.
     */
    public String getMemberPrice() {
        if(AppUtils.isNullOrEmpty(memberPrice)){
            return "0";
        }
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getLv1Price() {
        return AppUtils.isNullOrEmpty(lv1Price)?"0":lv1Price;
    }

    public void setLv1Price(String lv1Price) {
        this.lv1Price = lv1Price;
    }

    public String getLv2Price() {
        return AppUtils.isNullOrEmpty(lv2Price)?"0":lv2Price;
    }

    public void setLv2Price(String lv2Price) {
        this.lv2Price = lv2Price;
    }

    public String getIsInterest() {
        return isInterest==null?"":isInterest;
    }

    public void setIsInterest(String isInterest) {
        this.isInterest = isInterest;
    }

    /**
     * Follows the same "0" fallback as the member and level prices, so its result is never null.
     */
    public String getSalePrice() {
        return AppUtils.isNullOrEmpty(salePrice)?"0":salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getUserStoreInterest() {
        return userStoreInterest==null?"":userStoreInterest;
    }

    public void setUserStoreInterest(String userStoreInterest) {
        this.userStoreInterest = userStoreInterest;
    }
}
