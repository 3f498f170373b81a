/*
 * Custom LinearLayout that inflates a title row into itself and exposes setters for the title text
 * and the hot-sale badge visibility.
 */
package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;

/**
 * 内容: 福利标题组件<br>
 */
public class BenefitCardTitleStyle extends LinearLayout {

    private TextView tv_title;

    public BenefitCardTitleStyle(Context context) {
        super(context);
    }

    /**
     * Only this constructor, used when inflating from XML, calls initView, so only views built
     * through it have tv_title and the inflated badge.
     */
    public BenefitCardTitleStyle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public BenefitCardTitleStyle(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.style_bene_fit, this);
        tv_title = findViewById(R.id.tv_title);

    }

    public void setData(String image) {
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title){
        tv_title.setText(title);
    }

    /**
     * 是否热售商品
     * @param is_huo 1：热售商品
     */
    public void setIsHuo(String is_huo){
        // The badge shows only for exactly "1"; any other value hides it, and null throws.
        if (is_huo.equals("1")){
            findViewById(R.id.iv_huo_s).setVisibility(VISIBLE);
        }else{
            findViewById(R.id.iv_huo_s).setVisibility(GONE);
        }
    }
}
