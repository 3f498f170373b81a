/*
 * Presenter-driven payment-success screen. A list header shows the paid product's name and price
 * with go-use and look-order actions, and below it a two-column grid of mall items is loaded from
 * the presenter twenty per page. Pull-to-refresh resets pageNum to 1 and load-more raises it. The
 * presenter callbacks setDataValue and setOnfin read pageNum to choose between replacing and
 * appending data and between the two finish calls. The usage query runs once at start and again on
 * a go-use tap, when shouldJumpSale makes its result also navigate.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.OrderCompletedComponentImpl;
import com.solberen.carlifeuser.di.module.OrderCompletedModule;
import com.solberen.carlifeuser.mvp.contract.OrderListContract;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.solberen.carlifeuser.mvp.presenter.OrderCompletedPresenter;
import com.solberen.carlifeuser.mvp.ui.adapter.SopMallListAdapter;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 功能详述: 车生活订单支付成功页
 */
public class OrderCompletedActivity extends BaseActivity<OrderCompletedPresenter> implements OrderListContract.View2 {

    /**
     * Its header view holds the order summary and both action buttons; item clicks read URLs from
     * its data list.
     */
    public SopMallListAdapter sopAdapter1;

    private OrderPay orderPay;

    private LoadingPopupView loadingPopup;

    /**
     * Stays false for the startup usage query so the result only reveals the button; set true by a
     * go-use tap so the next result also opens the sale page.
     */
    private boolean shouldJumpSale;

    /**
     * Shared by the requests and the presenter callbacks. For example, after two load-mores it is
     * 3, so results are appended and finishLoadMore is called; a refresh sets it to 1, so the next
     * result replaces the list.
     */
    private int pageNum = 1;

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Found inside the inflated header rather than bound by Butter Knife, because the header is
     * not part of the activity layout.
     */
    private TextView goUseView;

    public static void show(Activity activity, OrderPay orderPay) {
        Intent intent = new Intent(activity, OrderCompletedActivity.class);
        intent.putExtra("orderPay", orderPay);
        activity.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_completed;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

        // Builds the Dagger component, with this activity as the module's view, and injects
        // mPresenter, which initData uses at once.
        OrderCompletedComponentImpl.builder().appComponent(appComponent).orderCompletedModule(new OrderCompletedModule(this)).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderPay = getIntent().getParcelableExtra("orderPay");

        // Requests page 1 with 20 items per page; the same size is used for refresh and load-more.
        mPresenter.loadSopMallList(pageNum, 20);

        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("正在加载中");

        sopAdapter1 = new SopMallListAdapter(null, getApplicationContext());
        View headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_head, null);
        sopAdapter1.addHeaderView(headView);

        TextView tvName = headView.findViewById(R.id.tv_name);
        TextView tvMoney = headView.findViewById(R.id.tv_money);
        goUseView = headView.findViewById(R.id.tv_go_use);

        // Appending "" forces the CharSequence overload of setText, so a numeric value is never
        // taken as a string resource id.
        if (orderPay != null) {
            tvName.setText(orderPay.getProductName() + "");
            tvMoney.setText(orderPay.getPrice() + "");
        }
        // The first usage query runs with shouldJumpSale false, so its result can only reveal
        // goUseView.
        mPresenter.loadUserProduct(orderPay.getOrderId());

        goUseView.setOnClickListener(v -> onGoUseClicked(v));
        headView.findViewById(R.id.tv_look_order).setOnClickListener(v -> onLookOrderClicked(v));

        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(sopAdapter1);

        // Each handler sets pageNum before requesting, because the callbacks read it to decide how
        // to apply the result.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                mPresenter.loadSopMallList(pageNum, 20);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.loadSopMallList(pageNum, 20);
            }
        });

        // Opens the tapped item's H5 URL in WebViewActivity.
        sopAdapter1.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onSopItemClicked(adapter, view, position));
    }

    private void onGoUseClicked(View view) {
        loadingPopup.show();
        if (orderPay != null) {
            shouldJumpSale = true;
            mPresenter.loadUserProduct(orderPay.getOrderId());
        }
    }

    /**
     * The presenter verifies the order, and entryOrderDetails below opens the details screen when
     * it is called back.
     */
    private void onLookOrderClicked(View view) {
        if (orderPay != null) {
            loadingPopup.show();
            mPresenter.verifyOrderStatus(orderPay.getOrderId());
        }
    }

    private void onSopItemClicked(BaseQuickAdapter adapter, View view, int position) {
        WebViewActivity.show(this, sopAdapter1.getData().get(position).getH5Url(), 0);
    }

    @Override
    public void showLoading() {

    }

    /**
     * showLoading is empty, so the popup only appears through the two click handlers; here it is
     * dismissed after a 300 ms delay.
     */
    @Override
    public void hideLoading() {
        loadingPopup.delayDismiss(300L);
    }

    @Override
    public void showMessage(String message) {
        // Throws at once on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Page 1 replaces the adapter's data, so a refresh drops earlier pages; later pages are
     * appended.
     */
    @Override
    public void setDataValue(ArrayList<SopMallList> msg) {
        if (pageNum == 1) {
            sopAdapter1.setNewData((List) msg);
        } else {
            sopAdapter1.addData((Collection) msg);
        }
    }

    /**
     * Uses the same pageNum test as setDataValue, so the finish call matches the gesture that
     * started the load.
     */
    @Override
    public void setOnfin() {
        if (pageNum == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setQueryOrderUserProduct(NoResult msg) {
        // The same rule as the other success screen: a name of "1" reveals the button, and the
        // sale page opens only after a go-use tap and a value that AppUtils.isValidString accepts.
        if (msg.getName().equals("1")) {
            goUseView.setVisibility(View.VISIBLE);
            if (shouldJumpSale) {
                if (AppUtils.isValidString(msg.getValue())) {
                    // 打开详情页
                    SaleDetailsActivity.show(this, msg.getValue());
                } else {
                    ToastUtils.showToast("操作失败，请重试");
                }
            }
        }
    }

    @Override
    public void entryOrderDetails() {
        OrderDetailsActivity.show(this, orderPay.getOrderId());
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Closes the order-confirm and pay screens before finishing, so back from here does not return
     * to them.
     */
    @Override
    public void onBackPressed() {
        AppManager.getAppManager().killActivity(OrderConfirmActivity.class);
        AppManager.getAppManager().killActivity(PayActivity.class);

        finish();
    }
}
