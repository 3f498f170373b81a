/*
 * Shows a map of stores with a selectable marker and a collapsible card overlay. Map setup,
 * location, marker icons and store searches are delegated to the injected presenter. Filter and
 * tab handlers first write presenter fields (selectedStoreType, distance) and then call
 * searchStores, so the search always reads the new value. Tapping a marker highlights it, keeps it
 * in oldMarker and binds its MapEntity into the card. The navigate, product and merchant actions
 * all read the "value" parcelable from that marker.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.di.component.DaggerMapComponent;
import com.solberen.carlifeuser.di.module.MapModule;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.app.utils.MapNavigationUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.contract.MapContract;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardMap;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.solberen.carlifeuser.mvp.presenter.MapPresenter;
import com.solberen.carlifeuser.mvp.ui.dialog.DistanceFilterPopup;
import com.solberen.carlifeuser.mvp.ui.dialog.MapDrivingRulesDialog;
import com.solberen.carlifeuser.mvp.ui.holder.MapCardHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import timber.log.Timber;

public class MapActivity extends BaseActivity<MapPresenter> implements BaiduMap.OnMapTouchListener, BaiduMap.OnMarkerClickListener, MapContract.View2 {
    /**
     * Store type of the marker selected in oldMarker. onMarkerClick reads it to pick the stock
     * icon when restoring that marker under the "all" tab.
     */
    private int storeType;
    /**
     * Marker currently highlighted, or null until a marker carrying a "value" extra is tapped. The
     * card actions do nothing while it is null.
     */
    public Marker oldMarker;
    private MapCardHolder topBarHolder;
    /**
     * Created on first use in showOrderDialog and reused after that, so the selected index
     * survives between openings.
     */
    DistanceFilterPopup filterDialog;
    /**
     * Built in initData, shown by the refresh action and dismissed in hideLoading.
     */
    private LoadingPopupView loadingPopup;
    //ui控件
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.fl_top)
    FrameLayout flTop;

    /**
     * Opens the map sliding up from the bottom; finish plays the matching bottom_out exit.
     */
    public static void show(Activity activity) {
        ArmsUtils.startActivity(activity, MapActivity.class);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_map;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with MapModule bound to this view and injects mPresenter, which
        // every handler below dereferences.
        DaggerMapComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mapModule(new MapModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Timber.d("eee"+getResources().getDisplayMetrics().toString());
        // The loading popup is attached to the current activity reported by AppManager and cannot
        // be dismissed by tapping outside it.
        loadingPopup = new XPopup.Builder(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity())
                .dismissOnTouchOutside(false)
                .asLoading("正在加载中");
        // The presenter prepares the map, location and icons before the touch and marker listeners
        // are registered on the same map.
        mPresenter.initMap();
        mPresenter.initLocation();
        mPresenter.initMarkerIcons();
        mMapView.getMap().setOnMapTouchListener(this);
        mMapView.getMap().setOnMarkerClickListener(this);
        // The card is inflated into flTop and added to it before its child views are given click
        // handlers.
        topBarHolder = new MapCardHolder(getApplicationContext(), flTop);
        topBarHolder.setLocationClickListener(view -> onLocateClick(view));
        topBarHolder.addToParent();
        topBarHolder.goYLayout.setOnClickListener(this::onRefreshClick);
        topBarHolder.optionOneText.setOnClickListener(this::onTabOneClick);
        topBarHolder.optionTwoText.setOnClickListener(this::onTabTwoClick);
        topBarHolder.optionThreeText.setOnClickListener(this::onTabThreeClick);
        topBarHolder.resetText.setOnClickListener(this::onTabAllClick);
        topBarHolder.goStoreText.setOnClickListener(this::onNavigateClick);
        topBarHolder.buyText.setOnClickListener(this::onProductClick);
        topBarHolder.hintText.setOnClickListener(this::onDrivingRulesClick);
        topBarHolder.businessInfoCard.setOnClickListener(this::onMerchantClick);
        topBarHolder.buyLayout.setOnClickListener(this::onServiceClick);
    }

    private void onLocateClick(View view) {
        mPresenter.startLocation();
    }

    private void onRefreshClick(View view) {
        loadingPopup.show();
        mPresenter.loadRefuelInfo();
    }

    /**
     * Each tab passes the same index to highlightOption and to selectedStoreType, with 0 meaning
     * all types, then searches again.
     */
    private void onTabOneClick(View view) {
        topBarHolder.highlightOption(1);
        mPresenter.selectedStoreType = 1;
        mPresenter.searchStores();
    }

    private void onTabTwoClick(View view) {
        topBarHolder.highlightOption(2);
        mPresenter.selectedStoreType = 2;
        mPresenter.searchStores();
    }

    private void onTabThreeClick(View view) {
        topBarHolder.highlightOption(3);
        mPresenter.selectedStoreType = 3;
        mPresenter.searchStores();
    }

    private void onTabAllClick(View view) {
        topBarHolder.highlightOption(0);
        mPresenter.selectedStoreType = 0;
        mPresenter.searchStores();
    }

    private void onNavigateClick(View view) {
        // The dialog lists two string resource ids, and the chosen id comes back as which.
        // navigateToStore compares it against those ids.
        DialogUtils.showStringArrayDialog(this, new Integer[]{R.string.app_map_gao, R.string.app_map_bai}, (title, which) -> {
            navigateToStore(title, which);
        });
    }

    /**
     * Returns silently when no marker is selected or the presenter has no last location yet.
     */
    private void navigateToStore(String title, int which) {
        if (oldMarker == null) {
            return;
        }
        MapEntity mapEntity = oldMarker.getExtraInfo().getParcelable("value");
        if (mPresenter.lastLocation == null) {
            return;
        }
        // The Amap route converts the current position from Baidu coordinates to GCJ-02 and
        // targets the store's gdlat/gdlng. The Baidu route uses raw lat/lng plus the city. If Amap
        // is not installed, only a toast is shown.
        if (which == R.string.app_map_gao) {
            //高德导航
            if (MapNavigationUtils.isAmapInstalled()) {
                double[] gcj02 = MapNavigationUtils.bdToGcj02(Double.valueOf(mPresenter.lastLocation.getLatitude()), Double.valueOf(mPresenter.lastLocation.getLongitude()));
                String gaodeCallAppUri = MapNavigationUtils.amapRouteUri("出行助手", String.valueOf(gcj02[0]), String.valueOf(gcj02[1]), "我的位置", mapEntity.getGdlat(), mapEntity.getGdlng(), mapEntity.getStoreName());
                MapNavigationUtils.openAmap(gaodeCallAppUri);
            } else ToastUtils.showToast(getApplicationContext(), "未安装高德地图");
        } else {
            //百度导航
            String myLat = String.valueOf(mPresenter.lastLocation.getLatitude());
            String myLng = String.valueOf(mPresenter.lastLocation.getLongitude());
            String lat = mapEntity.getLat();
            String lng = mapEntity.getLng();
            String storeName = mapEntity.getStoreName();
            String city = mPresenter.lastLocation.getCity();
            String baiduCallAppUri = MapNavigationUtils.baiduMapRouteUri(myLat, myLng, "我的位置", String.valueOf(lat), String.valueOf(lng), storeName, city, "thirdapp.navi.beiing.openlocalmapdemo");
            MapNavigationUtils.openBaiduMap(baiduCallAppUri);
        }
    }

    /**
     * onServiceClick opens the same service details for the same productId.
     */
    private void onProductClick(View view) {
        if (oldMarker != null) {
            MapEntity mapEntity = oldMarker.getExtraInfo().getParcelable("value");
            MServicesDetailsActivity.show(this, mapEntity.getProductId());
        }
    }

    private void onDrivingRulesClick(View view) {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new MapDrivingRulesDialog(this))
                .show();
    }

    private void onMerchantClick(View view) {
        if (oldMarker != null) {
            MapEntity mapEntity = oldMarker.getExtraInfo().getParcelable("value");
            MerchantDetailsActivity.show(this, mapEntity.getStoreId());
        }
    }

    private void onServiceClick(View view) {
        if (oldMarker != null) {
            MapEntity mapEntity = oldMarker.getExtraInfo().getParcelable("value");
            MServicesDetailsActivity.show(this, mapEntity.getProductId());
        }
    }

    public void showOrderDialog() {
        if (filterDialog == null) {
            filterDialog = new DistanceFilterPopup(this);
            filterDialog.adapter.setOnItemClickListener((adapter, view, position) -> {
                onFilterSelected((BaseQuickAdapter) adapter, view, position);
            });
        }
        filterDialog.show();
    }

    /**
     * Records the tapped position so the adapter redraws the check mark, then maps it to a
     * distance and label. For example, position 2 sets distance "5" and label "5km" before
     * searching, while position 0 sets "500" with the label for all. Any other position only
     * updates the selection.
     */
    private void onFilterSelected(BaseQuickAdapter adapter, View view, int position) {
        filterDialog.popupWindow.dismiss();
        filterDialog.selectedIndex = position;
        filterDialog.adapter.notifyDataSetChanged();
        switch (position) {
            case 0:
                mPresenter.distance = "500";
                tvBarRight.setText("全部");
                mPresenter.searchStores();
                break;
            case 1:
                mPresenter.distance = "3";
                tvBarRight.setText("3km");
                mPresenter.searchStores();
                break;
            case 2:
                mPresenter.distance = "5";
                tvBarRight.setText("5km");
                mPresenter.searchStores();
                break;
            case 3:
                mPresenter.distance = "10";
                tvBarRight.setText("10km");
                mPresenter.searchStores();
                break;
        }
    }

    /**
     * Only the right bar text does anything; a tap on the title is bound but ignored.
     */
    @OnClick({R.id.tv_bar_right, R.id.tv_bar_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bar_right:
                showOrderDialog();
                break;
            case R.id.tv_bar_title:
                break;
        }
    }


    @Override
    public void hideLoading() {
        loadingPopup.dismiss();
    }

    /**
     * A null message fails the precondition check instead of showing an empty snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit slides out to the bottom, whichever path closes
        // the screen.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With location enabled, positioning restarts on every resume, but only for a logged-in
        // user. With location off, the user is asked to enable it and the last saved location is
        // loaded instead.
        if (AppUtils.isLocationEnabled(getApplicationContext())) {
            if (SpHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                mPresenter.startLocation();
            }
        } else {
            ToastUtils.showToast("请打开定位");
            mPresenter.loadLastLocation();
        }
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the base class tears down the activity.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public MapView getMapView() {
        return mMapView;
    }

    /**
     * Status "1" opens the refuel web page with the user's mobile as platform code, adding
     * coordinates only when a last location exists with non-zero latitude. If the user has no
     * valid mobile, nothing opens. Any other status opens the H5 address from the response. Both
     * open with request code 1.
     */
    @Override
    public void setToRefuel(BenefitCardMap benefitCardMap) {
        if (benefitCardMap.getStatus().equals("1")) {
            User user = SpHelper.getInstance(getApplicationContext()).getUser();
            if (user != null && AppUtils.isValidString(user.getMobile())) {
                if (mPresenter.lastLocation == null || mPresenter.lastLocation.getLatitude() == 0) {
                    WebViewActivity.show(this, "https://open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE&platformCode=" + user.getMobile(), 1);
                } else {
                    WebViewActivity.show(this, "https://open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE&platformCode=" + user.getMobile() + "&latitude=" + mPresenter.lastLocation.getLatitude() + "&longitude=" + mPresenter.lastLocation.getLongitude(), 1);
                }
            }
        } else {
            WebViewActivity.show(this, benefitCardMap.getH5(), 1);
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Any touch on the map collapses the card.
        topBarHolder.showCollapsedState();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without a "value" extra leave the current selection and icons unchanged.
        Bundle bundle = marker.getExtraInfo();
        MapEntity mapEntity = null;
        if (bundle != null) mapEntity = (MapEntity) bundle.getParcelable("value");
        //恢复上一个选中标记的图标
        if (oldMarker != null && mapEntity != null) {
            // Under the "all" tab the previous marker gets back its stock icon by type (2, 3,
            // otherwise normal). Under a specific tab its view is re-rendered in state 0 at 520
            // dpi.
            if (mPresenter.selectedStoreType == 0) {
                switch (storeType) {
                    default:
                        oldMarker.setIcon(mPresenter.normalIcon);
                        break;
                    case 2:
                        oldMarker.setIcon(mPresenter.typeTwoIcon);
                        break;
                    case 3:
                        oldMarker.setIcon(mPresenter.typeThreeIcon);
                        break;
                }
            } else {
                MapEntity mapEntity1 = (MapEntity) oldMarker.getExtraInfo().getParcelable("value");
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromViewWithDpi(mPresenter.createMarkerView(mapEntity1, 0), 520);
                oldMarker.setIcon(descriptor);
            }
        }
        if (mapEntity != null) {
            // The new marker is rendered in state 1 at the same dpi, and its type and marker
            // become the restore target for the next tap. Returning false lets the map apply its
            // default click handling too.
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromViewWithDpi(mPresenter.createMarkerView(mapEntity, 1), 520);
            marker.setIcon(descriptor);
            storeType = mapEntity.getStoreType();
            oldMarker = marker;
            topBarHolder.bindData(mapEntity);
        }
        return false;
    }


    public void confirmOrder(OrderParameter orderParameter) {

    }

    @Override
    public void showLoading() {

    }
}
