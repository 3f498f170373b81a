/*
 * Searches and pages a product list shown in a two-column grid, keeping the loaded items in one
 * list that the adapter displays. A single JSON request object is reused: pageSize 20 is set once
 * in the constructor, and each call overwrites pageNo (the search also sets productName) before
 * passing the object to the model's list request. initAdapter must run before any results arrive,
 * since both result handlers append to sopMallList and notify the adapter. Page 1 results replace
 * the list, and later pages append to it.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.contract.RedeemListContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.solberen.carlifeuser.mvp.ui.adapter.SopMallListAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchShoppingPresenter extends BasePresenter<RedeemListContract.Model, RedeemListContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;
    /**
     * Created in initAdapter over sopMallList, so the adapter and this presenter read and write
     * the same list object.
     */
    private SopMallListAdapter adapter;
    private View emptyView;
    /**
     * Page currently requested. loadProducts moves it and steps it back on failure, and the result
     * handlers check for 1 to decide whether to clear the list first.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Shared request body. addProperty replaces an existing member of the same name, so the latest
     * pageNo and productName win, and a productName set by searchProducts stays in later
     * loadProducts requests.
     */
    private JsonObject requestParams;
    private ArrayList<SopMallList> sopMallList;

    @Inject
    public SearchShoppingPresenter(RedeemListContract.Model model, RedeemListContract.View2 rootView) {
        super(model, rootView);
        this.requestParams = new JsonObject();
        this.requestParams.addProperty("pageSize", Integer.valueOf(this.pageSize));
        this.sopMallList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.requestParams = null;
    }

    /**
     * Builds the adapter on sopMallList, sets a two-column GridLayoutManager on the view's
     * RecyclerView, attaches the adapter and forwards item clicks to onItemClick.
     */
    public void initAdapter() {
        this.adapter = new SopMallListAdapter(this.sopMallList, this.mApplication);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(this.mRootView.getRecycler(), new GridLayoutManager(this.mApplication, 2));
        this.mRootView.getRecycler().setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (quickAdapter, view, position) -> {
            onItemClick(quickAdapter, view, position);
        });
    }

    /**
     * Uses the clicked position to index the adapter's data and hands that item's H5 url to the
     * view's entryDetail.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
        this.mRootView.entryDetail(((SopMallList) this.adapter.getData().get(position)).getH5Url());
    }

    /**
     * Starts a fresh search for key from page 1. pageNo is reset before the key check, so even a
     * rejected key leaves it at 1. When AppUtils.isValidString rejects the key, only a toast is
     * shown and no request is sent.
     */
    public void searchProducts(String key) {
        this.pageNo = 1;
        if (!AppUtils.isValidString(key)) {
            ToastUtils.showToast(this.mApplication, "搜索关键字不能为空");
            return;
        }
        this.requestParams.addProperty("pageNo", Integer.valueOf(this.pageNo));
        this.requestParams.addProperty("productName", key);
        ((RedeemListContract.Model) this.mModel).loadSopMallList(this.requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterSearch()).subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<SopMallList>>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ArrayList<SopMallList>> response) {
                handleSearchResult(response);
            }

            public void handleSearchResult(BaseResponse<ArrayList<SopMallList>> response) {
                // An unsuccessful search response changes neither the list nor pageNo.
                if (response.isSuccess()) {
                    if (SearchShoppingPresenter.this.pageNo == 1) {
                        SearchShoppingPresenter.this.sopMallList.clear();
                    }
                    SearchShoppingPresenter.this.sopMallList.addAll(response.getData());
                    SearchShoppingPresenter.this.adapter.notifyDataSetChanged();
                    // The empty view is inflated and attached only once, after the first
                    // successful search, with tv_en made invisible.
                    if (SearchShoppingPresenter.this.emptyView == null) {
                        SearchShoppingPresenter.this.emptyView = LayoutInflater.from(SearchShoppingPresenter.this.mApplication).inflate(R.layout.empty_view, null);
                        SearchShoppingPresenter.this.emptyView.findViewById(R.id.tv_en).setVisibility(View.INVISIBLE);
                        SearchShoppingPresenter.this.adapter.setEmptyView(SearchShoppingPresenter.this.emptyView);
                    }
                }
            }
        });
    }

    /**
     * Called from doFinally, so loading is hidden after the search ends in any way.
     */
    private void hideLoadingAfterSearch() throws Exception {
        this.mRootView.hideLoading();
    }

    /**
     * reset true reloads page 1, and false asks for the next page. pageNo advances before the
     * request and goes back if that page fails.
     */
    public void loadProducts(boolean reset) {
        // With reset the page goes back to 1 and the list will be replaced. Otherwise the next
        // page is requested; for example, 2 becomes 3.
        if (reset) {
            this.pageNo = 1;
        } else {
            this.pageNo++;
        }
        this.requestParams.addProperty("pageNo", Integer.valueOf(this.pageNo));
        ((RedeemListContract.Model) this.mModel).loadSopMallList(this.requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterLoad()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<SopMallList>>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<ArrayList<SopMallList>> response) {
                handleLoadResult(response);
            }

            // On success, page 1 replaces the list and later pages append. An unsuccessful
            // response steps pageNo back, so after page 3 fails the counter returns to 2, and the
            // next loadProducts(false) asks for page 3 again.
            public void handleLoadResult(BaseResponse<ArrayList<SopMallList>> response) {
                if (response.isSuccess()) {
                    if (SearchShoppingPresenter.this.pageNo == 1) {
                        SearchShoppingPresenter.this.sopMallList.clear();
                    }
                    SearchShoppingPresenter.this.sopMallList.addAll(response.getData());
                    SearchShoppingPresenter.this.adapter.notifyDataSetChanged();
                } else if (SearchShoppingPresenter.this.pageNo > 1) {
                    SearchShoppingPresenter.this.pageNo--;
                }
            }

            // A stream error is first passed to the error handler through super. It then undoes
            // the page advance the same way, never going below 1.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (SearchShoppingPresenter.this.pageNo > 1) SearchShoppingPresenter.this.pageNo--;
            }
        });
    }

    /**
     * Called from doFinally, so loading is hidden after each page request ends in any way.
     */
    private void hideLoadingAfterLoad() throws Exception {
        this.mRootView.hideLoading();
    }
}
