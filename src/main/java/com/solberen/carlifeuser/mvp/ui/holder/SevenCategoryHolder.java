/*
 * Builds a titled horizontal row of store cards from a Category4Bean, or hides the section when
 * the bean has no children. bind clears and re-inflates every card on each call and fills it with
 * image, name, benefits, address, order count and score. It stores the store id in the card's tag.
 * One static click listener reads that tag to open the merchant detail screen. Because of this,
 * the listener needs no reference to the holder.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Category4Bean;
import com.solberen.carlifeuser.mvp.model.entity.Category4Item;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.widget.BenefitCardTitleStyle;

import java.util.ArrayList;

public class SevenCategoryHolder extends BaseHolder {
    private LinearLayout llSevenContent;
    private TextView tvTitleSev;

    public SevenCategoryHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void init() {
        llSevenContent = findViewById(R.id.ll_seven_content);
        tvTitleSev = findViewById(R.id.tv_title_sev);
    }

    public void bind(Category4Bean data) {
        // A null bean, a null child list or an empty child list all hide the section.
        if (data == null || data.getChilds() == null || data.getChilds().size() == 0) {
            getContentView().setVisibility(View.GONE);
        } else {
            // Visibility is restored explicitly, so a section hidden by an earlier empty bind
            // reappears when data arrives.
            getContentView().setVisibility(View.VISIBLE);
            tvTitleSev.setText(data.getHomeCategoryName());
            // Existing cards are removed first, so rebinding replaces the row instead of appending
            // to it.
            llSevenContent.removeAllViews();
            ArrayList<Category4Item> items = data.getChilds();
            for (int i = 0; i < items.size(); i++) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.home_seven_item, null);
                ImageView ivSevenIcon = v.findViewById(R.id.iv_seven_icon);
                // Only the first three cards get the one, two and there rank icons. A fourth or
                // later card keeps whatever icon the item layout defines.
                switch (i){
                    case 0:
                        ivSevenIcon.setImageResource(R.mipmap.one);
                        break;
                    case 1:
                        ivSevenIcon.setImageResource(R.mipmap.two);
                        break;
                    case 2:
                        ivSevenIcon.setImageResource(R.mipmap.there);
                        break;
                }
                // Each card is fixed at 254 by 85dp with an 8dp gap on its right, converted to
                // pixels for the current screen density.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext,254.0F), (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext,85.0F));
                layoutParams.rightMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext,8.0F);
                v.setLayoutParams(layoutParams);
                llSevenContent.addView(v);
                Category4Item item = items.get(i);
                ImageUtils.loadAvatar(mContext, item.getStoreImg(), (ImageView) v.findViewById(R.id.iv_seven_image));
                ((BenefitCardTitleStyle) v.findViewById(R.id.benefit_card_style)).setTitle(item.getStoreName());
                ((BenefitCardTitleStyle) v.findViewById(R.id.benefit_card_style)).setData(item.getStoreInterest());
                ((TextView) v.findViewById(R.id.tv_seven_address)).setText(item.getAddress());
                ((TextView) v.findViewById(R.id.tv_seven_order)).setText(item.getOrderNum());
                ((TextView) v.findViewById(R.id.tv_seven_score)).setText(item.getScore());
                // The store id is kept in the tag so the shared listener can recover it.
                // openMerchantDetail casts the tag to String.
                v.setTag(item.getStoreId());
                v.setOnClickListener(onClickListener);
            }
        }
    }

    private static void openMerchantDetail(View v){
        String storeId = (String) v.getTag();
        MerchantDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(),storeId);
    }

    /**
     * Static and shared by every card and every holder instance. All per-card data comes from the
     * clicked view's tag.
     */
    private final static View.OnClickListener onClickListener = v -> openMerchantDetail(v);

    @Override
    protected int getLayoutId() {
        return R.layout.holder_seve_home;
    }
}
