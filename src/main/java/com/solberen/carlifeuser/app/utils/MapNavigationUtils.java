/*
 * Opens driving directions in the AMap and Baidu Map apps. Install checks first look for the
 * package's data directory, then ask PackageManager through the current activity. The two
 * route-URI methods format launch strings from caller-supplied coordinates and names, which
 * openAmap and openBaiduMap then start as activities. bdToGcj02 converts a point from Baidu's
 * coordinate system to GCJ-02.
 */
package com.solberen.carlifeuser.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 调用百度/高德地图的 辅助类 和 调起高德地图导航
 */
public class MapNavigationUtils {
    final static double x_pi = 52.35987755982988;

    public static boolean isAmapInstalled() {
        return isAppInstalled("com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled() {
        return isAppInstalled("com.baidu.BaiduMap");
    }

    //通过包名获取是否安装该软件
    private static boolean isAppInstalled(String uri) {
        // Installation is judged by whether the package's /data/data directory exists,
        // and otherwise by asking PackageManager.
        final String base = "/data/data/";
        File file = new File(base + uri);
        if (file.exists()) {
            return true;
        }
        try {
            // Any failure counts as not installed: NameNotFoundException from PackageManager, or a
            // NullPointerException when there is no current activity.
            Context context = com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity();
            context.getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // mode 未被使用，出行方式固定为驾车
    public static String baiduMapRouteUri(String startLatitude, String startLongitude, String startAddress,
                                          String endLatitude, String endLongitude, String endAddress,
                                          String mode, String app) {
        return String.format(
                "intent://map/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s" +
                        "&mode=driving" +
                        "&src=%7$s#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
                startLatitude, startLongitude,
                startAddress,
                endLatitude, endLongitude,
                endAddress,
                app);
    }

    public static String amapRouteUri(String sourceApplication,
                                      String slat, String slon, String sname,
                                      String dlat, String dlon, String dname) {
        return String.format(
                "androidamap://route?sourceApplication=%1$s" +
                        "&slat=%2$s&slon=%3$s&sname=%4$s" +
                        "&dlat=%5$s&dlon=%6$s&dname=%7$s" +
                        "&dev=0&m=0&t=2",
                sourceApplication,
                slat, slon, sname,
                dlat, dlon, dname
        );
    }

    /**
     * @param bd_lat 百度坐标系纬度
     * @param bd_lon 百度坐标系经度
     * @return 数组
     */
    public static double[] bdToGcj02(double bd_lat, double bd_lon) {
        double[] p = new double[2];
        // Removes fixed offsets, converts to polar form, applies small sine and cosine corrections
        // to the radius z and angle theta, then converts back into a new two-element array.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.0060;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        // Result order is latitude then longitude, as the callers read it: p[0] comes from the
        // sine (the y side, derived from bd_lat), p[1] from the cosine (the x side, from bd_lon).
        p[0] = z * Math.sin(theta);
        p[1] = z * Math.cos(theta);
        return p;
    }

    /**
     * 调起高德地图客户端
     */
    public static void openAmap(String uri) {
        // Does not check that AMap is installed; if no activity handles the intent or there is no
        // current activity, the exception is printed and nothing opens.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(uri));
            Context context = com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity();
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起百度地图客户端
     */
    public static void openBaiduMap(String uri) {
        // Unlike openAmap, this checks installation first and shows a toast when the app is
        // missing; the uri is parsed into a full Intent, such as the string from baiduMapRouteUri.
        if (isBaiduMapInstalled()) {
            try {
                Intent intent = Intent.parseUri(uri, 0);
                Context context = com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity();
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The toast uses the current activity's application context, so this branch also needs
            // a current activity.
            ToastUtils.showToast(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()
                    .getApplicationContext(), "没有安装百度地图客户端");
        }
    }
}
