/*
 * Lists the base_url_entries as radio buttons and keeps the checked indices in SpHelper. initData
 * adds one RadioButton per entry, labelled with the entry and its matching value from
 * base_url_entryValues. It then checks the indices SpHelper has stored for rg and rg_home. From
 * then on, each change in either group saves the new checked id through SpHelper.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.base.BaseActivity;

public class TestToolSettingActivity extends BaseActivity {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rg_home)
    RadioGroup rg_home;
    @BindView(R.id.cb_windows)
    CheckBox cbWindows;

    String defaultBaseUrl = "https://test-server.example";

    String[] baseUrlValues;

    SpHelper spUtils;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String[] entries = getResources().getStringArray(R.array.base_url_entries);
        baseUrlValues = getResources().getStringArray(R.array.base_url_entryValues);
        RadioButton child;
        // Each button's id is its array index, so the checked id saved later is the entry index.
        // base_url_entryValues must be at least as long as base_url_entries.
        for (int i = 0; i < entries.length; i++) {
            child = new RadioButton(getApplicationContext());
            // The height of 50 is in raw pixels, as LayoutParams take pixel values.
            child.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 50));
            child.setText(entries[i] + "(" + baseUrlValues[i] + ")");
            child.setId(i);
            rg.addView(child);
        }
        // SpHelper comes from the app component's extras under the kept "SpUtils" key.
        spUtils = (SpHelper) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).extras().get(IntelligentCache.getKeyOfKeep("SpUtils"));
        rg.check(spUtils.getHttpUrlIndex());
        rg_home.check(spUtils.getHttpUrlHomeIndex());
        // Listeners are attached after the initial check calls, so restoring the stored indices
        // does not save them again.
        rg.setOnCheckedChangeListener(this::onUrlChecked);
        rg_home.setOnCheckedChangeListener(this::onHomeChecked);
    }

    private void onUrlChecked(RadioGroup group, int checkedId) {
        spUtils.saveHttpUrlIndex(checkedId);
    }

    private void onHomeChecked(RadioGroup group, int checkedId) {
        spUtils.saveHttpUrlHomeIndex(checkedId);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_test_set; //这个 Activity 对应的布局文件
    }
}
