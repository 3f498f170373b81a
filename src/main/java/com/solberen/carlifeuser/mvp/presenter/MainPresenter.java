/*
 * Sets up the Baidu map SDK and shows the home promotion at most once per day of the month.
 * checkHomePromotion compares today's day of month with the day stored through SpHelper, and asks
 * for home data only when they differ. The stored day is updated only when a promotion with a
 * valid image URL is actually shown.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.contract.HomeContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Home;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 首页
 */
public class MainPresenter extends BasePresenter<HomeContract.Model, HomeContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public MainPresenter(HomeContract.Model model, HomeContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 初始化
     */
    public void init() {
        initBaiduSdk();
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduSdk() {
        // The SDK is initialized with the application context before the coordinate type is set to
        // BD09LL.
        SDKInitializer.initialize(application);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * 加载首页数据
     */
    public void checkHomePromotion(){
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int savedDay = SpHelper.getInstance(application).getHomePromotionDay();
        // Example: with stored day 5, a call on day 5 skips the request and a call on day 6 sends
        // it. A response without a valid image URL saves nothing, so the next call asks again.
        if (today != savedDay) {
            mModel.loadHome()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<Home>>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse<Home> homeBaseResponse) {
                            handleResponse(homeBaseResponse);
                        }

                        public void handleResponse(BaseResponse<Home> response) {
                            if(response.isSuccess()) {
                                if(response.getData() != null) {
                                    if(AppUtils.isValidString(response.getData().getImgUrl())) {
                                        // The day is read again here instead of reusing today, so
                                        // the saved value matches the moment the promotion is
                                        // actually shown.
                                        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                                        SpHelper.getInstance(application).saveHomePromotionDay(day);
                                        mRootView.homePromotion(response.getData());
                                    }
                                }
                            }
                        }
                    });
        }

    }
}
