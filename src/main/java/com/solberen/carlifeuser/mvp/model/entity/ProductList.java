/*
 * Holds a single read-only name and value pair of Strings.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class ProductList {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
