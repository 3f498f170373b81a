/*
 * Displays the text passed in by the caller: show puts it in the intent under "content", and
 * initData sets it on tvContent.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.jess.arms.base.BaseActivity;

/**
 * 续费规则页面
 */
public class BenefitCardRuleActivity extends BaseActivity {
    /**
     * 返回
     */
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;

    /**
     * 标题
     */
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    /**
     * 右侧标题
     */
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 内容
     */
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String content;

    /**
     * Left empty because this screen makes no requests and doesn't need the component.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    /**
     * The text travels as an intent extra. It must be passed here because initData reads nothing
     * else.
     */
    public static void show(Activity context, String content) {
        Intent intent = new Intent(context, BenefitCardRuleActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_benefit_card_rule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        content = getIntent().getStringExtra("content");
        // If no content was passed, getStringExtra returns null and the text view shows as empty.
        tvContent.setText(content);
    }

}
