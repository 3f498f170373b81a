/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project: keeps markers, renders nothing. */
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something BaiduMap.addOverlay put on the map. */
public abstract class Overlay {
    private final Bundle extraInfo;
    private final int zIndex;

    Overlay(Bundle extraInfo, int zIndex) {
        this.extraInfo = extraInfo;
        this.zIndex = zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public int getZIndex() {
        return zIndex;
    }
}
