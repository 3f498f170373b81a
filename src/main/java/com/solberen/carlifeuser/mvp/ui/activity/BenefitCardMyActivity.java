/*
 * Shows the user's own benefit cards in a pull-to-refresh list and sends taps on each card's child
 * views to the details, renew and usage-record screens, or to a set-default request. initData sets
 * up the status bar, the refresh listener and the adapter, then calls loadCards; a pull refresh
 * resets page to 1 and loads again. loadCards fetches 20 cards through UserApi on the io scheduler
 * and handles them on the main thread: page 1 replaces the adapter data and any other page
 * appends. handleItemClick stores the tapped index in selectedPosition, and the set-default
 * success handler later reads it to move the default flag.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCard;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.ui.adapter.BenefitCardAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BenefitCardMyActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private BenefitCardAdapter adapter;
    /**
     * Set in setupActivityComponent; both requests get their Retrofit service and error handler
     * from it, so it must be set before loadCards runs.
     */
    private AppComponent appComponent;
    /**
     * Page sent with each card request; 1 makes handleCards replace the list rather than append to
     * it.
     */
    private int page = 1;

    /**
     * Index of the last tapped card; the set-default success handler marks this row as the new
     * default.
     */
    private int selectedPosition;

    /**
     * Opens this screen from the given activity with no extras.
     */
    public static void show(Activity activity) {
        ArmsUtils.startActivity(activity, BenefitCardMyActivity.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_benefit_card_my;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.c_18181a)
                .init();

        // A pull refresh restarts from page 1; finishRefreshing closes the header when the request
        // ends, whether it succeeds or fails.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));

        // Starts with no rows; handleCards fills it through setNewData.
        adapter = new BenefitCardAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            handleItemClick(adapter, view, position);
        });

        // First load on open; page is still 1, so the result replaces the empty list.
        loadCards();
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        loadCards();
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {

        selectedPosition = position;

        // Reads the card from the adapter's current data, so position must index the list as it is
        // shown.
        BenefitCard card = this.adapter.getData().get(position);
        String userInterestId = card.getUserInterestId();


        switch (view.getId()) {
            case R.id.rl:

                // status "2": the card has expired
                if (card.getStatus().equals("2")) {
                    ToastUtils.showToast(getApplicationContext(), "\u5f53\u524d\u6743\u76ca\u5361\u5df2\u8fc7\u671f\uff0c\u53ef\u518d\u6b21\u8d2d\u4e70\u4eab\u7279\u6743");
                } else {
                    BenefitCardDetailsActivity.show(this, userInterestId);
                }

                break;
            // The button stays disabled until the request ends, so further taps cannot send more
            // requests for it; onSetDefaultFinished enables it again.
            case R.id.tv_set_default:
                view.setEnabled(false);
                setDefaultCard(card.getUserInterestId(), view);
                break;
            case R.id.tv_renew:
                // Renewal opens only when isContinue is "1"; any other value shows a toast
                // instead.
                if (card.getIsContinue().equals("1")) {
                    BenefitCardRenewActivity.show(this, card.getUserInterestId());
                } else {
                    ToastUtils.showToast(getApplicationContext(), "\u4e0d\u652f\u6301\u7eed\u5361");
                }
                break;
            case R.id.tv_card_recording:
                BenefitCardRecordingActivity.show(this, userInterestId);
                break;
            default:
                break;
        }
    }

    /**
     * doFinally calls finishRefreshing after success, error or disposal, and bindToLifecycle ties
     * the subscription to this activity's lifecycle.
     */
    private void loadCards() {
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getUseCardList(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishRefreshing())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item arrives as Object and is cast to the
                        // paged card response.
                        handleCards((BaseResponse<BaseList<BenefitCard>>) o);
                    }

                    public void handleCards(BaseResponse<BaseList<BenefitCard>> response) {
                        // A failed response or null data leaves the list unchanged.
                        if (response.isSuccess() && response.getData() != null) {
                            if (page == 1) {
                                adapter.setNewData(response.getData().getList());
                            } else {
                                adapter.addData((Collection) response.getData().getList());
                            }
                        }
                    }
                });
    }

    /**
     * Declared to throw Exception so it can be called from the doFinally action.
     */
    private void finishRefreshing() throws Exception {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Asks the server to make cardId the default; v is the tapped button, which is enabled again
     * once the call ends in any way.
     */
    private void setDefaultCard(String cardId, View v) {
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .installDefault(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSetDefaultFinished(v))
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleSetDefault((BaseResponse<NoResult>) o);
                    }

                    public void handleSetDefault(BaseResponse<NoResult> response) {
                        if (response.isSuccess()) {
                            // unmark the previous default card, then mark the selected one
                            adapter.getData().get(adapter.defaultPosition).setIsDefault("2");
                            adapter.getData().get(selectedPosition).setIsDefault("1");
                            // Example: if row 0 was the default and row 2 was tapped, row 0 now
                            // holds "2" and row 2 holds "1", and the full redraw updates both
                            // rows.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Runs when the set-default call ends in any way; it enables the tapped button again and
     * closes the refresh header if one is showing.
     */
    private void onSetDefaultFinished(View view) throws Exception {
        smartRefreshLayout.finishRefresh();
        view.setEnabled(true);
    }
}
