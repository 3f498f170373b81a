package com.solberen.carlifeuser.mvp.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chad.library.a.a.c_2;
import com.chad.library.adapter.type.b_2;
import com.chad.library.adapter.type.c;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Level0Item;
import com.solberen.carlifeuser.mvp.model.entity.Level1Item;
import com.solberen.carlifeuser.mvp.ui.activity.HomeStoreActivity;

import java.util.List;

/**
 * Rows of view type 0 are cast to Level0Item and rows of type 1 to Level1Item. Data of another
 * class under either type throws ClassCastException.
 */
public class ExpandableCategoryAdapter extends com.chad.library.a.a.a_2<c, c_2> {

    Level0Item currentLevel0Item;

    public ExpandableCategoryAdapter(List<c> data) {
        super(data);
        a(0, R.layout.item_expandable_lv0);
        a(1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void a(final c_2 holder, final c data) {
        switch (holder.getItemViewType()) {
            case 0:
                currentLevel0Item = (Level0Item) data;
                // Shown as name followed by count in brackets, e.g. "Wash(3)".
                holder.a(R.id.iv_name, currentLevel0Item.getCategoryName() + "("+ currentLevel0Item.getNum() +")");
                holder.a(R.id.iv, currentLevel0Item.isExpanded() ? R.mipmap.arrow_b : R.mipmap.arrow_r);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when clicked, not when bound, so it reflects moves
                        // since binding.
                        int adapterPosition = holder.getAdapterPosition();
                        Log.d(ExpandableCategoryAdapter.a, "Level 0 home_card_item pos: " + adapterPosition);
                        if (currentLevel0Item.isExpanded()) {
                            f(adapterPosition);
                        } else {
                            // Kept by reference and looked up again after the loop, since
                            // collapsing groups can shift its index.
                            b_2 clickLevel0Item = (b_2) f().get(adapterPosition);
                            // collapse every other expanded group before expanding the clicked one
                            for(int i = g(); i < f().size(); i++){
                                // Every item from g() onward is cast to b_2, so each must be of
                                // that type or the click throws.
                                b_2 expandableItem = (b_2) f().get(i);
                                if(expandableItem.isExpanded()){
                                    ExpandableCategoryAdapter.this.f(i);
                                }
                            }
                            // g() is added back to the index found in the list before expanding.
                            e(f().indexOf(clickLevel0Item) + g());
                        }
                    }
                });
                break;
            case 1:
                final Level1Item currentLevel1Item = (Level1Item) data;
                holder.a(R.id.tv_hint, currentLevel1Item.getCategoryName());
                holder.a(R.id.tv_pic, "￥" + currentLevel1Item.getMinPrice() + "-￥" + currentLevel1Item.getMaxPrice());

                holder.itemView.setOnClickListener(v -> ExpandableCategoryAdapter.this.onLevel1Click(data, v));
                break;
        }
    }

    private void onLevel1Click(c data, View v) {
        // Does nothing until some group row has been bound.
        if (currentLevel0Item != null) {
            Level1Item currentLevel1Item = (Level1Item) data;
            // b is cast to Activity, so this adapter must be built with an Activity context.
            HomeStoreActivity.show((Activity) b, currentLevel1Item.getCategoryId(), currentLevel0Item.getCategoryName(), currentLevel0Item.getCategoryId());
        }
    }

}
