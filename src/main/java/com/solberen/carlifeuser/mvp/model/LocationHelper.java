/*
 * Gets one position fix per request from the Baidu LocationClient after asking for fine and coarse
 * location permission, and falls back to the last position saved in SpHelper when
 * AppUtils.isLocationEnabled reports false or permission is refused. A fix reaches the caller
 * first and is then saved as latitude and longitude strings; the fallback parses those back into
 * the static lastLocation. Context, SpHelper and permission lookups all go through AppManager's
 * current activity, which must exist and, for the permission request, be a FragmentActivity.
 */
package com.solberen.carlifeuser.mvp.model;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

public class LocationHelper {
    /**
     * Shared by every fallback: each restore overwrites its coordinates, so a reference handed to
     * an earlier caller sees them change.
     */
    private static BDLocation lastLocation;

    public static LocationHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private LocationHelper() {
    }

    /**
     * 保存最后一次定位信息
     *
     * @param location 定位信息
     */
    private void saveLocation(BDLocation location) {
        SpHelper spHelper = SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
        // Stored as Double text and parsed back: latitude 31.2304 becomes "31.2304" and returns as
        // the same double.
        spHelper.saveLatitude(location.getLatitude() + "");
        spHelper.saveLongitude(location.getLongitude() + "");
    }

    /**
     * INSTANCE is built on the first getInstance() call, and class initialization guarantees it is
     * built once.
     */
    private static class InstanceHolder {
        private static final LocationHelper INSTANCE = new LocationHelper();
    }

    /**
     * 参数回调callback 可传null
     *
     * @param callback callback
     */
    public void requestLocation(final LocationCallback callback) {
        final Context context = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).application();
        if (AppUtils.isLocationEnabled(context)) {
            com.jess.arms.utils.PermissionUtil.requestPermission(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // A new client per request; the listener unregisters itself and stops the
                    // client on the first fix, so each request delivers at most one fix.
                    final LocationClient mLocationClient = new LocationClient(context);
                    mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            Log.e("tester", "测试 = " );
                            if (callback != null) {
                                callback.myLocation(bdLocation);
                            }
                            saveLocation(bdLocation);
                            mLocationClient.unRegisterLocationListener(this);
                            mLocationClient.stop();
                        }
                    });
                    // GPS on, bd09ll coordinates and address details requested, so the saved
                    // latitude and longitude are bd09ll values.
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);
                    option.setCoorType("bd09ll");
                    option.setIsNeedAddress(true);
                    mLocationClient.setLocOption(option);
                    mLocationClient.start();
                }
                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    if (callback != null) {
                        restoreLastLocation();
                        callback.myLocation(lastLocation);
                    }
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    if (callback != null) {
                        restoreLastLocation();
                        callback.myLocation(lastLocation);
                    }
                }
            }, new RxPermissions((FragmentActivity) com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()),
                    com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).rxErrorHandler()
                    , Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            if (callback != null) {
                restoreLastLocation();
                callback.myLocation(lastLocation);
            }
        }
    }

    /**
     * 恢复上一次保存的位置信息
     */
    private void restoreLastLocation() {
        SpHelper spHelper = SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
        if (lastLocation == null) {
            lastLocation = new BDLocation();
        }
        // Both strings must parse as doubles; otherwise Double.parseDouble throws
        // NumberFormatException before the callback runs.
        lastLocation.setLongitude(Double.parseDouble(spHelper.getLongitude()));
        lastLocation.setLatitude(Double.parseDouble(spHelper.getLatitude()));
    }

    public interface LocationCallback {
        void myLocation(BDLocation bdLocation);
    }
}
