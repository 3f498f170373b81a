/*
 * Holds one home category group: a string id, name and type, plus a list of Category11BeanItem
 * children. Each getter returns an empty value instead of null.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public  class Category11Bean{

    private String homeCategoryName;
    private String homeCategoryId;
    private String homeCategoryType;
    private ArrayList<Category11BeanItem> childs;

    public ArrayList<Category11BeanItem> getChilds() {
        // The returned empty list is not stored, so additions to it are lost; setChilds is the
        // only way to set children.
        if(null==childs)return new ArrayList<>();
        return childs;
    }

    public void setChilds(ArrayList<Category11BeanItem> childs) {
        this.childs = childs;
    }

    /**
     * An empty string here means the id was never set.
     */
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

    /**
     * The type is a String; Category4Bean uses an int for the same field.
     */
    public String getHomeCategoryType() {
        if(null==homeCategoryType){
            return "";
        }
        return homeCategoryType;
    }

    public void setHomeCategoryType(String homeCategoryType) {
        this.homeCategoryType = homeCategoryType;
    }

}
