/*
 * Holds one home category group: a string id, name and type, plus a list of Category9BeanItem
 * children. Each getter returns an empty value in place of null.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public  class Category9Bean{

    private String homeCategoryName;
    private String homeCategoryId;
    private String homeCategoryType;
    private ArrayList<Category9BeanItem> childs;

    public ArrayList<Category9BeanItem> getChilds() {
        // The empty list is created on each call and never stored, so items added to it are lost;
        // use setChilds.
        if(null==childs)return new ArrayList<>();
        return childs;
    }

    public void setChilds(ArrayList<Category9BeanItem> childs) {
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
     * The type is a String; Category4Bean holds it as an int instead.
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
