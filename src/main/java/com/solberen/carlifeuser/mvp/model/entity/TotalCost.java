/*
 * Holds a cost summary as plain strings: a consumed amount, descriptions, two level values, an end
 * time, thrift and upgrade amounts, and two lists of per-period entries. Beyond getters and
 * setters there is no logic, so each value keeps whatever text it was given, and only
 * getStoreInterestLevel turns a missing value into an empty string. The two nested entry types
 * carry the same four fields but are distinct classes, so a list of one cannot be passed where the
 * other is expected.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class TotalCost {

    /**
     * Amounts are kept as strings, so any arithmetic or comparison on them needs parsing by the
     * caller, and a null or malformed value surfaces only there.
     */
    private String consumeAmount;
    private String consumptionDescription;
    private String storeInterestLevel;
    private String interestLevel;
    private String interestUpDescription;
    private String lv2EndTime;
    private String thriftAmount;
    private String upgradeAmount;
    private List<ConsumeAllBean> consumeAll;
    private List<RecentConsumeBean> recentConsume;

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public String getConsumptionDescription() {
        return consumptionDescription;
    }

    public void setConsumptionDescription(String consumptionDescription) {
        this.consumptionDescription = consumptionDescription;
    }

    public String getStoreInterestLevel() {
        // Unlike the other getters here, this one never returns null: a null level comes back as
        // an empty string, so callers need no null check, though they cannot tell a missing value
        // from an empty one.
        return storeInterestLevel==null?"":storeInterestLevel;
    }

    public void setStoreInterestLevel(String storeInterestLevel) {
        this.storeInterestLevel = storeInterestLevel;
    }

    public String getInterestLevel() {
        return interestLevel;
    }

    public void setInterestLevel(String interestLevel) {
        this.interestLevel = interestLevel;
    }

    public String getInterestUpDescription() {
        return interestUpDescription;
    }

    public void setInterestUpDescription(String interestUpDescription) {
        this.interestUpDescription = interestUpDescription;
    }

    public String getLv2EndTime() {
        return lv2EndTime;
    }

    public void setLv2EndTime(String lv2EndTime) {
        this.lv2EndTime = lv2EndTime;
    }

    public String getThriftAmount() {
        return thriftAmount;
    }

    public void setThriftAmount(String thriftAmount) {
        this.thriftAmount = thriftAmount;
    }

    public String getUpgradeAmount() {
        return upgradeAmount;
    }

    public void setUpgradeAmount(String upgradeAmount) {
        this.upgradeAmount = upgradeAmount;
    }

    public List<ConsumeAllBean> getConsumeAll() {
        // Returns the stored list itself rather than a copy, or null when none was set, so changes
        // made through it are seen by this object.
        return consumeAll;
    }

    public void setConsumeAll(List<ConsumeAllBean> consumeAll) {
        this.consumeAll = consumeAll;
    }

    public List<RecentConsumeBean> getRecentConsume() {
        return recentConsume;
    }

    public void setRecentConsume(List<RecentConsumeBean> recentConsume) {
        this.recentConsume = recentConsume;
    }

    /**
     * One entry of the consumeAll list, with level, money, month and year each held as text;
     * nothing here checks that month and year form a valid date.
     */
    public static class ConsumeAllBean {

        private String interestLv;
        private String money;
        private String month;
        private String year;

        public String getInterestLv() {
            return interestLv;
        }

        public void setInterestLv(String interestLv) {
            this.interestLv = interestLv;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Same four fields as ConsumeAllBean but a separate type for the recentConsume list, so a
     * change to one class is not carried over to the other.
     */
    public static class RecentConsumeBean {

        private String interestLv;
        private String money;
        private String month;
        private String year;

        public String getInterestLv() {
            return interestLv;
        }

        public void setInterestLv(String interestLv) {
            this.interestLv = interestLv;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
