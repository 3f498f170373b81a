/*
 * Shows a two-level category list in which level-0 rows (type 0) are groups and level-1 rows (type
 * 1) are their children, held in one flat data list. Tapping a group collapses any other expanded
 * group before expanding it, so at most one group is open after each tap. Tapping a child finds
 * its parent group by scanning backward through the list and opens HomeStoreActivity with the
 * child's id and the parent's name and id. The field currentLevel0Item is shared between binding
 * and the child-click path.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Level0Item;
import com.solberen.carlifeuser.mvp.model.entity.Level1Item;
import com.solberen.carlifeuser.mvp.ui.activity.HomeStoreActivity;

import java.util.List;

public class ExpandableCategoryAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Holds the last level-0 item that convert bound, which depends on bind order rather than on
     * which row was tapped. It acts as a guard in onLevel1Click and as the fallback parent in
     * findParentLevel0.
     */
    Level0Item currentLevel0Item;

    public ExpandableCategoryAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's type must be 0 or 1 to match one of these layouts and the cases in convert.
        addItemType(0, R.layout.item_expandable_lv0);
        addItemType(1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity data) {
        switch (holder.getItemViewType()) {
            case 0:
                currentLevel0Item = (Level0Item) data;
                // Shows the name with its count, for example "Tyres(3)".
                holder.setText(R.id.iv_name, currentLevel0Item.getCategoryName() + "("+ currentLevel0Item.getNum() +")");
                // The arrow reflects the expanded state at bind time, so it changes only when this
                // row is bound again.
                holder.setImageResource(R.id.iv, currentLevel0Item.isExpanded() ? R.mipmap.arrow_b : R.mipmap.arrow_r);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        Log.d(ExpandableCategoryAdapter.TAG, "Level 0 home_card_item pos: " + adapterPosition);
                        // Checks the data item captured at bind time, not the item at the current
                        // position.
                        if (((Level0Item) data).isExpanded()) {
                            collapse(adapterPosition);
                        } else {
                            // Taken before the loop because collapsing other groups removes their
                            // children and shifts positions. The clicked group's index is
                            // therefore looked up again afterwards.
                            IExpandable clickLevel0Item = (IExpandable) getData().get(adapterPosition);
                            // collapse every other expanded group before expanding the clicked one
                            for(int i = getHeaderLayoutCount(); i < getData().size(); i++){
                                // Every item from getHeaderLayoutCount() onward is cast to IExpandable, so each must be of
                                // that type or the click throws.
                                IExpandable expandableItem = (IExpandable) getData().get(i);
                                // Each collapse shrinks the list, and the loop re-reads
                                // getData().size() on every pass.
                                if(expandableItem.isExpanded()){
                                    ExpandableCategoryAdapter.this.collapse(i);
                                }
                            }
                            // getHeaderLayoutCount() is added back to the index found in the list before expanding.
                            expand(getData().indexOf(clickLevel0Item) + getHeaderLayoutCount());
                        }
                    }
                });
                break;
            case 1:
                final Level1Item currentLevel1Item = (Level1Item) data;
                holder.setText(R.id.tv_hint, currentLevel1Item.getCategoryName());
                // Shows the price range, for example "￥10-￥50".
                holder.setText(R.id.tv_pic, "￥" + currentLevel1Item.getMinPrice() + "-￥" + currentLevel1Item.getMaxPrice());

                // Child taps go to onLevel1Click with the item captured at bind time.
                holder.itemView.setOnClickListener(v -> ExpandableCategoryAdapter.this.onLevel1Click(data, v));
                break;
        }
    }

    /**
     * Does nothing until some level-0 row has been bound. It requires mContext to be an Activity.
     */
    private void onLevel1Click(MultiItemEntity data, View v) {
        if (currentLevel0Item != null) {
            Level1Item currentLevel1Item = (Level1Item) data;
            Level0Item parentLevel0Item = findParentLevel0(data);
            HomeStoreActivity.show((Activity) mContext, currentLevel1Item.getCategoryId(), parentLevel0Item.getCategoryName(), parentLevel0Item.getCategoryId());
        }
    }

    /**
     * Children follow their parent in the flat list, so the nearest Level0Item at or before the
     * item's index is its group. For [A, a1, B, b1], b1 at index 3 gives B at index 2. If the item
     * is not in the list, indexOf returns -1, the loop does not run, and currentLevel0Item is
     * returned.
     */
    private Level0Item findParentLevel0(MultiItemEntity item) {
        List<MultiItemEntity> items = getData();
        for (int i = items.indexOf(item); i >= 0; i--) {
            if (items.get(i) instanceof Level0Item) {
                return (Level0Item) items.get(i);
            }
        }
        return currentLevel0Item;
    }

}
