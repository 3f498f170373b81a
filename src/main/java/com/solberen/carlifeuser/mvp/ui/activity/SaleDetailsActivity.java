/*
 * Shows the details of one coupon, identified by the "id" extra, and reacts when it is consumed.
 * initData attaches a SaleCodeHolder, starts polling when ThirdPartyInitializer.pushBound is
 * false, and asks for location permission. If permission is denied, or location cannot be started,
 * loadSaleDetail runs at once with coordinates 0,0. Otherwise a "web_view_back" event with what 3
 * triggers it. The quickMark reply fills the views, and entryType then picks which rows appear.
 * Polling posts any returned Comment under "message_push", and onReceive answers by opening
 * SuccessConsumptionActivity and finishing this screen.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.ThirdPartyInitializer;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.app.utils.MapNavigationUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.DaggerSaleDetailsComponent;
import com.solberen.carlifeuser.di.module.SaleDetailsModule;
import com.solberen.carlifeuser.mvp.contract.StubContract;
import com.solberen.carlifeuser.mvp.model.LocationHelper2;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.CashCoupons;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.presenter.SaleDetailsPresenter;
import com.solberen.carlifeuser.mvp.ui.holder.SaleCodeHolder;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements StubContract.View2 for the injected SaleDetailsPresenter, but the detail and polling
 * requests go straight to UserApi through appComponent.
 */
public class SaleDetailsActivity extends BaseActivity<SaleDetailsPresenter> implements StubContract.View2 {
    /**
     * Created in initData and released in onDestroy. It draws the code area inside llContent.
     */
    private SaleCodeHolder contentHolder;
    private String saleId;
    /**
     * Kept from setupActivityComponent because both requests and the permission helper need its
     * repository manager and error handler after injection.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shop_move)
    TextView tvShopMove;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.ll_use)
    LinearLayout llUse;
    @BindView(R.id.tv_shop_from)
    TextView tvShopFrom;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_address_hint)
    TextView tvAddressHint;
    @BindView(R.id.tv_sd_time)
    TextView tvSdTime;
    @BindView(R.id.car_status)
    CarStatusView carStatusView;
    @BindView(R.id.tfl_xb)
    TagFlowLayout tfl_xb;
    /**
     * Taken from the loaded coupon. It is the id handed to OrderDetailsActivity when the order row
     * is tapped.
     */
    private String orderId;

