package com.solberen.carlifeuser.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coordinate rules the map, navigation and home jobs rest on (latitude first, Chongqing by default). */
@RunWith(RobolectricTestRunner.class)
public class CoordinatesTest {

    @Test
    public void baiduToAmapCoordinatesKeepLatitudeFirst() {
        // Jiefangbei, Chongqing, in Baidu's BD-09: the GCJ-02 point lies some 600 m south-west.
        double[] gcj = MapNavigationUtils.bdToGcj02(29.563010, 106.583700);
        assertEquals("latitude", 29.5568, gcj[0], 0.0002);
        assertEquals("longitude", 106.5772, gcj[1], 0.0002);
    }

    @Test
    public void withoutASavedFixThePositionIsChongqingLatitude30Longitude106() {
        SpHelper sp = SpHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(30.153454, Double.parseDouble(sp.getLatitude()), 0.0);
        assertEquals(106.234532, Double.parseDouble(sp.getLongitude()), 0.0);
    }
}
