/*
 * Shows a coupon's rule text, passed in the "value" extra, in the tv_text view. It has no
 * injection and no other state.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.jess.arms.base.BaseActivity;

public class SaleRuleActivity extends BaseActivity {

    public static void show(Activity activity, String concat) {
        Intent intent = new Intent(activity, SaleRuleActivity.class);
        intent.putExtra("value",concat);
        // Unlike the other screens here, it starts through the plain Activity call rather than
        // ArmsUtils.
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the same "value" key that show() writes.
        String concat = getIntent().getStringExtra("value");
        TextView textView = findViewById(R.id.tv_text);
        textView.setText(concat);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sale_rule;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }
}
