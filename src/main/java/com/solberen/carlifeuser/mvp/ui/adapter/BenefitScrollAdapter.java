/*
 * Supplies benefit-card rows to an auto-scrolling view through ItemViewProvider. A caller asks
 * getCount for the size, createView for a new row inflated from auto_scroll_text, and bindView to
 * fill that row with one card. bindView passes the card to bindCard, which sets the remark text
 * and loads the user image into the round avatar. The constructor turns a null list into an empty
 * one, so items is not null afterwards.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetailsSor;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the raw ItemViewProvider type, so getItem returns Object and bindView must cast what
 * it receives.
 */
public class BenefitScrollAdapter implements ItemViewProvider {

    private Context context;
    private List<BenefitCardDetailsSor> items;


    public BenefitScrollAdapter(Context context, List<BenefitCardDetailsSor> items) {
        this.context = context;

        // Storing an empty list here lets getCount and getCard use items without their own null
        // checks.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Gives null for any index at or past the end instead of throwing. For example, with 3 cards
     * getCard(3) returns null.
     */
    public BenefitCardDetailsSor getCard(int i) {
        if (i < items.size()) {
            return this.items.get(i);
        }

        return null;
    }

    @Override
    public Object getItem(int i) {
        return getCard(i);
    }

    @Override
    public void bindView(View view, Object obj) {
        // The cast is needed because the raw interface types the item as Object. Any other type
        // throws ClassCastException here.
        BenefitCardDetailsSor item = (BenefitCardDetailsSor)obj;
        bindCard(view, item);
    }

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.auto_scroll_text, null);
    }


    public void bindCard(View view, BenefitCardDetailsSor item) {
        TextView tvValue = view.findViewById(R.id.tv_value);
        RoundedImageView ivHead = view.findViewById(R.id.iv_head);

        tvValue.setText(item.getRemark());

        ImageUtils.loadAvatar(context, item.getUserImg(), ivHead);
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change what getCount and
     * getCard report.
     */
    public List<BenefitCardDetailsSor> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}
