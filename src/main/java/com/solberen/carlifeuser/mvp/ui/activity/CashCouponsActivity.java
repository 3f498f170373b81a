/*
 * Shows one coupon whose id arrives through show(). initData styles the status bar and builds a
 * list whose adapter starts empty. It then requests quickMark for that id and fills the title,
 * contact text, time, price and the list of linked entries from the reply. Tapping an entry opens
 * its url in WebViewActivity. initData uses appComponent, so setupActivityComponent must have
 * stored it first.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.CashCoupons;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;


public class CashCouponsActivity extends BaseActivity {


    @BindView(R.id.tv_title_s)
    TextView tvTitleS;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_show_money)
    TextView tvShowMoney;
    /**
     * The id is read from the "id" extra that show() writes; a missing extra leaves it null, and
     * null is passed to the request.
     */
    private String couponId;
    private BaseQuickAdapter adapter;


    public static void show(Activity activity, String couponId) {
        Intent intent = new Intent(activity, CashCouponsActivity.class);
        intent.putExtra("id", couponId);
        ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component is kept so initData can reach the Retrofit service and the shared error
        // handler.
        this.appComponent = appComponent;
    }

    private AppComponent appComponent;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cash_coupons;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // statusBarView uses the view_top view in this layout as the status bar spacer.
        ImmersionBar.with(this)
                .statusBarView(R.id.view_top)
                .init();
        couponId = getIntent().getStringExtra("id");

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter starts with null data, which shows an empty list until the reply adds
        // entries; each row shows only the entry's name.
        adapter = new BaseQuickAdapter<CashCoupons.MapListBean, BaseViewHolder>(R.layout.ad_cash_coupons, null) {
            @Override
            protected void convert(BaseViewHolder helper, CashCoupons.MapListBean item) {
                helper.setText(R.id.tv_title, item.getName());
            }
        };
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Both numeric arguments are passed as 0.0; the reply is handled on the main thread and
        // stops with the activity's lifecycle.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .quickMark(couponId, 0.0, 0.0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleCouponResponse(baseResponse);
                    }

                    public void handleCouponResponse(BaseResponse<CashCoupons> baseEntity) {
                        if (baseEntity.isSuccess() && baseEntity.getData() != null) {
                            CashCoupons data = baseEntity.getData();
                            // Text views are set only when the reply succeeds with data; on
                            // failure they keep their layout contents.
                            tvTitleS.setText(data.getProductName());
                            tvMsg.setText(data.getConcat());
                            tvTime.setText(data.getTime());
                            // addData appends, so the entries from this single request make up the
                            // whole list.
                            adapter.addData(baseEntity.getData().getMapList());
                            // Price "10" shows as "-10元"; an invalid price hides the view instead
                            // of showing "-null元".
                            if (AppUtils.isValidString(data.getPrice())) {
                                tvShowMoney.setText("-" + data.getPrice() + "元");
                            } else {
                                tvShowMoney.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go only to the shared handler; no toast is shown here.
                        super.onError(t);
                    }
                });

    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // The row is read from the adapter field rather than the callback argument, and each row
        // is cast to MapListBean because the adapter is raw.
        WebViewActivity.show(this, ((CashCoupons.MapListBean) adapter.getData().get(position)).getUrl(), 0);
    }


}
