/*
 * Wraps a single list of Community entries, with no count or paging fields.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public class CommunityList {

    private ArrayList<Community> list;

    public ArrayList<Community> getList() {
        return list;
    }
}
