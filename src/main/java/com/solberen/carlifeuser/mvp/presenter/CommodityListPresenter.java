/*
 * Loads one page of store products for a category and keyword, 20 per page, and hands the list to
 * the view. The public page field is the shared state: the caller advances it before loading more,
 * and this presenter steps it back by one when a later page fails, so the next request fetches
 * that page again. The loading indicator is hidden however the request ends.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StoreProductContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品列表
 */
public class CommodityListPresenter extends BasePresenter<StoreProductContract.Model, StoreProductContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;
    /**
     * Starts at 1 for the first load; the caller sets it before each later load. It is sent as it
     * is and never changed here.
     */
    public int page = 1;//当前页

    public CommodityListPresenter(StoreProductContract.Model model, StoreProductContract.View2 rootView) {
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
     * 加载商品
     * @param categoryId
     * @param keywords
     */
    public void loadCommodities(String categoryId, String keywords){
        // Example: page 3 is requested and the call errors or returns a non-success response, so
        // page drops to 2; a failed first page stays at 1. The error path (doOnError) and the
        // non-success branch in handleResponse are separate, so one failure steps back only once.
        mModel.loadStoreProducts(categoryId, keywords, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> { if (page > 1) page--; })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::onRequestFinished)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<StoreProduct>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseList<StoreProduct>> baseListBaseResponse) {
                        handleResponse(baseListBaseResponse);
                    }

                    public void handleResponse(BaseResponse<BaseList<StoreProduct>> response) {
                        if(response.isSuccess()) {
                            mRootView.setStoreProductList(response.getData().getList());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Run through doFinally, so it fires after success, after an error, or on disposal by the
     * lifecycle binding.
     */
    private void onRequestFinished() throws Exception {
        mRootView.hideLoading();
    }

}
