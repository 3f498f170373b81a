/*
 * Read-only holder for a sale category's id, name and type, all strings; no code here sets them.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class SaleType {

    private String categoryId;
    private String categoryName;
    private String type;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getType() {
        return type;
    }
}
