/*
 * Read-only holder for a single title string.
 */
package com.solberen.carlifeuser.mvp.model.entity;

public class Sort {

    private String title;

    public String getTitle() {
        return title;
    }
}
