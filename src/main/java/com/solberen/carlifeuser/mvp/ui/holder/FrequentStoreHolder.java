/*
 * Builds the frequent-store list by inflating one row view per MapEntity into a LinearLayout, with
 * a thin divider between rows. bindStoreList clears the container and then fills each row with
 * name, card type, score, order count, address, distance and avatar. Each row stores its store id
 * as the view tag. A tap opens MerchantDetailsActivity with that id over the current activity.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.widget.BenefitCardTitleStyle;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 常去商家
 */
public class FrequentStoreHolder extends BaseHolder {

    /**
     * 列表容器
     */
    private LinearLayout listContainer;


    public FrequentStoreHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_frequent_bus;
    }

    @Override
    public void init() {
        listContainer = findViewById(R.id.ll_s_j);
    }


    public void bindStoreList(List<MapEntity> entities) {

        // A null list returns before clearing, so the previous rows stay on screen. An empty list
        // clears them and adds nothing.
        if (entities == null) return;

        listContainer.removeAllViews();

        for (int i = 0; i < entities.size(); i++) {
            // Each row is inflated with no parent and added right away, so it comes before any
            // divider added for it further down.
            View _convertView = LayoutInflater.from(mContext).inflate(R.layout.home_eight_item, null);
            listContainer.addView(_convertView);

            MapEntity entity = entities.get(i);

            RoundedImageView avatarImage = _convertView.findViewById(R.id.iv_store_icon);
            BenefitCardTitleStyle nameText = _convertView.findViewById(R.id.tv_store_name);
            TextView scoreText = _convertView.findViewById(R.id.tv_store_score);
            TextView orderNumText = _convertView.findViewById(R.id.tv_store_number);
            TextView addressText = _convertView.findViewById(R.id.tv_store_address);
            TextView distanceText = _convertView.findViewById(R.id.tv_store_distance);


            nameText.setTitle(entity.getStoreName());
            nameText.setData(entity.getCardType());

            addressText.setText(entity.getAddress());
            scoreText.setText(entity.getScore());
            orderNumText.setText(entity.getOrderNum());
            // The raw distance value gets a km suffix; for example, 2.5 is shown as 2.5km.
            distanceText.setText(entity.getDistance() + "km");

            ImageUtils.loadAvatar(mContext,entity.getStoreImg(),avatarImage);

            // Adds a divider after every row except the last. With three stores, rows 0 and 1 each
            // get one, so the container holds row, divider, row, divider, row.
            if (entities.size() > 1 && entities.size() - 1 > i) {
                View divider = new View(mContext);
                divider.setBackgroundColor(Color.parseColor("#F1F1F1"));
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext, 1));
                // The 1dp line with 15dp above and below keeps equal spacing between consecutive
                // rows.
                layoutParams.topMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext, 15);
                layoutParams.bottomMargin = (int) com.jess.arms.utils.DeviceUtils.dpToPixel(mContext, 15);
                divider.setLayoutParams(layoutParams);
                listContainer.addView(divider);
            }

            // The click listener reads the id back from the clicked view's tag instead of
            // capturing the entity from the loop.
            _convertView.setTag(entity.getStoreId());
            _convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MerchantDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), (String) v.getTag());
                }
            });
        }
    }
}
