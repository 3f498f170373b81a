/*
 * A child category row with an id, a name and a price range kept as Strings. It reports item type
 * 1 to tell it apart from Level0Item groups.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A category row under a Level0Item (item type 1).
 */
public class Level1Item implements MultiItemEntity {

    private String categoryId;
    private String categoryName;
    /**
     * minPrice and maxPrice are Strings, so comparing them as text gives wrong results, for
     * example "10" sorts before "9". Parse them before comparing.
     */
    private String minPrice;
    private String maxPrice;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    @Override
    public int getItemType() {
        // Fixed at 1. It must differ from Level0Item's 0 for a multi-type adapter keyed on these
        // values.
        return 1;
    }
}
