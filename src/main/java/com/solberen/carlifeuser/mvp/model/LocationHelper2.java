/*
 * Starts Baidu location updates on request and turns each non-null fix into shared state: it keeps
 * the fix, maps the city name to a city code, saves a usable code, and writes a JSON city summary
 * into JsBridge.cityInfo for web pages to read. startLocation must be called first, and it returns
 * false without starting anything when device location is off. Unless disableNotify has been
 * called, each fix also posts a Message with what=3 and obj=callType on the "web_view_back"
 * EventBus tag. getLocation and getCityId return whatever the listener last stored.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;
import android.os.Message;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.solberen.carlifeuser.app.CityCodes;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.model.jsbridge.JsBridge;
import com.google.gson.JsonObject;

import org.simple.eventbus.EventBus;

/**
 * 1. 获取定位数据
 */

public class LocationHelper2 {


    // 定位相关声明
    private LocationClient locationClient;
    /**
     * Set to an empty BDLocation by startLocation, then replaced by each non-null fix the listener
     * receives.
     */
    private BDLocation location;
    private Application application;
    private boolean notifyEnabled;
    /**
     * Sent as the obj of the notification message. The JSON "callType" property, by contrast, is
     * always written as 1.
     */
    private int callType = 0;
    /**
     * Stays null until the first fix. getCityId turns null into "", so callers never receive null.
     */
    private String cityId;

    public LocationHelper2(Application application, int callType) {
        this.application = application;
        this.callType = callType;
        notifyEnabled = true;
    }
    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    /**
     * 定位不可用时返回false
     */
    public boolean startLocation() {
        // The reset runs before the availability check. When location is off, getLocation
        // therefore returns an empty BDLocation rather than an older fix.
        location = new BDLocation();
        if (!AppUtils.isLocationEnabled(application)) {
            return false;
        }
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        // Every call creates and starts a new client with its own listener.
        locationClient = new LocationClient(application);
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 开启GPS
        // Coordinates come in bd09ll, so the latitude and longitude in cityInfo use that system.
        option.setCoorType("bd09ll");
        // Address data is needed so that getCity returns a name that can be looked up in
        // CityCodes.cityIds.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        return true;
    }

    public BDLocation getLocation() {
        return location;
    }

    public void disableNotify() {
        this.notifyEnabled = false;
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            location = bdLocation;
            JsonObject map = new JsonObject();
            map.addProperty("cityName", bdLocation.getCity());
            map.addProperty("latitude",bdLocation.getLatitude());
            map.addProperty("longitude",bdLocation.getLongitude());
            map.addProperty("callType",1);

            // When the city table is unset or empty, loadCities runs on a new background thread.
            if (CityCodes.cityIds == null || CityCodes.cityIds.size() == 0) {
                //创建一个线程，但是该线程并没有运行,必须调用start()方法才会运行该线程
                Thread thread = new Thread(MyLocationListener::loadCities);
                thread.start();
            }
            // The lookup uses the SDK's city name as the key. A name with no entry gives null,
            // which becomes both cityId and the JSON "id".
            String cityCode = CityCodes.cityIds.get(bdLocation.getCity());
            map.addProperty("id", cityCode);
            cityId = cityCode;
            // Only a valid code is persisted, so a failed lookup leaves the previously saved code
            // in place.
            if (AppUtils.isValidString(cityCode)) {
                SpHelper.getInstance(application).saveLocation(cityCode);
            }
            // Overwrites the static string that JsBridge.callAndroidGetCity returns to web pages.
            JsBridge.cityInfo = map.toString();
            timber.log.Timber.e("MyLocationListener当前城市= "+ map.toString());
            if (notifyEnabled) {
                Message msg = new Message();
                msg.what = 3;
                msg.obj = callType;
                EventBus.getDefault().post(msg, "web_view_back");
            }
        }

        private static void loadCities() {
            CityCodes.loadCities();
        }
    }
}
