/*
 * Holds one section shaped like the HomeData category beans: a name, id and type header plus a
 * childs list of InterestItem. HomeData reaches it through getInterestValidInfoAndStoreJoinNum.
 * Every accessor returns the stored reference unchanged.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class InterestValidInfoAndStoreJoinNum {

    private String homeCategoryName;
    private String homeCategoryId;
    /**
     * A String here but an int in each Category bean of HomeData, so comparisons across sections
     * need conversion. An unset value reads as null, not 0.
     */
    private String homeCategoryType;
    /**
     * Returned as stored, null when unset. setChilds keeps the caller's list reference rather than
     * a copy.
     */
    private List<InterestItem> childs;

    public List<InterestItem> getChilds() {
        return childs;
    }

    public void setChilds(List<InterestItem> childs) {
        this.childs = childs;
    }

    public String getHomeCategoryName() {
        return homeCategoryName;
    }

    public void setHomeCategoryName(String homeCategoryName) {
        this.homeCategoryName = homeCategoryName;
    }

    public String getHomeCategoryId() {
        return homeCategoryId;
    }

    public void setHomeCategoryId(String homeCategoryId) {
        this.homeCategoryId = homeCategoryId;
    }

    public String getHomeCategoryType() {
        return homeCategoryType;
    }

    public void setHomeCategoryType(String homeCategoryType) {
        this.homeCategoryType = homeCategoryType;
    }
    
}
