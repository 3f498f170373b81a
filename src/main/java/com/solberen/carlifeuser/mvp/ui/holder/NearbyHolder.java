/*
 * Shows nearby merchants filtered by a distance tab, paging through a network list once the device
 * location is known. init builds a Baidu LocationClient (address and GPS on, bd09ll coordinates),
 * the list adapter and the tab listener, then calls requestLocation. requestLocation checks that
 * location services are on, asks for both location permissions, and starts the client.
 * NearbyLocationListener stores each fix, writes lat and lng into the shared requestParams, and
 * calls loadNearbyList, which adds distance, pageNo and a page size of 10 before posting the
 * request. Tab changes, empty-view taps, and the public loadNextPage and resetList all share
 * pageNo, distance, location and requestParams, and responses finish the SmartRefreshLayout passed
 * to the constructor.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.HomeNearby;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.HomeEightAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 附近商家
 */
public class NearbyHolder extends BaseHolder {

    private RecyclerView recyclerView;
    private RadioGroup tabGroup;

    private HomeEightAdapter adapter;
    private RadioButton defaultRadio;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private TextView retryText;
    private ProgressBar progressBar;
    private LocationClient locationClient;
    private LocationClientOption locationOption;
    /**
     * Null until the first fix arrives. onTabChecked, onLocationButtonClick, resetList and
     * retryLocationIfNeeded all branch on it to choose between loading the list and asking for
     * location.
     */
    private BDLocation location;
    private FragmentActivity activity;
    private SmartRefreshLayout refreshLayout;
    public LocationHelper2 model;
    private com.jess.arms.di.component.AppComponent repositoryManager;
    /**
     * Radius sent as the distance field. It starts at "10000", takes the String tag of a newly
     * checked tab, and resetList sets it back to "10000".
     */
    private String distance = "10000";
    /**
     * A single object reused for every request: lat and lng from the last fix stay in it, and each
     * load overwrites distance, pageNo and pageSize through addProperty.
     */
    private JsonObject requestParams;
    /**
     * Page numbers are 1-based. Page 1 replaces the adapter data; higher pages append to it.
     */
    private int pageNo = 1;

    public NearbyHolder(Application context, ViewGroup container, SmartRefreshLayout layout) {
        super(context, container);
        refreshLayout = layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_eight;
    }

    @Override
    public void init() {
        // RxPermissions in requestLocation is built from this activity, so init has to run while a
        // FragmentActivity is the current activity.
        activity = (FragmentActivity) com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity();

        locationClient = new LocationClient(mContext);
        locationClient.registerLocationListener(new NearbyLocationListener());


        locationOption = new LocationClientOption();
        locationOption.setIsNeedAddress(true);//获取地址信息
        locationOption.setOpenGps(true);//打开GPS
        //设置百度坐标系类型
        locationOption.setCoorType("bd09ll");

        defaultRadio = findViewById(R.id.rb);
        // Options are applied here, before requestLocation can start the client.
        locationClient.setLocOption(locationOption);

        emptyText = findViewById(R.id.empty_view_tv);
        retryText = findViewById(R.id.tv_retry);
        progressBar = findViewById(R.id.progress_bar);
        emptyLayout = findViewById(R.id.ll_empty);

        repositoryManager = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);

        recyclerView = findViewById(R.id.rcy_home_eight_list);
        tabGroup = findViewById(R.id.rg_home_eight_mi);

        requestParams = new JsonObject();

        // Starts with no data; the first successful page fills it through setNewData.
        adapter = new HomeEightAdapter(mContext, null);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        recyclerView.setAdapter(adapter);

        model = new LocationHelper2((Application) mContext,100);

