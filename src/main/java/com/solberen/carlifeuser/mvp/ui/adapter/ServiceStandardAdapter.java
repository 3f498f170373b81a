/*
 * Renders the records of one service standard as selectable chips and greys out records that can't
 * be combined with a choice made in another standard. Each instance holds its own standardIndex
 * and SKU list. The caller passes the current selection map and the index of the standard that
 * produced it through setSelectedSkus, which redraws every row. convert resets each chip to its
 * enabled default, applies the selected style for selectedPosition, and then may disable the chip.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.ServicesEntity;

import java.util.HashMap;
import java.util.List;

public class ServiceStandardAdapter extends BaseQuickAdapter<ServicesEntity.StandardsBean.RecordsBean, BaseViewHolder> {
    /**
     * Only containsKey is used on this map here, so only its keys, compared with record ids,
     * affect the rows.
     */
    HashMap<String, ServicesEntity.SkusBean> selectedSkus = new HashMap<>();
    private List<ServicesEntity.SkusBean> skus;
    int standardIndex;
    int selectedPosition = -1;
    /**
     * Index of the standard whose choice produced selectedSkus; when it equals standardIndex, the
     * map never disables rows of this standard.
     */
    private int selectedSkuIndex;

    public ServiceStandardAdapter(int index, List<ServicesEntity.SkusBean> skus) {
        super(R.layout.ad_m_service, null);
        this.standardIndex = index;
        this.skus = skus;
    }

    @Override
    protected void convert(BaseViewHolder holder, ServicesEntity.StandardsBean.RecordsBean item) {
        // Every property changed below is reset first because rows are recycled; otherwise a chip
        // struck through or disabled for a previous item would keep that look.
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.getPaint().setFlags(0);
        tv_title.setText(item.getName());
        tv_title.setTextColor(Color.parseColor("#2D2D2D"));
        tv_title.setBackgroundResource(R.drawable.sh_r_5_f2f2f2);
        tv_title.getPaint().setFlags(0);
        tv_title.setEnabled(true);

        if (selectedPosition == holder.getAdapterPosition()) {
            tv_title.setTextColor(Color.parseColor("#3072E9"));
            tv_title.setBackgroundResource(R.drawable.sh_r_5_f2f7ff_b_3072e9);
        }

        // without any sku the standard cannot be chosen
        if (this.skus == null || this.skus.size() == 0) {
            tv_title.setTextColor(Color.parseColor("#C9C9C9"));
            tv_title.setBackgroundResource(R.drawable.sh_r_5_f2f2f2);
            tv_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_title.setEnabled(false);
        } else {

            // Example: with a choice made in standard 0 and this adapter's standardIndex 1, a
            // record whose id is not a key of the map is struck through and disabled; an empty map
            // disables nothing.
            if (selectedSkuIndex != standardIndex) {
                if (selectedSkus == null || selectedSkus.size() == 0) {
                } else {
                    //已有选择项
                    boolean contains = selectedSkus.containsKey(item.getId());
                    //找不到
                    if (!contains) {
                        tv_title.setTextColor(Color.parseColor("#C9C9C9"));
                        tv_title.setBackgroundResource(R.drawable.sh_r_5_f2f2f2);
                        tv_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_title.setEnabled(false);
                    }
                }
            }


        }
    }


    /**
     * Only stores the index; the caller must notify the adapter for the selected style to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedSkus(HashMap<String, ServicesEntity.SkusBean> selectedSkus, int index) {
        this.selectedSkus = selectedSkus;
        this.selectedSkuIndex = index;
        this.notifyDataSetChanged();
    }

    public int getStandardIndex() {
        return standardIndex;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns null when nothing is selected. Otherwise selectedPosition must be a valid index into
     * getData().
     */
    public ServicesEntity.StandardsBean.RecordsBean getSelectedRecord() {
        if (selectedPosition != -1) {
            return getData().get(selectedPosition);
        } else {
            return null;
        }
    }
}
