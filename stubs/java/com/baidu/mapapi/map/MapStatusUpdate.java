/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project: keeps markers, renders nothing. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
