/*
 * Holds one list of items plus a total count. Nothing in this class sets either field.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public class BaseList<T> {

    private ArrayList<T> list;
    private int total;

    public ArrayList<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
