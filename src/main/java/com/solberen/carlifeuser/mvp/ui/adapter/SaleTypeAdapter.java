/*
 * Renders a category list where the row at selectedPosition has blue bold text on light grey with
 * the xiant drawable on its left. Every other row has dark normal text on white with no drawable.
 * Both branches set all four properties, so a recycled row never keeps the previous selection
 * styling.
 */
package com.solberen.carlifeuser.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.SaleType;

import java.util.List;

public class SaleTypeAdapter extends BaseQuickAdapter<SaleType, BaseViewHolder> {


    /**
     * Starts at 0, so the first category is highlighted before any tap; the caller must notify the
     * adapter after changing it.
     */
    public int selectedPosition = 0;

    private int selectedTextColor=Color.parseColor("#3072E9");
    private int textColor=Color.parseColor("#ff1b1b1b");
    private int selectedBackgroundColor=Color.parseColor("#f2f2f2");
    private int backgroundColor=Color.parseColor("#ffffff");

    public SaleTypeAdapter(List<SaleType> data) {
        super(R.layout.ad_sale_type, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SaleType item) {
        TextView textView=helper.getView(R.id.tv_title);
        textView.setText(item.getCategoryName());
        if(selectedPosition==helper.getAdapterPosition()){
            textView.setTextColor(selectedTextColor);
            textView.setBackgroundColor(selectedBackgroundColor);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xiant,0,0,0);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            textView.setTextColor(textColor);
            textView.setBackgroundColor(backgroundColor);
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


}
