/*
 * One page of Information items together with the total page count in pages, both read-only.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.List;

public class PaginationInfo {

    private List<Information> list;
    private int pages;

    public List<Information> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
