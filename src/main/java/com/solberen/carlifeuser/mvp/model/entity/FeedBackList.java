/*
 * Wraps a single list of FeedBack entries, with no count or paging fields.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public class FeedBackList {

    private ArrayList<FeedBack> list;

    public ArrayList<FeedBack> getList() {
        return list;
    }
}
