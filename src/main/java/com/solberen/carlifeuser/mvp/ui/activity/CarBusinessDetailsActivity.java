/*
 * A details screen with a layout and a presenter but no data of its own. initData and the loading
 * callbacks are empty. setupActivityComponent injects the presenter through a Dagger component
 * whose module receives this view. The View2 methods let the presenter show snackbar messages,
 * start other activities or close this one.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.DaggerCarBusinessDetailsComponent;
import com.solberen.carlifeuser.di.module.CarBusinessDetailsModule;
import com.solberen.carlifeuser.mvp.contract.SimpleContract;
import com.solberen.carlifeuser.mvp.presenter.CarBusinessDetailsPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class CarBusinessDetailsActivity extends BaseActivity<CarBusinessDetailsPresenter> implements SimpleContract.View2 {

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_business_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public void launchActivity(Intent intent) {
        // A null intent fails here, before ArmsUtils tries to start it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is built with this activity as the view, so the injected presenter holds this
        // screen as its view.
        DaggerCarBusinessDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .carBusinessDetailsModule(new CarBusinessDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * No extras are passed, so the screen opens the same way for every caller.
     */
    public static void show(Activity activity) {
        ArmsUtils.startActivity(activity, CarBusinessDetailsActivity.class);
    }
}
