/*
 * Shows the totals of one user's interest card. The id passed to show() is read in initData, the
 * list is prepared, and loadTotalCost fetches the totals on an IO thread and fills the views on
 * the main thread. carStatus works as a three-state switch: loading at start, content on a
 * successful response and empty on failure; its retry button reruns the same request.
 * appComponent, stored by setupActivityComponent, supplies both the Retrofit service and the
 * shared error handler, so it must be set before any request runs.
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

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.TotalCost;
import com.solberen.carlifeuser.mvp.ui.adapter.EquityTotalAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.solberen.carlifeuser.mvp.ui.widget.EquityCardTotalCostView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EquityCardTotalActivity extends BaseActivity {

    @BindView(R.id.car_status)
    CarStatusView carStatus;
    @BindView(R.id.equity_card_view_total_cost)
    EquityCardTotalCostView equityCardViewTotalCost;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_recording)
    TextView tvRecording;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.view)
    View view;
    private AppComponent appComponent;
    private EquityTotalAdapter adapter;
    private String userInterestId;
    private TotalCost totalCost;

    /**
     * The extra key must match the one initData reads, or userInterestId ends up null.
     */
    public static void show(Activity activity, String userInterestId) {
        Intent intent = new Intent(activity, EquityCardTotalActivity.class);
        intent.putExtra("userInterestId", userInterestId);
        activity.startActivity(intent);
    }

    public EquityCardTotalActivity() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read only here and reused by every retry, so each retry asks for the same card.
        userInterestId = getIntent().getStringExtra("userInterestId");
        // The adapter starts with no items; rows arrive only through setData after a successful
        // load.
        adapter = new EquityTotalAdapter(getApplicationContext(), null);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        carStatus.showLoading();
        // Retry reruns loadTotalCost with the stored userInterestId.
        carStatus.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTotalCost();
            }
        });
        loadTotalCost();
    }

    /**
     * Each call builds a new request. Results come back on the main thread because onNext touches
     * views. The lifecycle binding ends the stream when the activity goes away, so its callbacks
     * do not reach views that are gone.
     */
    private void loadTotalCost() {
        UserApi userApi = appComponent.repositoryManager().obtainRetrofitService(UserApi.class);
        userApi.getTotalCost(userInterestId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TotalCost>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<TotalCost> baseResponse) {
                        // Success switches carStatus to content first; every view below is then
                        // filled from the same TotalCost.
                        if (baseResponse.isSuccess()) {
                            carStatus.showContent();
                            totalCost = baseResponse.getData();
                            // Title rule: with no description the title is hidden. A description
                            // with an upgrade amount other than "0" is shown with that amount
                            // highlighted in #FA5D43. Otherwise the description is shown plainly.
                            // For example, an amount of "25" highlights 25, while "0", or an
                            // amount that isValidString rejects, gives plain text.
                            if (AppUtils.isValidString(totalCost.getInterestUpDescription())) {
                                if (AppUtils.isValidString(totalCost.getUpgradeAmount())
                                        && !totalCost.getUpgradeAmount().equals("0")) {
                                    AppUtils.setHighlightText(totalCost.getInterestUpDescription(), totalCost.getUpgradeAmount(),
                                            "#FA5D43", tvTitle);
                                } else {
                                    tvTitle.setText(totalCost.getInterestUpDescription());
                                }
                            } else {
                                tvTitle.setVisibility(View.GONE);
                            }
                            adapter.setData(baseResponse.getData().getConsumeAll());
                            tvTitle2.setText(totalCost.getConsumeAmount());
                            tvTitle3.setText(totalCost.getConsumptionDescription());
                            // The saving amount fills the %s of a fixed sentence, so "12.5"
                            // renders as 累计为您节省12.5元, and a null renders as the word null.
                            tvTitle4.setText(String.format("累计为您节省%s元", totalCost.getThriftAmount()));
                            // The recent-consumption card takes its data and both the user's and
                            // the store's interest levels from this response.
                            equityCardViewTotalCost.setData(baseResponse.getData().getRecentConsume());
                            equityCardViewTotalCost.setUserCardType(totalCost.getInterestLevel());
                            equityCardViewTotalCost.setMerchantCardType(totalCost.getStoreInterestLevel());
                        } else {
                            // An unsuccessful response switches to the empty state. Transport
                            // errors go to the shared error handler and also switch carStatus to
                            // the empty state.
                            carStatus.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler reports the failure first; then the screen leaves the
                        // loading state for the empty one.
                        super.onError(t);
                        carStatus.showEmpty();
                    }
                });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_equity_card_total;
    }

}