    /**
     * Coupon type code from the server. Values "1" to "5" change the layout, and it stays null
     * until the first successful load.
     */
    private String entryType;
    /**
     * Both stay null unless polling was started, and stopPolling checks for that.
     */
    private Handler handler;
    private Runnable pollTask;
    private LocationHelper2 locationHelper;
    /**
     * Set by showSaleData. onClick does nothing while it is null, so taps before the first
     * successful load are ignored.
     */
    private CashCoupons coupons;

    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, SaleDetailsActivity.class);
        intent.putExtra("id", id);
        com.jess.arms.utils.ArmsUtils.startActivity(activity, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued poll run, so no request fires after the screen is gone.
        stopPolling();
        contentHolder.onDestroy();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
        // Injects the presenter. The appComponent reference is stored first because initData uses
        // it for the requests.
        DaggerSaleDetailsComponent
                .builder()
                .appComponent(appComponent)
                .saleDetailsModule(new SaleDetailsModule(this))
                .build()
                .injectMembers(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarView(R.id.view_top).init();
        // The loading state stays until loadSaleDetail shows either content or the empty view.
        carStatusView.showLoading();
        if (!ThirdPartyInitializer.pushBound) {
            // Polling is the route used when push is not bound. Either way, a consumption ends at
            // the "message_push" subscriber.
            startPolling();
        }
        contentHolder = new SaleCodeHolder(getApplicationContext(), llContent);
        contentHolder.addToParent();
        // saleId must be set before any location callback can call loadSaleDetail, which sends it
        // as the first argument of quickMark.
        saleId = getIntent().getStringExtra("id");
        // Hidden by default. Only entry types 3, 4 and 5 show it again in updateTypeViews.
        tvSdTime.setVisibility(View.GONE);
        locationHelper = new LocationHelper2(getApplication(), 4);
        requestLocationPermission();
    }

    /**
     * Sends the coupon id and the given position to quickMark on an io thread and handles the
     * reply on the main thread. A successful reply with data fills the screen. A failed reply,
     * missing data or an error shows the empty view instead.
     */
    private void loadSaleDetail(double latitude, double longitude) {
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .quickMark(saleId, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse(((BaseResponse) o));
                    }

                    public void handleResponse(BaseResponse<CashCoupons> response) {
                        if (response.isSuccess() && response != null && response.getData() != null) {
                            showSaleData(response);
                            carStatusView.showContent();
                        } else {
                            carStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        carStatusView.showEmpty();
                    }
                });
    }

    /**
     * Fills the header rows from the coupon and hands the rule, coupon and id to the holder.
     * entryType is assigned before updateTypeViews and updateStoreInfo because both switch on it.
     */
    private void showSaleData(BaseResponse<CashCoupons> response) {
        coupons = response.getData();
        tvTitle.setText(coupons.getProductName());
        if (AppUtils.isValidString(coupons.getDescribe())) {
            tvDes.setText(coupons.getDescribe());
            tvDes.setVisibility(View.VISIBLE);
        } else {
            // A blank description hides the row rather than showing an empty line.
            tvDes.setVisibility(View.GONE);
        }
        tvTime.setText(coupons.getTime());
        tvShopFrom.setText(coupons.getSource());
        orderId = coupons.getOrderId();
        contentHolder.showDesCode(coupons.getRule());
        timber.log.Timber.d("entryType= " + entryType);
        entryType = coupons.getEntryType();
        contentHolder.showCoupon(this, coupons, saleId);
        updateTypeViews();
        updateStoreInfo(coupons);
        List<String> list = coupons.getSkuRecordName();
        // The tag row is made visible only for a non-empty name list. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (list != null && list.size() != 0) {
            tfl_xb.setVisibility(View.VISIBLE);
            tfl_xb.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(coupons.getSkuRecordName()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a fresh order_tag view inflated against tfl_xb without being
                    // attached, and the layout adds it.
                    TextView mText = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_tag, tfl_xb, false);
                    mText.setText(s);
                    return mText;
                }
            });
        }
    }

    /**
     * Polls for a consumption result every 5 seconds, starting after 1 second.
     */
    private void startPolling() {
        // Created during initData on the main thread, so poll runs and their reply handling stay
        // on the main looper.
        handler = new Handler();
        pollTask = new Runnable() {
            @Override
            public void run() {
                timber.log.Timber.e("获取定位权限成功");
                appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                        .getUserMessage()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(Object o) {
                                // The reply arrives untyped and is cast to BaseResponse, then read
                                // as carrying a Comment.
                                handleCommentResponse(((BaseResponse) o));
                            }

                            public void handleCommentResponse(BaseResponse<Comment> response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    // A consumption ends polling; an empty reply leaves the next
                                    // run queued.
                                    stopPolling();
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = response.getData();
                                    // Uses what 1 and the "message_push" tag, the exact pair
                                    // onReceive checks before it opens the success screen.
                                    EventBus.getDefault().post(msg, "message_push");
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // Any request error ends polling for good. Nothing restarts it.
                                stopPolling();
                            }
                        });
                // The request is asynchronous, so this run is queued before any answer arrives;
                // a consumption or an error then removes it. If no answer comes within 5
                // seconds, the next run fires anyway.
                handler.postDelayed(this, 5000);
            }
        };
        // The first run waits 1000 ms. Later runs follow every 5000 ms until stopPolling removes
        // the queued one.
        handler.postDelayed(pollTask, 1000);
    }

    /**
     * Asks for fine and coarse location together. Each of the two denial paths still loads the
     * coupon, with position 0,0, so the screen never waits on a location. On success the location
     * helper starts, and a false result from startLocation takes the same 0,0 path.
     */
    private void requestLocationPermission() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                timber.log.Timber.e("获取定位权限成功");
                boolean startLocation = locationHelper.startLocation();
                if (!startLocation) {
                    loadSaleDetail(0, 0);
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> neverAskAgainPermissions) {
                loadSaleDetail(0, 0);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                loadSaleDetail(0, 0);
            }
        }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 门店信息
     *
     * @param couponsBean
     */
    private void updateStoreInfo(CashCoupons couponsBean) {
        // A null or empty type shows a toast and leaves the store rows untouched.
        if (AppUtils.isNullOrEmpty(entryType)) {
            ToastUtils.showToast("类型为空");
            return;
        }
        // Only type "1" fills the store name and address and strips their drawables. Other types
        // keep the layout's default text and icons.
        switch (entryType) {
            case "1":
                tvShopMove.setText(couponsBean.getStoreName());
                tvShopMove.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvLook.setText(couponsBean.getAddress());
                tvLook.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
    }

    /**
     * Adjusts the layout by type. "1" relabels the address hint and "2" changes nothing. "3" and
     * "4" show the time card label and switch the holder into time mode with the coupon's next
     * time. "5" hides the description, store row, use row and the dividers around them.
     */
    private void updateTypeViews() {
        if (AppUtils.isNullOrEmpty(entryType)) {
            ToastUtils.showToast("类型为空");
            return;
        }
        switch (entryType) {
            case "1":
                tvAddressHint.setText("门店地址");
                break;
            case "2":
                break;
            case "3":
            case "4":
                tvSdTime.setText("时段卡");
                tvSdTime.setVisibility(View.VISIBLE);
                contentHolder.showTimeMode(entryType);
                // Reads the coupons field, which showSaleData sets before calling this method.
                contentHolder.setTimeText(coupons.getNextTime());
                break;
            case "5":
                tvDes.setVisibility(View.GONE);
                tvSdTime.setText("车位券");
                tvSdTime.setVisibility(View.VISIBLE);
                llShop.setVisibility(View.GONE);
                findViewById(R.id.view_v).setVisibility(View.GONE);
                findViewById(R.id.ll_use).setVisibility(View.GONE);
                findViewById(R.id.view_rue).setVisibility(View.GONE);
                break;
        }
    }

    private void stopPolling() {
        // Does nothing when polling never started, because handler and pollTask then stay null.
        if (handler != null && pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before any snackbar is shown.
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sale_details;
    }

    /**
     * Four views are bound to this handler, but only rl_order_o and ll_use have cases, so taps on
     * the other two do nothing.
     */
    @OnClick({R.id.tv_look_order, R.id.rl_order_o, R.id.ll_use, R.id.ll_shop})
    public void onClick(View view) {

        if (coupons == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_order_o:
                // Types 3, 4 and 5 have no order page, so the order row ignores taps for them.
                if (entryType.equals("5") || entryType.equals("3") || entryType.equals("4")) {
                    return;
                }
                OrderDetailsActivity.show(this, orderId);
                break;

            case R.id.ll_use: {
                if (entryType.equals("1")) {
                    // The dialog lists the two map string ids, and the chosen id comes back as
                    // navigateToMap's type argument.
                    DialogUtils.showStringArrayDialog(this, new Integer[]{R.string.app_map_gao, R.string.app_map_bai}, this::navigateToMap);
                } else {
                    //使用规则
                    SaleRuleActivity.show(this, coupons.getConcat());
                }

                break;
            }
        }
    }

    /**
     * Needs a current location. Without one it shows a toast and asks for permission again, which
     * starts location anew. Amap gets the device position converted with bdToGcj02 and the
     * coupon's gd_lat and gd_lng as destination. Baidu gets the unconverted device position and
     * the coupon's lat and lng, plus the current city.
     */
    private void navigateToMap(String name, int type) {
        Double lat = null;
        Double lng = null;
        BDLocation bdLocation = locationHelper.getLocation();
        if (bdLocation != null) {
            lat = locationHelper.getLocation().getLatitude();
            lng = locationHelper.getLocation().getLongitude();
        }
        // lat and lng are set together, so checking lat alone covers both.
        if (lat == null) {
            ToastUtils.showToast(getApplicationContext(), "获取当前位置失败");
            requestLocationPermission();
            return;
        }

        // Computed before the branch but read only by the Amap route. ll[0] is the latitude and
        // ll[1] the longitude passed on.
        double[] ll = MapNavigationUtils.bdToGcj02(lat, lng);

        if (type == R.string.app_map_gao) {
            if (MapNavigationUtils.isAmapInstalled()) {
                String appName = "示例应用";
                String start = "我的位置";
                String gdLat = coupons.getGd_lat();
                String gdLng = coupons.getGd_lng();
                //高德
                MapNavigationUtils.openAmap(MapNavigationUtils.amapRouteUri(appName, "" + ll[0], "" + ll[1], start, gdLat, gdLng, coupons.getStoreName()));
            } else {
                ToastUtils.showToast(getApplicationContext(), "未安装高德地图");
            }
        } else {
            //百度
            String lat1 = coupons.getLat();
            String lng1 = coupons.getLng();
            String start = "我的位置";

            String lat2 = lat + "";
            String lng2 = lng + "";
            // getLocation() is called again here. It returned non-null above, which is why lat was
            // set.
            MapNavigationUtils.openBaiduMap(MapNavigationUtils.baiduMapRouteUri(lat2, lng2, start, String.valueOf(lat1), String.valueOf(lng1), coupons.getStoreName(), locationHelper.getLocation().getCity(), "thirdapp.navi.beiing.openlocalmapdemo"));
        }
    }

    /**
     * Runs on the main thread for "message_push" posts. Only what 1 with a Comment payload opens
     * the success screen and closes this one.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "message_push")
    public void onReceive(Message msg) {
        if (msg.what == 1) {
            Comment comment = ((Comment) msg.obj);
            if (msg.obj != null && comment != null) {
                SuccessConsumptionActivity.show(this, ((Comment) msg.obj));
                finish();
            }
        }

    }

    /**
     * A what 3 post under "web_view_back" reloads the coupon with the helper's current location.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_view_back")
    public void positioningReceive(Message msg) {
        if (msg.what == 3) {
            loadSaleDetail(locationHelper.getLocation().getLongitude(), locationHelper.getLocation().getLatitude());
        }
    }


}
