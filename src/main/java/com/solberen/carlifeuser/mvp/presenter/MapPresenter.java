/*
 * Drives a Baidu map screen: it builds the marker icons, tracks the device position and fetches
 * nearby stores and refuel data through the model. A fix flows from LocationListener into
 * lastLocation, is saved to SpHelper, recentres the map through updateLocation and then triggers
 * searchStores, which redraws one marker per returned store. initMap must run first, because it
 * sets baiduMap and the icons that initLocation, initMarkerIcons, searchStores and onDestroy use.
 * loadLastLocation can seed lastLocation from the saved fix before a live one arrives. Requests
 * run on the io scheduler, deliver on the main thread and are bound to the view's lifecycle.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.contract.MapContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardMap;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;
import com.solberen.carlifeuser.mvp.ui.dialog.PlainPopupWindow;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The four package-private collaborators are not assigned in this class. application and
 * errorHandler must therefore be set before initMap, startLocation, loadLastLocation or any
 * request runs.
 */
public class MapPresenter extends BasePresenter<MapContract.Model, MapContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    // Store marker icons, chosen by store type
    public BitmapDescriptor normalIcon;
    public BitmapDescriptor typeTwoIcon;
    public BitmapDescriptor typeThreeIcon;
    /**
     * Unlike the three store icons, this is the my-location marker that initMarkerIcons uses in
     * follow mode.
     */
    public BitmapDescriptor locationIcon;

    /**
     * Stays null until startLocation runs, which is why onDestroy checks it before stopping.
     */
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    /**
     * Written by each live fix and by loadLastLocation, and read by searchStores; while it is
     * null, searchStores sends nothing.
     */
    public BDLocation lastLocation;
    private PlainPopupWindow loadingDialog;
    private MarkerOptions emptyMarker;
    private boolean firstLocate = true;
    // Accuracy circle colours used in follow mode
    private int fillColor = 0x1A3072E9;
    private int strokeColor = 0xAA3072E9;

    /**
     * A selectedStoreType of 0 shows store-type icons. Any other value draws a price-and-score view for
     * each store.
     */
    public int selectedStoreType = 0;
    public String distance = "500";

    public MapPresenter(MapContract.Model model, MapContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        this.errorHandler = null;

        this.baiduMap = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

        this.locationClient = null;
        this.lastLocation = null;
        this.loadingDialog = null;

        this.normalIcon.recycle();
        this.typeTwoIcon.recycle();
        this.typeThreeIcon.recycle();
        this.locationIcon.recycle();
    }


    /**
     * Decodes each drawable, scales it to 20 percent (15 percent for the location icon) and wraps
     * it as a BitmapDescriptor. It then takes the BaiduMap from the view's MapView. The status
     * listener only logs the zoom while the map moves and the target when it stops.
     */
    public void initMap() {
        normalIcon = BitmapDescriptorFactory.fromBitmap(ImageUtils.scaleBitmap(BitmapFactory.decodeResource(application.getResources(), R.drawable.douz), 0.2f, 0.2f));
        typeTwoIcon = BitmapDescriptorFactory.fromBitmap(ImageUtils.scaleBitmap(BitmapFactory.decodeResource(application.getResources(), R.drawable.xix), 0.2f, 0.2f));
        typeThreeIcon = BitmapDescriptorFactory.fromBitmap(ImageUtils.scaleBitmap(BitmapFactory.decodeResource(application.getResources(), R.drawable.kuaia), 0.2f, 0.2f));
        locationIcon = BitmapDescriptorFactory.fromBitmap(ImageUtils.scaleBitmap(BitmapFactory.decodeResource(application.getResources(), R.drawable.datou), 0.15f, 0.15f));

        mRootView.getMapView().showZoomControls(true);
        baiduMap = mRootView.getMapView().getMap();
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                timber.log.Timber.d("ddd==  " + mapStatus.zoom);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                timber.log.Timber.d("onMapStatusChangeFinish==  " + mapStatus.target.toString());
            }
        });
    }

    public void initLocation() {
        // NORMAL mode does not move the camera with the fix. The null icon keeps the default
        // marker until initMarkerIcons replaces this configuration.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfiguration(config);
        baiduMap.setMyLocationEnabled(true);
        startLocation();
    }

    /**
     * Feeds a fix into the map's my-location layer. When refresh is true, it also animates the
     * camera to the fix at zoom 13. refresh is a boxed Boolean, so passing null throws on
     * unboxing.
     */
    public void updateLocation(BDLocation location, Boolean refresh) {
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locationData);
        if (refresh) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(13f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Each call creates a new client and a new LocationListener. Fixes are requested with GPS on
     * and in bd09ll, Baidu's lat/lng coordinate type, and arrive in onReceiveLocation.
     */
    public void startLocation() {
        locationClient = new LocationClient(application);
        LocationListener listener = new LocationListener();
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Restores the last saved fix so searchStores() can run before a new fix arrives. It
     * throws if a stored value is null or not a number. Only latitude and longitude are set on the
     * restored location.
     */
    public void loadLastLocation() {
        SpHelper spHelper = SpHelper.getInstance(application);
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(spHelper.getLatitude()));
        location.setLongitude(Double.parseDouble(spHelper.getLongitude()));
        lastLocation = location;
    }

    /**
     * Replaces the initLocation configuration with FOLLOWING mode, which keeps the camera on the
     * fix and draws locationIcon with the two accuracy colours. locationIcon comes from initMap.
     */
    public void initMarkerIcons() {
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, locationIcon, fillColor, strokeColor);
        baiduMap.setMyLocationConfiguration(config);
    }

    /**
     * Only a successful response reaches setToRefuel; an unsuccessful one is dropped without
     * notice. doFinally hides the loading view however the stream ends.
     */
    public void loadRefuelInfo() {
        mModel.loadBenefitCardMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(this::finishLoading)
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<BenefitCardMap> response = (BaseResponse<BenefitCardMap>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<BenefitCardMap> response) {
                        if (response.isSuccess()) {
                            mRootView.setToRefuel(response.getData());
                        }
                    }
                });
    }

    private void finishLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Builds the request from lastLocation, distance and selectedStoreType as categoryId. For
     * example, type 0 and distance "500" at a fix of (31.2, 121.5) give
     * {"lng":121.5,"lat":31.2,"distance":"500","categoryId":0}.
     */
    public void searchStores() {
        if (lastLocation == null) return;
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("lng", lastLocation.getLongitude());
        requestParams.addProperty("lat", lastLocation.getLatitude());
        requestParams.addProperty("distance", distance);
        requestParams.addProperty("categoryId", selectedStoreType);

        mModel.loadNearbyMaps(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<MapEntity>> response = (BaseResponse<List<MapEntity>>) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<List<MapEntity>> response) {
                        // Every overlay is removed, including an earlier placeholder, so each
                        // response fully replaces what was drawn.
                        baiduMap.clear();//清除之前的标记
                        if (response.isSuccess()) {
                            MapEntity entity;
                            for (int i = 0; i < response.getData().size(); i++) {
                                entity = response.getData().get(i);
                                // Coordinates arrive as strings; Double.valueOf throws on a null
                                // or non-numeric value.
                                LatLng ll = new LatLng(Double.valueOf(entity.getLat()), Double.valueOf(entity.getLng()));
                                MarkerOptions option;
                                // With type 0, the icon follows the store's own type. Types 2 and
                                // 3 get their own icons, and every other value, 1 included, falls
                                // to normalIcon. A zIndex of i draws later stores above earlier
                                // ones.
                                if (selectedStoreType == 0) {
                                    switch (entity.getStoreType()) {
                                        default:
                                            option = new MarkerOptions().position(ll)
                                                    .icon(normalIcon)
                                                    .zIndex(i);
                                            break;
                                        case 2:
                                            option = new MarkerOptions().position(ll)
                                                    .icon(typeTwoIcon)
                                                    .zIndex(i);
                                            break;
                                        case 3:
                                            option = new MarkerOptions().position(ll)
                                                    .icon(typeThreeIcon)
                                                    .zIndex(i);
                                            break;
                                    }
                                } else {
                                    // For any non-zero category, the marker is the price-and-score
                                    // view rendered to a bitmap at 520 dpi.
                                    View view = createMarkerView(entity, 0);
                                    option = new MarkerOptions().position(ll)
                                            .icon(BitmapDescriptorFactory.fromViewWithDpi(view, 520))
                                            .zIndex(i);
                                }
                                option.animateType(MarkerOptions.MarkerAnimateType.grow);
                                // The entity is stored under the key "value", so a marker click
                                // can read the store back from the overlay's extra info. This
                                // requires MapEntity to be Parcelable.
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("value", entity);
                                option.extraInfo(bundle);
                                baiduMap.addOverlay(option);
                            }
                        } else {//添加一个空占位标记
                            // The placeholder is built only on the first unsuccessful response, so
                            // it keeps the fix position from that moment. Later failures re-add
                            // the same options.
                            if (emptyMarker == null) {
                                LatLng ll = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                View view = LayoutInflater.from(application).inflate(R.layout.map_view, null);
                                emptyMarker = new MarkerOptions().position(ll)
                                        .icon(BitmapDescriptorFactory.fromView(view))
                                        .zIndex(0);
                                emptyMarker.yOffset(-150);
                                emptyMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
                            }
                            baiduMap.addOverlay(emptyMarker);
                        }
                    }
                });
    }

    /**
     * 动态自定义标记
     */
    public View createMarkerView(MapEntity entity, int check) {
        timber.log.Timber.d("点击== " + entity.toString());
        // A fresh layout is inflated on every call, because each marker becomes its own bitmap.
        // The score gets a 分 suffix, so a score of 5 shows as 5分.
        View mv = LayoutInflater.from(application).inflate(R.layout.map_view1, null);
        TextView tv_money = mv.findViewById(R.id.tv_money);
        TextView tv_text = mv.findViewById(R.id.tv_text);
        ImageView iv_icon = mv.findViewById(R.id.iv_icon);
        View view_i = mv.findViewById(R.id.view_i);

        AppUtils.setPriceText(entity.getSalePrice(), tv_money);
        tv_text.setText(entity.getScore() + "分");
        LinearLayout linMap = mv.findViewById(R.id.ll_bc);
        // With check 0, store type 1 gets white text and the lanjiao icon, and every other type
        // gets blue text and huijiao. Any non-zero check gets hongjiao with white text.
        // searchStores always passes 0.
        if (check == 0) {
            if (entity.getStoreType() == 1) {
                linMap.setBackgroundResource(R.drawable.sh_r_5_ffffff_s_3072e9_b3);
                iv_icon.setImageResource(R.drawable.lanjiao);
                tv_text.setTextColor(Color.parseColor("#ffffffff"));
                tv_money.setTextColor(Color.parseColor("#ffffffff"));
                view_i.setBackgroundColor(Color.parseColor("#ffffffff"));
            } else {
                linMap.setBackgroundResource(R.drawable.sh_r_5_ffffff_s_1b1b1b);
                iv_icon.setImageResource(R.drawable.huijiao);

                tv_text.setTextColor(Color.parseColor("#3072E9"));
                tv_money.setTextColor(Color.parseColor("#3072E9"));
                view_i.setBackgroundColor(Color.parseColor("#3072E9"));
            }
        }else {
            linMap.setBackgroundResource(R.drawable.sh_r_5_ff6f41);
            iv_icon.setImageResource(R.drawable.hongjiao);

            tv_text.setTextColor(Color.parseColor("#ffffff"));
            tv_money.setTextColor(Color.parseColor("#ffffff"));
            view_i.setBackgroundColor(Color.parseColor("#ffffffff"));
        }
        return mv;
    }


    /**
     * An inner class, so it can write lastLocation. Every fix saves its coordinates as strings for
     * loadLastLocation, recentres the map at zoom 13 and runs a new store search.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes that arrive after the MapView is gone are ignored, so the map calls below are
            // skipped.
            if (bdLocation == null || mRootView.getMapView() == null) {
                return;
            }
            lastLocation = bdLocation;
            SpHelper spHelper = SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
            spHelper.saveLatitude(lastLocation.getLatitude() + "");
            spHelper.saveLongitude(lastLocation.getLongitude() + "");

            updateLocation(lastLocation, true);
            searchStores();
        }
    }
}
