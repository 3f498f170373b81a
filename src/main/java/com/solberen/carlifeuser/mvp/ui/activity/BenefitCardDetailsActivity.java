/*
 * Shows one benefit card, selected by userInterestId: the card header (through BenefitCardHolder),
 * the store's name, grade, order count, address and distance, and a list of card items (through
 * BenefitCardFootHolder). initData builds both holders, starts the location permission request and
 * loads the roll list. The details request runs on retry, on pull-to-refresh, or on a
 * web_view_back event with what 3, and each time it reads the current location into the request. A
 * successful response is stored in details, which the click handlers check before acting.
 * CarStatusView switches between the loading, content and empty states.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetails;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetailsSor;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.ui.holder.BenefitCardFootHolder;
import com.solberen.carlifeuser.mvp.ui.holder.BenefitCardHolder;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BenefitCardDetailsActivity extends BaseActivity{


    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.status_bar_view)
    View statusBarView;

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;

    @BindView(R.id.fl_card_held)
    FrameLayout flCardHeld;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_s_title)
    TextView tvSTitle;

    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;

    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.ll_details)
    LinearLayout llDetails;

    @BindView(R.id.car_status)
    CarStatusView carStatusView;

    /**
     * Request body reused across details loads; addProperty replaces the same three keys each time
     * rather than adding new ones.
     */
    private JsonObject params;

    private BenefitCardHolder cardHeldHolder;

    private BenefitCardFootHolder listHolder;

    /**
     * Read once in initData from the launching Intent, under the key that show writes.
     */
    private String userInterestId;

    /**
     * Source of the Retrofit services and the RxErrorHandler used by both requests and by the
     * permission request.
     */
    private com.jess.arms.di.component.AppComponent appComponent;

    private LocationHelper2 locationHelper;

    /**
     * Last successful details response. It is null until one arrives, and every click handler in
     * this class returns early while it is null.
     */
    private BenefitCardDetails details;

    /**
     * Launcher that puts the id under "userInterestId"; initData reads the same key, so the two
     * must stay in step.
     */
    public static void show(Activity activity, String userInterestId){
        Intent intent=new Intent(activity,BenefitCardDetailsActivity.class);
        intent.putExtra("userInterestId",userInterestId);
        activity.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent=appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_benefit_card_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before any request can run, because loadDetails only adds properties to it.
        params=new JsonObject();
        carStatusView.showLoading();
        // Retry from the error or empty state shows the loader again and requests the details
        // again.
        carStatusView.setOnRetryClickListener((v)->{reloadData(v);});
        cardHeldHolder=new BenefitCardHolder(this,flCardHeld);
        cardHeldHolder.addToParent();
        cardHeldHolder.renewalText.setOnClickListener((v)->{ onRenewClick(v);});
        cardHeldHolder.textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // details stays null until the first successful load, so taps before then do
                // nothing.
                if(details!=null){
                    EquityCardTotalActivity.show(BenefitCardDetailsActivity.this,details.getUserInterestId());
                }
            }
        });
        listHolder=new BenefitCardFootHolder(getApplicationContext(),llDetails);
        listHolder.setExpanded(true);
        listHolder.addToParent();
        // The id is taken from the Intent extras written by show.
        userInterestId=getIntent().getExtras().getString("userInterestId");
        locationHelper=new LocationHelper2(getApplication(),4);
        //开启获取定位并申请权限
        requestLocationPermission();
        // The roll list needs only the card holder, not the location, so it is requested right
        // away.
        loadSortList();
        // Pull-to-refresh reloads only the details; the roll list is not requested again.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> { onRefresh(refreshLayout);});
    }

    /**
     * Used by the retry button: puts the status view back into loading before requesting.
     */
    private void reloadData(View v) {
        carStatusView.showLoading();
        loadDetails();
    }

    private void onRenewClick(View view){
        if(details==null){
            return;
        }
        // The renewal page opens only when the server flag isContinue is the string "1"; any other
        // value shows a toast saying renewal is not supported.
        if(details.getIsContinue().equals("1")){
            BenefitCardRenewActivity.show(BenefitCardDetailsActivity.this,details.getUserInterestId());
        }else{
            ToastUtils.showToast(getApplicationContext(),"不支持续卡");
        }
    }

    private void onRefresh(RefreshLayout refreshLayout){
        loadDetails();
    }

    // 请求定位权限
    private void requestLocationPermission() {
        // When permission is granted, location tracking starts so later details requests can read
        // coordinates. When it is denied, only a toast is shown and location is not started.
        com.jess.arms.utils.PermissionUtil.requestPermission(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                timber.log.Timber.e("获取定位权限成功");
                locationHelper.startLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                ToastUtils.showToast(getApplicationContext(),"权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {
                ToastUtils.showToast(getApplicationContext(),"权限请求失败，请在试一次");
            }
        }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @OnClick({R.id.rl})
    public void onClick(View v) {
        if(details==null){
            return;
        }
        // Opens the merchant page, passing the card's userInterestId.
        if(v.getId()==R.id.rl){
            MerchantDetailsActivity.show(BenefitCardDetailsActivity.this,details.getUserInterestId());
        }
    }

    /**
     * Event-bus hook delivered on the main thread. A message posted under tag web_view_back with
     * what == 3 reloads the details; other codes are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_view_back")
    public void onReceive(Message msg) {
        switch (msg.what) {
            case 3:
                loadDetails();
                break;
            default:
                break;
        }
    }

    private void loadDetails(){
        // Coordinates are read from locationHelper at call time, so each request carries whatever
        // location the helper holds at that moment.
        params.addProperty("userInterestId",userInterestId);
        params.addProperty("lng",locationHelper.getLocation().getLongitude());
        params.addProperty("lat",locationHelper.getLocation().getLatitude());
        // The network call runs on the io scheduler and results arrive on the main thread.
        // doFinally ends the refresh spinner after success, error or disposal, and bindToLifecycle
        // ties the subscription to this activity.
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class).getBenefitCardDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{finishDetailsRefresh();})
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()){
                    @Override
                    public void onNext(Object t) {
                        handleDetails((BaseResponse<BenefitCardDetails>) t);
                    }

                    public void handleDetails(BaseResponse<BenefitCardDetails> response) {
                        // Needs both a success flag and non-null data. If either is missing, the
                        // empty state is shown and the previous details value is kept.
                        if(response.isSuccess()&&response.getData()!=null){
                            carStatusView.showContent();
                            cardHeldHolder.bindCardDetails(response.getData());
                            details=response.getData();
                            tvSTitle.setText(details.getStoreName());
                            tvTotalScore.setText(details.getGrade());
                            tvTotalOrder.setText(details.getOrderNumber());
                            // The distance is shown as returned plus a km suffix; for example, 3.2
                            // is displayed as 3.2km.
                            tvDistance.setText(details.getDistance()+"km");
                            tvAddress.setText(details.getAddress());
                            listHolder.setData(details.getVoList(),2,details.getUserInterestLv());
                            ImageUtils.loadAvatar(getApplicationContext(),details.getStoreImg(),ivIcon);
                            carStatusView.showContent();
                        }else{
                            carStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the shared RxErrorHandler, and the
                        // status view then shows the empty state.
                        super.onError(t);
                        carStatusView.showEmpty();
                    }
                });
    }

    private void finishDetailsRefresh()throws Exception{
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Loads the list handed to the card header. A failure goes only to the error handler, and the
     * header is left without a list.
     */
    private void loadSortList(){
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class).getBenefitCardRoll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{finishSortRefresh();})
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()){
                    @Override
                    public void onNext(Object t) {
                        handleDetails((BaseResponse<ArrayList<BenefitCardDetailsSor>>) t);
                    }

                    public void handleDetails(BaseResponse<ArrayList<BenefitCardDetailsSor>> response) {
                        if(response.isSuccess()&&response.getData()!=null){
                            // Only a successful, non-null response reaches the holder; otherwise
                            // nothing changes.
                            cardHeldHolder.setCardDetailsList(response.getData());
                        }
                    }
                });
    }

    /**
     * Like finishDetailsRefresh, this only ends the pull-to-refresh animation on the shared
     * layout.
     */
    private void finishSortRefresh()throws Exception{
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switcher is started only once its adapter is set, so resuming before then leaves it
        // idle.
        if(cardHeldHolder!=null&&cardHeldHolder.getAdvertSwitcher().getmAdapter()!=null){
            cardHeldHolder.getAdvertSwitcher().start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the switching while the activity is paused, using the same adapter check as
        // onResume.
        if(cardHeldHolder!=null&&cardHeldHolder.getAdvertSwitcher().getmAdapter()!=null){
            cardHeldHolder.getAdvertSwitcher().stop();
        }
    }
}