        // Child-view clicks inside a row open the merchant. The position indexes the adapter data,
        // whose items are cast to HomeNearby.ListBean.
        adapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) this::onItemClick);

        emptyLayout.setOnClickListener(this::onLocationButtonClick);

        // The default tab is checked before the change listener is attached, so this first
        // selection neither calls onTabChecked nor sends a request.
        tabGroup.check(defaultRadio.getId());

        defaultRadio.getPaint().setFakeBoldText(true);
        defaultRadio.setTextColor(0xFF1B1B1B);

        tabGroup.setOnCheckedChangeListener(this::onTabChecked);

        // Location is requested as soon as the views exist; the list itself loads only after a fix
        // arrives.
        requestLocation();

    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {


        MerchantDetailsActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(),
                ((HomeNearby.ListBean) this.adapter.getData().get(position)).getStoreId());
    }

    /**
     * Handles taps on the empty view. With a fix it reloads page 1. Without one, and with location
     * services off, it opens the system location settings using request code 887. In every case it
     * then shows the spinner and runs requestLocation again.
     */
    private void onLocationButtonClick(View v) {

        if (location != null) {
            pageNo = 1;
            loadNearbyList();
        } else {

            if (!AppUtils.isLocationEnabled(mContext)) {
                //定位未开启，就开启
                Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity().startActivityForResult(i, 887);
            }
        }


        showLoading();
        requestLocation();
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        Log.e("nearby", "加载中。。");
        // Without a fix no request is sent: the empty view is shown, and the tabs' text style and
        // the distance are not updated.
        if (location == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        showLoading();
        // Every child is cast to RadioButton and restyled. Only the checked one supplies distance
        // from its String tag and reloads page 1, so one tab change sends one request.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton btn = (RadioButton) group.getChildAt(i);
            TextPaint paint = btn.getPaint();
            if (group.getChildAt(i).getId() == checkedId) {
                btn.setTextColor(0xFF1B1B1B);
                paint.setFakeBoldText(true);
                distance = (String) btn.getTag();
                pageNo = 1;
                loadNearbyList();
            } else {
                btn.setTextColor(0xFFC6C6C6);
                paint.setFakeBoldText(false);
            }
        }
    }


    /**
     * Shows only the spinner, hiding both the list and the empty view while a lookup or request is
     * pending.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    public void requestLocation() {


        // With location services off, the empty view offers to turn them on and no permission
        // request is made. Tapping it goes to onLocationButtonClick.
        if (!AppUtils.isLocationEnabled(mContext)) {
            //定位未开启，就开启
            emptyText.setText("手机没有开启定位");
            retryText.setText("开启定位");
            emptyLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // The client starts only in the success callback, after the fine and coarse location
        // permissions are granted. Either kind of denial only shows a toast.
        com.jess.arms.utils.PermissionUtil.requestPermission(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

                timber.log.Timber.e("openMap获取定位权限成功");
                locationClient.start();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedList) {

                ToastUtils.showToast(mContext, "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedList) {
                ToastUtils.showToast(mContext, "权限请求失败，请在试一次");
            }
        }, new RxPermissions(activity),
                repositoryManager.rxErrorHandler(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    public class NearbyLocationListener extends BDAbstractLocationListener {

        /**
         * Logs a failure message and changes no state.
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
            Log.e("nearby", "定位失败");
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            Log.e("nearby", "定位成功");

            // A null fix is ignored, so any earlier location stays in use.
            if (bdLocation == null)
                return;

            location = bdLocation;
            // Written into the shared params, so every later page or tab request reuses this fix
            // until the next one replaces it.
            requestParams.addProperty("lat", location.getLatitude());
            requestParams.addProperty("lng", location.getLongitude());

            // Latitude, longitude and address text are attached to Bugly crash reports as user
            // data.
            CrashReport.putUserData(mContext, "lat", location.getLatitude() + "");
            CrashReport.putUserData(mContext, "lng", location.getLongitude() + "");
            CrashReport.putUserData(mContext, "city", location.getAddrStr());

            // Loads with whatever pageNo and distance are current when the fix arrives.
            loadNearbyList();
        }
    }

    /**
     * Posts the shared params on the IO scheduler and handles the result on the main thread. On
     * error, a failed later page rolls pageNo back and finishes load-more; for example, a failed
     * page 3 leaves pageNo at 2, so the next loadNextPage asks for 3 again. A failed page 1
     * finishes the refresh instead.
     */
    private void loadNearbyList() {
        requestParams.addProperty("distance", distance);
        requestParams.addProperty("pageNo", pageNo);
        requestParams.addProperty("pageSize", 10);
        repositoryManager.repositoryManager()
                .obtainRetrofitService(ProductApi.class)
                .getHomeNearbyStore(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeNearby>>(
                        repositoryManager.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<HomeNearby> homeNearByBaseResponse) {
                        handleResponse(homeNearByBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        progressBar.setVisibility(View.GONE);
                        if (pageNo > 1) {
                            pageNo--;
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    public void handleResponse(BaseResponse<HomeNearby> response) {

                        progressBar.setVisibility(View.GONE);

                        if (response.getData() != null) {
                            // Page 1 replaces the data, re-enables load-more and finishes the
                            // refresh. Later pages append and only finish load-more.
                            if (pageNo == 1) {
                                refreshLayout.setEnableLoadMore(true);
                                adapter.setNewData(response.getData().getList());
                                refreshLayout.finishRefresh();
                            } else {
                                adapter.addData((Collection) response.getData().getList());
                                refreshLayout.finishLoadMore();
                            }
                            // Emptiness is judged on all loaded rows, so an empty later page keeps
                            // the existing list visible.
                            if (adapter.getData().size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                emptyText.setText("暂无数据");
                                retryText.setText("重新加载");
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A null data payload shows the empty view with whatever texts it
                            // already holds.
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Increments pageNo before sending, so the request asks for the next page; onError undoes the
     * increment if the request fails.
     */
    public void loadNextPage(){
        pageNo++;
        loadNearbyList();
    }

    /**
     * Restores the default radius, page and tab styling. It then loads page 1 when a fix exists,
     * or starts the location flow when there is none yet.
     */
    public void resetList() {
        distance = "10000";
        pageNo = 1;
        tabGroup.check(defaultRadio.getId());
        defaultRadio.getPaint().setFakeBoldText(true);
        defaultRadio.setTextColor(0xFF1B1B1B);

        if (location == null) {
            requestLocation();
        } else {
            loadNearbyList();
        }
    }

    /**
     * Does nothing while location services are off or once a fix exists. Otherwise it repeats the
     * permission and location flow through requestLocation.
     */
    public void retryLocationIfNeeded() {
        if (!AppUtils.isLocationEnabled(mContext)) {
            //定位未开启，无法定位
            return;
        }
        if (location == null) {
            requestLocation();
        }
    }
}
