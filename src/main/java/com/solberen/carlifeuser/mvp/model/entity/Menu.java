/*
 * A generic holder that pairs a title with an ArrayList of items of any type T, both read and
 * replaced through plain accessors.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public class Menu<T> {

    private String title;
    private ArrayList<T> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<T> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show up through getList.
     */
    public void setList(ArrayList<T> list) {
        this.list = list;
    }
}
