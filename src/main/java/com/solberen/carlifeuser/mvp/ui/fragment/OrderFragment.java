/*
 * Shows a paged order list filtered by the position and type arguments, with pull-to-refresh,
 * load-more and per-row actions. loadOrders() picks the normal order list when type is 1 and the
 * refund list otherwise. It replaces the rows for page 1 or appends them for later pages, and
 * rolls pageNo back when a later page fails. The option button on each row is dispatched by its
 * displayed text to payment, delete, confirm receipt or details; delete and confirm remove the row
 * once the server reports success. selectedPosition remembers the row opened for details, so
 * resetSelectedPosition() can later remove it.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.Order;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.ui.adapter.OrderAdapter;
import com.solberen.carlifeuser.mvp.ui.activity.OrderDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.PayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderFragment extends BaseFragment {
    private AppComponent appComponent;
    private OrderAdapter orderAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Never reassigned in this class, so every list request sends an empty keyword.
     */
    private String keyword = "";
    /**
     * One-based page most recently requested. Refresh resets it to 1, load-more raises it, and it
     * is lowered again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Forwarded unchanged as the third argument of both list calls.
     */
    private int position;
    /**
     * Adapter index of the row opened for details, or -1 when no row is pending removal.
     */
    private int selectedPosition = -1;
    /**
     * The default 1 is overwritten by the argument in initData(Bundle).
     */
    private int type = 1;

    /**
     * Create it only through this method: initData(Bundle) reads both values from getArguments().
     */
    public static OrderFragment newInstance(int position, int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    // Keeps the app component for service and error handler access
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    // Inflates the fragment layout
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    // Sets up the list, the listeners and starts the first refresh
    @Override
    public void initData(Bundle savedInstanceState) {
        this.position = getArguments().getInt("position");
        this.type = getArguments().getInt("type");
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; rows come only from the list responses.
        this.orderAdapter = new OrderAdapter(this.mContext, null);
        this.recyclerView.setAdapter(this.orderAdapter);
        // Item taps record selectedPosition before opening details, and resetSelectedPosition()
        // later relies on that value.
        this.orderAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (quickAdapter, view, itemPosition) -> onItemClick(quickAdapter, view, itemPosition));
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        this.orderAdapter.setEmptyView(empty);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderFragment.this.onEmptyClick(view);
            }
        });
        // Child clicks arrive with the adapter index of their row, which delete and confirm
        // receipt later remove.
        this.orderAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (quickAdapter, view, itemPosition) -> onItemChildClick(quickAdapter, view, itemPosition));
        this.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                OrderFragment orderFragment = OrderFragment.this;
                // Example: with page 2 loaded, this requests page 3; a failed reply sets pageNo
                // back to 2.
                orderFragment.pageNo = orderFragment.pageNo + 1;
                OrderFragment.this.loadOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                OrderFragment.this.pageNo = 1;
                OrderFragment.this.loadOrders();
            }
        });
        // There is no direct load here: autoRefresh triggers onRefresh, which sets pageNo to 1 and
        // calls loadOrders().
        this.smartRefreshLayout.autoRefresh();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
        this.selectedPosition = itemPosition;
        OrderDetailsActivity.show(getActivity(), ((Order) adapter.getItem(itemPosition)).getOrderId());
    }

    private void onEmptyClick(View view) {
        // Goes through autoRefresh, so the reload always restarts at page 1.
        this.smartRefreshLayout.autoRefresh();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int itemPosition) {
        if (view.getId() == R.id.tv_option) {
            String option = ((TextView) view).getText().toString();
            // The order comes from the button's tag rather than from the adapter's list, so the
            // tag must hold an Order for the cast to succeed.
            Order order = (Order) view.getTag();
            // Only the tv_option child is handled, and its text decides the action. The four
            // labels map, in order, to paying, deleting, confirming receipt and viewing details;
            // any other text does nothing.
            if (option.equals("去支付")) {
                // Builds the payment request from the order's id, price, end time and product
                // name. The end time goes into the seconds field.
                OrderPay orderPay = new OrderPay();
                orderPay.setOrderId(order.getOrderId());
                orderPay.setPrice(order.getOrderPrice());
                orderPay.setSecond(order.getEndTime());
                orderPay.setProductName(order.getProductName());
                PayActivity.show(getActivity(), orderPay);
            } else if (option.equals("删除")) {
                deleteOrder(order.getOrderId(), itemPosition);
            } else if (option.equals("确认收货")) {
                confirmReceipt(order.getOrderId(), itemPosition);
            } else if (option.equals("查看详情")) {
                // Recorded the same way as for a plain item tap, which makes this row the one
                // resetSelectedPosition() removes.
                this.selectedPosition = itemPosition;
                OrderDetailsActivity.show(getActivity(), order.getOrderId());
            }
        }
    }

    /**
     * Sends a confirm-receipt request, and does nothing if setupFragmentComponent has not yet
     * supplied the component. On success, while the fragment is still attached, it removes the row
     * at the index captured at click time and shows the server's message. A failed reply leaves
     * the list as it is.
     */
    private void confirmReceipt(String orderId, final int itemPosition) {
        if (this.appComponent != null) {
            this.appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).confirmReceipt(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(this.appComponent.rxErrorHandler()) {
                @Override
                public void onNext(BaseResponse<NoResult> baseResponse) {
                    handleResponse(baseResponse);
                }

                public void handleResponse(BaseResponse<NoResult> response) {
                    if (response.isSuccess() && OrderFragment.this.getActivity() != null) {
                        OrderFragment.this.orderAdapter.remove(itemPosition);
                        ToastUtils.showToast(OrderFragment.this.getActivity(), response.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Follows the same flow as confirmReceipt but calls deleteOrder. The row at the captured index
     * is removed, and the server message shown, only after a successful reply while the fragment
     * is attached.
     */
    private void deleteOrder(String orderId, final int itemPosition) {
        if (this.appComponent != null) {
            this.appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).deleteOrder(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(this.appComponent.rxErrorHandler()) {
                @Override
                public void onNext(BaseResponse<NoResult> baseResponse) {
                    handleResponse(baseResponse);
                }

                public void handleResponse(BaseResponse<NoResult> response) {
                    if (response.isSuccess() && OrderFragment.this.getActivity() != null) {
                        OrderFragment.this.orderAdapter.remove(itemPosition);
                        ToastUtils.showToast(OrderFragment.this.getActivity(), response.getMsg());
                    }
                }
            });
        }
    }

    public void loadOrders() {
        if (this.appComponent != null) {
            // type 1 reads the normal order list and any other value reads the refund list. Both
            // branches request pages of 20 and handle the reply in the same way.
            if (this.type == 1) {
                this.appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).getOrderList(this.pageNo, 20, this.position, this.keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> finishRefreshing()).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<Order>>>(this.appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<BaseList<Order>> baseListBaseResponse) {
                        handleResponse(baseListBaseResponse);
                    }

                    public void handleResponse(BaseResponse<BaseList<Order>> response) {
                        // A successful reply replaces the rows on page 1 and appends them on later
                        // pages. A failure on a later page undoes the increment, so the next
                        // load-more asks for the same page again. A detached fragment is treated
                        // like a failure.
                        if (response.isSuccess() && OrderFragment.this.getActivity() != null) {
                            if (OrderFragment.this.pageNo == 1) {
                                OrderFragment.this.orderAdapter.setNewData(response.getData().getList());
                            } else {
                                OrderFragment.this.orderAdapter.addData((Collection<Order>) response.getData().getList());
                            }
                        } else if (OrderFragment.this.pageNo > 1) {
                            OrderFragment.this.pageNo--;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The shared error handler reports the error first; only the page counter
                        // is restored here.
                        if (OrderFragment.this.pageNo > 1) OrderFragment.this.pageNo--;
                    }
                });
            } else {
                // Refund branch; finishRefreshingSecond does the same work as finishRefreshing.
                this.appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).getRefundOrderList(this.pageNo, 20, this.position, this.keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> finishRefreshingSecond()).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseList<Order>>>(this.appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<BaseList<Order>> baseListBaseResponse) {
                        handleResponse(baseListBaseResponse);
                    }

                    public void handleResponse(BaseResponse<BaseList<Order>> response) {
                        if (response.isSuccess() && OrderFragment.this.getActivity() != null) {
                            if (OrderFragment.this.pageNo == 1) {
                                OrderFragment.this.orderAdapter.setNewData(response.getData().getList());
                            } else {
                                OrderFragment.this.orderAdapter.addData((Collection<Order>) response.getData().getList());
                            }
                        } else if (OrderFragment.this.pageNo > 1) {
                            OrderFragment.this.pageNo--;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (OrderFragment.this.pageNo > 1) OrderFragment.this.pageNo--;
                    }
                });
            }
        }
    }

    /**
     * Runs through doFinally after either success or error. The null check covers a view field
     * already cleared by unbinding, and both finish calls run because one request serves both
     * refresh and load-more.
     */
    private void finishRefreshing() throws Exception {
        SmartRefreshLayout refreshLayout = this.smartRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            this.smartRefreshLayout.finishLoadMore();
        }
    }

    private void finishRefreshingSecond() throws Exception {
        SmartRefreshLayout refreshLayout = this.smartRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            this.smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Removes the row recorded by the last details tap and clears the mark, so repeated calls
     * remove at most one row. With -1 it does nothing.
     */
    public void resetSelectedPosition() {
        if (this.selectedPosition != -1) {
            this.orderAdapter.remove(this.selectedPosition);
            this.selectedPosition = -1;
        }
    }
}
