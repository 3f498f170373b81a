/* Stand-in for the Baidu Location SDK (com.baidu.location), written for this project: the listener a LocationClient hands its fix to. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Wi-Fi hotspot news; the stand-in has no hotspot and never calls it. */
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
