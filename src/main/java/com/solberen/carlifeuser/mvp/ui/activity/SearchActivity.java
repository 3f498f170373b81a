/*
 * Searches stores by keyword and shows the results as a paged list with pull-to-refresh and
 * load-more. One JsonObject, params, carries every request's fields. pageSize is set once, lat and
 * lng come from the location callback, and loadData rewrites pageNo and search before each call.
 * The keyboard search action, refresh and load-more all set pageNo and then call loadData, whose
 * subscriber either replaces or appends the adapter's list and then picks the content or empty
 * state. Tapping a child view of a row opens that store's detail page.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.LocationHelper;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.HomeNearby;
import com.solberen.carlifeuser.mvp.ui.adapter.HomeEightAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * desc: 搜索商家
 */
public class SearchActivity extends com.jess.arms.base.BaseActivity {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.car_status)
    CarStatusView car_status;
    @BindView(R.id.iv_close_search)
    ImageView ivCloseSearch;
    /**
     * Row list. openMerchantDetail indexes its data list by position, and the empty check counts
     * it.
     */
    private HomeEightAdapter adapter;
    /**
     * Page number sent as pageNo, starting at 1. It is incremented before a load-more request and
     * moved back by one when that request fails.
     */
    private int pageNo = 1;
    private JsonObject params;
    /**
     * Null until the first search action; refresh and load-more reuse whatever was last searched.
     */
    private String keyword;
    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * No extras are passed, so every search screen starts with an empty box and an empty list.
     */
    public static void show(Activity context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        params = new JsonObject();
        // Created with no list; rows only arrive through setNewData or addData in loadData's
        // subscriber.
        adapter = new HomeEightAdapter(getApplicationContext(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        // Set once and never touched by loadData, so every page request asks for 20 rows.
        params.addProperty("pageSize", 20);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> openMerchantDetail(adapter, view, position));
        // The location arrives asynchronously: until updateLocation runs, params has no lat or lng
        // keys, so an early search is sent without them.
        LocationHelper.getInstance().requestLocation(this::updateLocation);
        etSearch.requestFocus();
        etSearch.setOnEditorActionListener(this::onSearchAction);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text, and it is updated on
                // every edit.
                if (etSearch.getText().length() != 0) {
                    ivCloseSearch.setVisibility(View.VISIBLE);
                } else {
                    ivCloseSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box resets neither keyword nor the list; the last results stay
                // until a new search.
                etSearch.setText("");
                ivCloseSearch.setVisibility(View.GONE);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 2 is shown, pageNo becomes 3 before loadData runs, and a
                // failure puts it back to 2.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
        // Runs 500 ms later on the EditText's queue, after initData has returned.
        etSearch.postDelayed(() -> showKeyboard(), 500);
    }

    private void openMerchantDetail(BaseQuickAdapter adapter, View view, int position) {
        // Reads the field adapter; position indexes its current data list, which includes appended
        // pages.
        MerchantDetailsActivity.show(this, this.adapter.getData().get(position).getStoreId());
    }

    private void updateLocation(BDLocation location) {
        if (location != null) {
            params.addProperty("lat", location.getLatitude());
            params.addProperty("lng", location.getLongitude());
        } else {
            // Without a location fix the request still carries lat and lng, both 0.
            params.addProperty("lat", 0);
            params.addProperty("lng", 0);
        }
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard search key starts a search. Returning false for other actions lets the
        // EditText handle them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is captured here, so later edits change nothing until the next search
            // action.
            keyword = etSearch.getText().toString();
            pageNo = 1;
            // The loading view is shown only for a new search; refresh and load-more rely on the
            // refresh layout's own indicator.
            car_status.showLoading();
            loadData();
            DeviceUtils.hideSoftKeyboard(getApplicationContext(), view);
            return true;
        }
        return false;
    }

    private void showKeyboard() {
        DeviceUtils.showSoftKeyboard(getApplicationContext(), etSearch);
    }

    private void loadData() {
        // Overwrites the previous values in the shared params, so each request carries the current
        // page and keyword.
        params.addProperty("pageNo", pageNo);
        params.addProperty("search", keyword);
        // Sends the request on the io scheduler and delivers results on the main thread. doFinally
        // stops both refresh indicators after either success or error, and the subscription is
        // tied to this activity's lifecycle.
        appComponent.repositoryManager().obtainRetrofitService(ProductApi.class).searchHome(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).doFinally(() -> finishRefreshing()).
                compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber<BaseResponse<HomeNearby>>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(BaseResponse<HomeNearby> value) {
                handleResponse(value);
            }

            // Page 1 replaces the list and later pages append to it. A failed or data-less
            // response leaves the list as it was, and the empty state depends only on the
            // resulting list size.
            public void handleResponse(BaseResponse<HomeNearby> response) {
                if (response.isSuccess() && response.getData() != null) {
                    if (pageNo == 1) {
                        //是第一页, 此时为刷新
                        smartRefreshLayout.setEnableLoadMore(true);
                        adapter.setNewData(response.getData().getList());
                    } else {
                        //不是第一页, 此时为加载更多
                        adapter.addData((Collection) response.getData().getList());
                    }
                }
                //没有数据时显示空页面
                if (adapter.getData().size() == 0) {
                    car_status.showEmpty();
                    car_status.setBtnView();
                } else {
                    car_status.showContent();
                }
                //已到最后一页, 不再加载更多
                if (response.getData() != null && response.getData().getPages() == pageNo) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // A failed load-more moves pageNo back, so the next pull asks for the same page
                // again. Page 1 stays at 1.
                if (!(response.isSuccess() && response.getData() != null) && pageNo > 1) {
                    pageNo--;
                }
            }

            // A failed later page keeps the pages already listed; only a failed first page switches
            // to the empty state.
            @Override
            public void onError(Throwable t) {
                // Passes the error to the app's rxErrorHandler before adjusting the page state.
                super.onError(t);
                if (pageNo > 1) {
                    pageNo--;
                } else {
                    car_status.showEmpty();
                }
            }
        });
    }

    /**
     * Ends both indicators, because doFinally does not know which gesture started the request.
     */
    private void finishRefreshing() throws Exception {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including when a detail
        // page opens.
        DeviceUtils.hideSoftKeyboard(getApplicationContext(), etSearch);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }
}
