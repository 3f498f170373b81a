/*
 * Renders the menu titles of a dropdown filter bar. Two public fields, selectedPosition and
 * expanded, are set from outside and read in convert, which chooses each row's arrow icon and text
 * colour. Rows only show new values of these fields after they are bound again.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Menu;

import java.util.List;

public class MenuAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Menu, BaseViewHolder> {
    /**
     * Starts at 0, so the first menu row is treated as selected until changed.
     */
    public int selectedPosition = 0;//被选中的位置
    public boolean expanded;//是否展开
    private int selectedColor = Color.parseColor("#3072E9");//选中颜色
    private int normalColor = Color.parseColor("#757575");//不选中颜色

    public MenuAdapter(List<Menu> data) {
        super(R.layout.ad_home_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Menu item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Compares against the holder's adapter position, not the item.
        if (selectedPosition == helper.getAdapterPosition()) {
            // 选中
            helper.setImageResource(R.id.iv_icon, expanded ? R.mipmap.shangla : R.mipmap.xiala);//选中时
            // The selected row is blue with the shangla arrow only while expanded. When collapsed
            // it looks like any other row.
            helper.setTextColor(R.id.tv_name, expanded ? selectedColor : normalColor);//选中时
        } else {
            // 不选中
            helper.setImageResource(R.id.iv_icon, R.mipmap.xiala);//不选中
            helper.setTextColor(R.id.tv_name, normalColor);//不选中
        }
    }
}
