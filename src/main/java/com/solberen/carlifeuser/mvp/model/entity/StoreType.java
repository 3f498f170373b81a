/*
 * A store category with an id and a name, plus its ThreeCategoryList children.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class StoreType {

    private String id;
    private String name;
    private List<ThreeCategoryList> threeCategoryList;

    public String getId() {
        return id;
    }

    /**
     * Id and name can be set, but the child list has no setter and its getter returns the held
     * list.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ThreeCategoryList> getThreeCategoryList() {
        return threeCategoryList;
    }
}
