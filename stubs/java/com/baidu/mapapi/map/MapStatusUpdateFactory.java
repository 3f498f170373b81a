/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project: keeps markers, renders nothing. */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
