/*
 * A category tile with id, name, layout and banners; when it serves only as a tab title, just the
 * name is set.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import java.util.ArrayList;

public class SopMallTile {

    private String categoryId;
    private String categoryName;
    private String layout;
    private ArrayList<Banners> banners;

    public SopMallTile() {
    }

    /**
     * Leaves id, layout and banners null; MyCollectionActivity builds its tab titles this way.
     */
    public SopMallTile(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLayout() {
        return layout;
    }

    public ArrayList<Banners> getBanners() {
        return banners;
    }
}
