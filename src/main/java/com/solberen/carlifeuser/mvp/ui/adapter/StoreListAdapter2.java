/*
 * Lists TextProvider entries in ad_home_store_list rows and marks one row as selected with an icon
 * and a blue name and number. It also hides the divider on the last row. selectedPosition is set
 * from outside and read in convert.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.TextProvider;

import java.util.List;

public class StoreListAdapter2 extends com.chad.library.adapter.base.BaseQuickAdapter<TextProvider, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected until the field is changed.
     */
    public int selectedPosition;

    public StoreListAdapter2(List<TextProvider> storeList2) {
        super(R.layout.ad_home_store_list, storeList2);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextProvider item) {
        helper.setText(R.id.tv_name, item.getText());

        // The selected row shows iv_icon and colours both tv_name and tv_number blue. Every other
        // row hides the icon and uses dark text.
        if(selectedPosition == helper.getAdapterPosition()){
            helper.setVisible(R.id.iv_icon, true);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#ff3072e9"));
            helper.setTextColor(R.id.tv_number, Color.parseColor("#ff3072e9"));
        }else{
            helper.setVisible(R.id.iv_icon, false);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#1B1B1B"));
            helper.setTextColor(R.id.tv_number, Color.parseColor("#1B1B1B"));
        }

        // Hides the divider only when the position equals the data size minus one. For example,
        // with 5 items the row at position 4 has no divider.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
