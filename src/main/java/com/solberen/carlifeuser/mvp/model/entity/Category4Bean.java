/*
 * Holds one home category group: a string id and name, an int type, and a list of Category4Item
 * children. The string getters and getChilds return empty values in place of null.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public  class Category4Bean{

    private String homeCategoryId;
    private String homeCategoryName;
    /**
     * Being a primitive int, the type reads as 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int homeCategoryType;
    private ArrayList<Category4Item> childs;

    public String getHomeCategoryId() {
        if(null==homeCategoryId){
            return "";
        }
        return homeCategoryId;
    }

    public void setHomeCategoryId(String homeCategoryId) {
        this.homeCategoryId = homeCategoryId;
    }

    public String getHomeCategoryName() {
        if(null==homeCategoryName){
            return "";
        }
        return homeCategoryName;
    }

    public void setHomeCategoryName(String homeCategoryName) {
        this.homeCategoryName = homeCategoryName;
    }

    public int getHomeCategoryType() {
        return homeCategoryType;
    }

    public void setHomeCategoryType(int homeCategoryType) {
        this.homeCategoryType = homeCategoryType;
    }

    public ArrayList<Category4Item> getChilds() {
        // The new empty list is not kept, so adding to it has no effect on this bean; call
        // setChilds.
        if(null==childs)return new ArrayList<>();
        return childs;
    }

    public void setChilds(ArrayList<Category4Item> childs) {
        this.childs = childs;
    }

}
