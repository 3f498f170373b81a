/*
 * A category group with an id, a name, a count string and a list of child categories. It extends
 * AbstractExpandableItem so an expandable list can open and close it, and it reports item type 0
 * to tell it apart from Level1Item rows.
 */
package com.solberen.carlifeuser.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A category group of the expandable list (item type 0); its childCategoryList are added as sub
 * items.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    private String categoryId;
    private String categoryName;
    /**
     * Kept as a String. Any count shown from it is not validated here.
     */
    private String num;
    private List<Level1Item> childCategoryList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getNum() {
        return num;
    }

    public List<Level1Item> getChildCategoryList() {
        return childCategoryList;
    }

    @Override
    public int getItemType() {
        // Fixed at 0. It must stay different from Level1Item's 1 so a multi-type adapter keyed on
        // these values picks the right layout.
        return 0;
    }
}
