/*
 * Renders one group of products per row: the first product fills the large top block, and up to
 * three more fill a row of equal-width cells built in code below it. Cells are inflated with the
 * shared inflater and sized with itemSize, which the constructor computes once from the screen
 * width, so the main image and the small images are squares of the same edge. Each filled cell
 * carries its product link as a view tag, and a tap reads that tag and opens WebViewActivity.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;

import java.util.List;

/**
 * Description: ad_sop_maill_list_5
 */
public class SopMallGroupAdapter extends BaseQuickAdapter<List<SopMallList>, BaseViewHolder> {
    /**
     * Built from the Context passed to the constructor and used only to inflate the cells of the
     * lower row.
     */
    private final LayoutInflater inflater;
    /**
     * Square edge in pixels for every product image in a group: one third of the screen width left
     * after an 80dp allowance.
     */
    private int itemSize;

    public SopMallGroupAdapter(List<List<SopMallList>> data, Context context) {
        super(R.layout.ad_sop_maill_list_5, data);
        inflater = LayoutInflater.from(context);
        // Example: if ArmsUtils.getScreenWidth gives 1080 and DeviceUtils.dpToPixel gives 240, each image is (1080 - 240) / 3 = 280.
        itemSize = (int) ((ArmsUtils.getScreenWidth(context) - DeviceUtils.dpToPixel(context, 80f)) / 3f);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<SopMallList> item) {
        // Each group must hold at least one product, since element 0 is read before the size check
        // below.
        SopMallList data = item.get(0);
        helper.setText(R.id.tv_title, data.getProductName());
        helper.setText(R.id.tv_des, data.getProductIntroduction());


        AppUtils.setPriceText(data.getMarketPrice(), helper.getView(R.id.tv_old_money));
        AppUtils.setPriceText(data.getSalePrice(), helper.getView(R.id.tv_money));
        AppUtils.setSoldText(data.getSalesVolume(), helper.getView(R.id.tv_sale));

        ImageView imageView = helper.getView(R.id.iv_icon);
        // The cast requires iv_icon to sit in a RelativeLayout; passing the params back through
        // setLayoutParams applies the new square size.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;

        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.loadAvatar(mContext, data.getMainImg(), imageView);

        TextView tvOldMoney = helper.getView(R.id.tv_old_money);
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        LinearLayout items = helper.getView(R.id.ll_two);
        int size = item.size();
        if (size != 0) {
            items.setVisibility(View.VISIBLE);
            // A recycled holder still has the cells added on its last bind, so they are removed
            // before new ones are added.
            items.removeAllViews();
            // item 0 is shown above; slots 1..3 form the row below, missing items leave an invisible slot
            int addSize = 4 - size;
            // addSize + size is always 4, so i runs 0 to 3 and, with 0 skipped, exactly three
            // cells are built whatever the group size. Example: a group of 2 fills cell 1 with
            // item 1 and leaves cells 2 and 3 invisible; a group of 6 fills cells 1 to 3 and never
            // shows items 4 and 5.
            for (int i = 0, length = addSize + size; i < length; i++) {
                if (i == 0) {
                    continue;
                }
                // Inflated without a parent; its zero width and weight 1 come from params1 when it
                // is added to the row.
                View vvView = inflater.inflate(R.layout.ad_sop_maill_list_other, null);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.weight = 1;
                // Cells 1 and 2 get a 14dp gap on their right; the last cell has none, so the row
                // ends flush.
                if (i <= 2) {
                    params1.rightMargin = (int) DeviceUtils.dpToPixel(mContext, 14f);
                }
                items.addView(vvView, params1);
                if (i < item.size()) {
                    SopMallList mall = item.get(i);
                    // A null entry leaves its cell invisible, the same as a slot past the end of
                    // the group.
                    if (mall != null) {
                        vvView.setVisibility(View.VISIBLE);
                        TextView tvTitle = vvView.findViewById(R.id.tv_title);
                        TextView tvPic = vvView.findViewById(R.id.tv_money);
                        TextView tvOldPic = vvView.findViewById(R.id.tv_old_money);
                        ImageView ivAvatar = vvView.findViewById(R.id.iv_icon_1);
                        TextView tvDes = vvView.findViewById(R.id.tv_des_d);

                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivAvatar.getLayoutParams();
                        params2.width = itemSize;
                        params2.height = itemSize;
                        ivAvatar.setLayoutParams(params2);
                        ImageUtils.loadAvatar(mContext, mall.getMainImg(), ivAvatar);
                        ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The tag carries the product's link to the click handler, which reads it
                        // back from the clicked view.
                        vvView.setTag(mall.getH5Url());
                        vvView.setOnClickListener(v -> {
                            openProductDetails(v);
                        });

                        tvOldPic.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvTitle.setText(mall.getProductName());
                        tvDes.setText(mall.getProductIntroduction());
                        AppUtils.setPriceText(mall.getSalePrice(), tvPic);
                        AppUtils.setPriceText(mall.getMarketPrice(), tvOldPic);

                    } else {
                        // INVISIBLE rather than GONE keeps the empty cell's weighted space, so the
                        // filled cells keep the same width.
                        vvView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    vvView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // A group of size 0 hides the whole lower row.
            items.setVisibility(View.GONE);
        }


    }

    /**
     * Casts mContext to Activity, so the adapter's context must be an Activity when a cell is
     * tapped, and the tag must be the String set during binding.
     */
    private void openProductDetails(View v) {
        String url = (String) v.getTag();
        WebViewActivity.show(((Activity) mContext), url, 0);
    }
}
