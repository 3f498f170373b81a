/*
 * Shows each community post's content in an item_draggable_view row and exposes two tappable areas
 * of that row to the adapter's child-click handling.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Community;

import java.util.List;

public class CommunityAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter<Community, BaseViewHolder> {

    public CommunityAdapter2(List<Community> data) {
        super(R.layout.item_draggable_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Community item) {
        helper.setText(R.id.tv_text, item.getContent());
        // Registers right and ll_text, so taps on either are reported through the adapter's
        // child-click listener.
        helper.addOnClickListener(new int[]{R.id.right, R.id.ll_text});
        // Tags the right view with the es view, so a click handler that only gets the right view
        // can still reach es.
        helper.getView(R.id.right).setTag(helper.getView(R.id.es));
    }
}
