/*
 * Shows a category list in an expandable adapter whose data comes from a presenter. Dagger builds
 * the presenter with a module bound to this view. initData installs an empty adapter and then asks
 * the presenter to load types for the "id" extra; the presenter hands the result back through
 * setData, which appends it.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.DaggerHomeTypeComponent;
import com.solberen.carlifeuser.di.module.HomeTypeModule;
import com.solberen.carlifeuser.mvp.contract.CategoryContract;
import com.solberen.carlifeuser.mvp.model.entity.Level0Item;
import com.solberen.carlifeuser.mvp.presenter.HomeTypePresenter;
import com.solberen.carlifeuser.mvp.ui.adapter.ExpandableCategoryAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

public class HomeTypeActivity extends BaseActivity<HomeTypePresenter> implements CategoryContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    ArrayList<MultiItemEntity> categories = new ArrayList<>();
    private ExpandableCategoryAdapter categoryAdapter;

    /**
     * Starts from AppManager's top activity, so a caller does not need to pass a context.
     */
    public static void show(String id) {
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(),HomeTypeActivity.class);
        intent.putExtra("id",id);
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * The mPresenter used in initData is supplied by this injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeTypeComponent
                .builder()
                .appComponent(appComponent)
                .homeTypeModule(new HomeTypeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts with no data; setData fills the list later.
        categoryAdapter = new ExpandableCategoryAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(categoryAdapter);
        mPresenter.loadHomeTypes(getIntent().getStringExtra("id"));
    }

    /**
     * A null message fails checkNotNull before the snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Appends rather than replaces, so each call adds its items after those already shown.
     */
    @Override
    public void setData(@Nullable ArrayList<Level0Item> data) {
        categoryAdapter.addData(data);
    }
}
