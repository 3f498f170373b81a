/*
 * Searches the user's orders by keyword and lists the results with paging. The launching intent
 * sets type and status: type 1 queries the normal order list, and any other type queries the
 * refund order list filtered by status. A keyboard search stores the keyword and loads page 1.
 * Pull to refresh reloads page 1, and load more increments pageNum. loadOrders replaces the list
 * on page 1 and appends on later pages. Tapping a row or one of its child views opens that order's
 * details.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Order;
import com.solberen.carlifeuser.mvp.ui.adapter.OrderAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 1 selects the normal order list; any other value, including the default 0, selects the
     * refund order list.
     */
    private int type;
    /**
     * Sent only with the refund list query.
     */
    private int status;
    /**
     * Starts empty, so a pull to refresh before any search queries with an empty keyword.
     */
    private String keyword = "";

    private com.jess.arms.di.component.AppComponent appComponent;
    private OrderAdapter adapter;
    /**
     * Page to request next. It is set to 1 for a new search or a refresh, and raised by load more.
     */
    private int pageNum = 1;

    public static void show(Activity activity, int type, int status) {
        Intent intent = new Intent(activity, OrderSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        // After a 128 ms delay it focuses the search field and shows the keyboard. The task runs
        // on the Timer's own thread, so the view calls are posted to the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                OrderSearchActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        etSearch.requestFocus();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etSearch, 0);
                    }
                });
            }
        }, 128);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the empty view is shown, with its tv_en child hidden, until results
        // arrive.
        adapter = new OrderAdapter(getApplicationContext(), null);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_view, null);
        emptyView.findViewById(R.id.tv_en).setVisibility(View.INVISIBLE);
        adapter.setEmptyView(emptyView);
        // A tap on a row and a tap on a row's child view both open the details of the same order.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (quickAdapter, itemView, position) -> {
            onItemClick(quickAdapter, itemView, position);
        });
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (quickAdapter, itemView, position) -> {
            onItemChildClick(quickAdapter, itemView, position);
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is made. If the request fails, doOnError rolls it
                // back; for example, a failed page 3 leaves pageNum at 2, so the next load more
                // asks for 3 again.
                pageNum++;
                loadOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadOrders();
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            return onSearchAction(v, actionId, event);
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Order order = (Order) adapter.getItem(position);
        OrderDetailsActivity.show(this, order.getOrderId());
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Order order = (Order) adapter.getItem(position);
        OrderDetailsActivity.show(this, order.getOrderId());
    }

    /**
     * Only the search action is handled. The keyword is stored even when it is empty or invalid;
     * in that case no load starts, but a later refresh queries with it. Either way the keyboard is
     * hidden.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etSearch.getText().toString();
            if (AppUtils.isValidString(keyword)) {
                // 执行发送数据操作
                pageNum = 1;
                loadOrders();
            }
            DeviceUtils.hideSoftKeyboard(OrderSearchActivity.this, view);
            return true;
        }
        return false;
    }

    /**
     * Requests 20 orders per page. The type 1 branch passes a fixed 0 where the refund branch
     * passes status.
     */
    private void loadOrders() {
        if (type == 1) {
            appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).getOrderList(pageNum, 20, 0, keyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> { if (pageNum > 1) pageNum--; })
                    .doFinally(() -> finishRefreshing())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<Order>>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<BaseList<Order>> response) {
                            handleResponse(response);
                        }

                        public void handleResponse(BaseResponse<BaseList<Order>> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                // Page 1 replaces the rows and later pages append. A failed or
                                // empty-bodied response clears every row, including earlier pages.
                                if (pageNum == 1) {
                                    adapter.setNewData(response.getData().getList());
                                } else {
                                    adapter.addData((Collection) response.getData().getList());
                                }
                            } else {
                                // Clears the adapter's backing list in place and then notifies it,
                                // which brings back the empty view.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }

                        }
                    });
        } else {
            appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).getRefundOrderList(pageNum, 20, status, keyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> { if (pageNum > 1) pageNum--; })
                    .doFinally(() -> finishLoadingMore())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<Order>>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<BaseList<Order>> response) {
                            handleResponse(response);
                        }

                        public void handleResponse(BaseResponse<BaseList<Order>> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                if (pageNum == 1) {
                                    adapter.setNewData(response.getData().getList());
                                } else {
                                    adapter.addData((Collection) response.getData().getList());
                                }
                            } else {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request. The
     * null check covers a callback that runs after the views are unbound.
     */
    private void finishRefreshing() throws Exception {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Does the same as finishRefreshing; it is used as the doFinally action of the refund list
     * branch.
     */
    private void finishLoadingMore() throws Exception {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        DeviceUtils.hideSoftKeyboard(OrderSearchActivity.this, etSearch);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_order;
    }
}
