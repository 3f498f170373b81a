/*
 * Opens a city screen and, on start, requests the city list through ProductApi.getHomeCity. The
 * request runs on an IO thread, is observed on the main thread and ends with the activity's
 * lifecycle. The reply is passed to handleNearbyResponse, typed as HomeNearby. initData relies on
 * setupActivityComponent having stored appComponent first.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.HomeNearby;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CitySelectionActivity extends BaseActivity {

    public static void show(Activity activity) {
        ArmsUtils.startActivity(activity, new Intent(activity, CitySelectionActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_city_selection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // appComponent must already hold the component given to setupActivityComponent, or this
        // call throws.
        appComponent.repositoryManager().obtainRetrofitService(ProductApi.class)
                .getHomeCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CitySelectionActivity::onFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                        // The untyped response is passed to a method typed
                        // BaseResponse<HomeNearby>, so its data is read as HomeNearby without a
                        // check.
                        handleNearbyResponse(baseResponse);
                    }

                    public void handleNearbyResponse(BaseResponse<HomeNearby> baseResponse) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * It is static because it uses no instance state. It declares Exception to match the Action
     * signature that doFinally expects.
     */
    private static void onFinally() throws Exception {

    }

    private AppComponent appComponent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
