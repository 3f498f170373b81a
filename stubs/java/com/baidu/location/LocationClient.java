/* Stand-in for the Baidu Location SDK (com.baidu.location), written for this project: hands over one fix taken from system properties. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no positioning here. start() posts to the main looper one fix, which goes to every
 * registered listener; the fix is read, at that moment, from these Java system properties:
 * <ul>
 * <li>{@code baidu.location.latitude} (default 29.605258)</li>
 * <li>{@code baidu.location.longitude} (default 106.529503)</li>
 * <li>{@code baidu.location.city} (default 重庆市)</li>
 * <li>{@code baidu.location.address} (default: the city)</li>
 * <li>{@code baidu.location.radius} accuracy in metres (default 0)</li>
 * </ul>
 * The coordinates are handed over as given, in the coordinate type the option names (every caller
 * asks for bd09ll). City and address are filled only when the option asked for an address. A
 * client started once stays started until stop(); start() on a started client does nothing.
 */
public class LocationClient {
    private static final String PROPERTY_LATITUDE = "baidu.location.latitude";
    private static final String PROPERTY_LONGITUDE = "baidu.location.longitude";
    private static final String PROPERTY_CITY = "baidu.location.city";
    private static final String PROPERTY_ADDRESS = "baidu.location.address";
    private static final String PROPERTY_RADIUS = "baidu.location.radius";

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(this::deliverFix);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    private void deliverFix() {
        if (!started) {
            return;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty(PROPERTY_LATITUDE, "29.605258")));
        location.setLongitude(Double.parseDouble(System.getProperty(PROPERTY_LONGITUDE, "106.529503")));
        location.radius = Float.parseFloat(System.getProperty(PROPERTY_RADIUS, "0"));
        if (option != null && option.isNeedAddress) {
            location.city = System.getProperty(PROPERTY_CITY, "重庆市");
            location.addrStr = System.getProperty(PROPERTY_ADDRESS, location.city);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
