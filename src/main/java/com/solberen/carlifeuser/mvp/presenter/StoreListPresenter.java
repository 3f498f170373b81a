/*
 * Drives a paged store list. setupList() binds the adapter and click handlers and fixes the page
 * size. updateLocation(), refresh() and loadNextPage() adjust one shared JSON request and a page
 * counter, then call loadStores(), which sends the request through the model. A first-page result
 * replaces the adapter's data, a later page is appended, and the status view then switches between
 * empty and content. Tapping a row, or its tv_move_pro child, opens MerchantDetailsActivity with
 * that store's id.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.contract.StoreListContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Store;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.StoreWithProductsAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 描述：商家列表
 * ================================================
 */
public class StoreListPresenter extends BasePresenter<StoreListContract.Model, StoreListContract.View2> {

    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;

    /**
     * Page to request next. It starts at 1 and steps back by one when a later page fails, so the
     * next attempt asks for the same page again.
     */
    private int pageNo = 1; // 当前页
    /**
     * Page number treated as the first page: a response for it replaces the list instead of
     * appending to it.
     */
    private int defaultPage = 1;

    public String storeType = "0";

    /**
     * Sent as "sort" on every load. While it is still null, Gson's addProperty stores a JSON null
     * under that key.
     */
    public String sortType;
    public String categoryId;


    /**
     * A single request body reused across loads. addProperty replaces an existing key, so pageSize
     * from setupList and lng/lat from updateLocation stay in every later request until they are
     * overwritten.
     */
    private com.google.gson.JsonObject requestParams = new com.google.gson.JsonObject();
    private com.google.gson.JsonObject extraParams = new com.google.gson.JsonObject();
    /**
     * Starts with no data. setupList attaches it to the view, and every successful load fills or
     * extends it.
     */
    private StoreWithProductsAdapter storeAdapter = new StoreWithProductsAdapter(null);

    /**
     * Holds the last store opened through the tv_move_pro child; plain row taps do not update it.
     */
    private Store store;

    private double longitude;
    private double latitude;

    private CarStatusView statusView;

    public StoreListPresenter(StoreListContract.Model model, StoreListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references and requestParams after the base onDestroy(). Because requestParams
     * is then null, loadStores and updateLocation must not run after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

        requestParams = null;
    }

    /**
     * Has to run before any load. It stores the status view that response handling writes to, and
     * it sets the page size of 20 used by every request.
     */
    public void setupList(String categoryId, CarStatusView statusView) {
        this.categoryId = categoryId;
        this.statusView = statusView;

        requestParams.addProperty("pageSize", "20");

        mRootView.setAdapterList(storeAdapter);
        storeAdapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onMoveProClick(adapter, view, position));
        storeAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onMoveProClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
		// Reacts only to the tv_move_pro child view; taps on other child views do nothing.
		if (view.getId() == R.id.tv_move_pro) {
            store = storeAdapter.getData().get(position);
            MerchantDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), store.getStoreId());
		}
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        Store store = storeAdapter.getData().get(position);
        MerchantDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), store.getStoreId());
    }

    /**
     * Advances the page first, then loads. From page 2, for example, pageNo becomes 3; if that
     * request fails it falls back to 2, so the next call asks for 3 again.
     */
    public void loadNextPage() {
        pageNo++;
        this.loadStores();
    }

    public void refresh() {
        // Resetting to 1 matches defaultPage, so the result replaces the whole list rather than
        // being appended.
        pageNo = 1;
        this.loadStores();
    }

    /**
     * The coordinates stay in requestParams, so later refresh and next-page calls keep sending the
     * same place until this is called again.
     */
    public void updateLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;

        requestParams.addProperty("lng", longitude);
        requestParams.addProperty("lat", latitude);

        loadStores();
    }

    public void loadStores() {
        // sort, storeType, categoryId and pageNo are rewritten from the current fields on each
        // call, so earlier changes and any page rollback take effect here.
        requestParams.addProperty("sort", sortType);
        requestParams.addProperty("storeType", storeType);
        requestParams.addProperty("categoryId", categoryId);
        requestParams.addProperty("pageNo", pageNo);

        // The request runs on the io scheduler and results arrive on the main thread, where the
        // adapter and status view are touched. doOnError undoes a page advance, and doFinally
        // hides the loading indicator after success, error or disposal.
        mModel.loadStores(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> { if (pageNo > 1) pageNo--; })
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    StoreListPresenter.this.finishLoading();
                })
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<BaseList<Store>>) o);
                    }

                    @SuppressWarnings("unchecked")
                    public void handleResponse(BaseResponse<BaseList<Store>> response) {
                        if (response.isSuccess()) {
                            // pageNo 1 replaces the data; for example, pageNo 3 appends its stores
                            // after those already shown.
                            if (pageNo == defaultPage) {
                                storeAdapter.setNewData(response.getData().getList());
                            } else {
                                storeAdapter.addData((Collection) response.getData().getList());
                            }

                            // The check uses the adapter's total, so an empty later page still
                            // shows content when earlier pages had stores.
                            if (storeAdapter.getData().size() == 0) {
                                statusView.showEmpty();
                            } else {
                                statusView.showContent();
                            }

                        } else if (pageNo > 1) {
                            // A failed response on a later page rolls the counter back, while a
                            // failed first page keeps it at 1.
                            pageNo--;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Shows the empty state on an error only when no stores are listed.
                        if (storeAdapter.getData().size() == 0) {
                            statusView.showEmpty();
                        }
                    }
                });
    }

    private void finishLoading() throws Exception {
        mRootView.hideLoading();
    }
}
