/*
 * Binds each Comment the user wrote into an ad_evaluation row. The stars are parsed from a string,
 * and the labels are joined into one line that hides when empty. The edit button is only
 * registered as a child click, so the screen's item-child listener decides what the tap does.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.Comment;

import java.util.List;

/**
 * The user's written reviews: product, store, date, stars, labels and text. tv_edit_com is a child
 * click target that opens the review for editing.
 */
public class EvaluationAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public EvaluationAdapter(Context context, List<Comment> data) {
        super(R.layout.ad_evaluation, data);
        // mContext is set at construction instead of being left for the base adapter to fill when
        // rows are created.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        ImageView image = helper.getView(R.id.iv_image);
        ImageUtils.loadAvatar(mContext, item.getProductImg(), image);
        helper.setText(R.id.tv_store_name, item.getStoreName());
        helper.setText(R.id.tv_title, item.getProductName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        RatingBar ratingBar = helper.getView(R.id.radio_bar);
        // The star count is a whole number, as the review screen reads it.
        ratingBar.setRating(AppUtils.isValidString(item.getStar()) ? Float.parseFloat(item.getStar()) : 0);
        helper.setText(R.id.tv_content, item.getContent());
        StringBuilder labels = new StringBuilder();
        // A null label list is treated like an empty one.
        if (item.getLabels() != null) {
            for (String label : item.getLabels()) {
                // Two spaces go only between labels, so ["a","b"] becomes "a  b" with nothing
                // trailing.
                if (labels.length() != 0) {
                    labels.append("  ");
                }
                labels.append(label);
            }
        }
        // The label line is hidden when the list is null or empty, or holds only empty strings.
        helper.setGone(R.id.tv_des, labels.length() != 0);
        helper.setText(R.id.tv_des, labels.toString());
        helper.addOnClickListener(R.id.tv_edit_com);
    }
}
