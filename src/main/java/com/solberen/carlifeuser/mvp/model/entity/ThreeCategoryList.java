/*
 * Read-only id and name pair, held in a StoreType's child list.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class ThreeCategoryList {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
