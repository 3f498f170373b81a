/*
 * Loads the home category tree of a given type and hands it to the view. Between the network call
 * and the main thread, each top-level item gets its children attached as sub-items, so the view
 * receives a ready two-level list. Failed responses pass through untouched and are not shown.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.CategoryContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Level0Item;
import com.solberen.carlifeuser.mvp.model.entity.Level1Item;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 主页分类
 */
public class HomeTypePresenter extends BasePresenter<CategoryContract.Model, CategoryContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public HomeTypePresenter(CategoryContract.Model model, CategoryContract.View2 rootView) {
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
     * 加载分类列表
     * @param type
     */
    public void loadHomeTypes(String type){
        // map sits after subscribeOn and before observeOn, so attachSubItems runs on the io thread
        // and the main-thread code sees only finished items.
        mModel.loadCategories(type)
                .subscribeOn(Schedulers.io())
                .map(HomeTypePresenter::attachSubItems)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler){
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<ArrayList<Level0Item>> response) {
                        if(response.isSuccess()) {
                            mRootView.setData(response.getData());
                        }
                    }
                });
    }

    /**
     * Copies every entry of each Level0Item's child category list into its sub-items, in order; a
     * category with two children ends up with those two as its sub-items. A null data list or
     * child list throws here, and that error reaches errorHandler.
     */
    private static BaseResponse attachSubItems(BaseResponse response) throws Exception {
        if(response.isSuccess()){
            ArrayList<Level0Item> list = (ArrayList<Level0Item>) response.getData();
            for (Level0Item level0 : list) {
                for (Level1Item level1 : level0.getChildCategoryList()) {
                    level0.addSubItem(level1);
                }
            }
        }
        return response;
    }

}
