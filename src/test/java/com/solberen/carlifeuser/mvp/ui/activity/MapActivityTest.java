/*
 * Exercises the merchant map screen under Robolectric. setUp grants location, opens the map from
 * the main screen's tab and waits until the first stores answer has produced six markers, then
 * hands each test the MapActivity and its BaiduMap. Tests click markers, tabs and filters, then
 * check the "navigation/near" request that StandInServer recorded, the card's texts or the intent
 * started next. reloadBy clears the recorded requests before each action, so the request it
 * returns is the one that action caused.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.StandInServer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The merchant map from the main tab bar, and refuelling from the map. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private MapActivity map;
    private BaiduMap baiduMap;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        // Location is granted before the main screen starts, so the map can get a fix and ask for
        // nearby stores without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Screens.launch(MainActivity.class);
        Screens.tapText(main.getWindow().getDecorView(), "商家地图");
        // Clearing here means the requests that tests read back were sent after the tab tap, not
        // by the main screen.
        StandInServer.clearRequests();
        map = (MapActivity) Screens.next();
        baiduMap = ((MapView) Screens.find(map, R.id.bmapView)).getMap();
        // Markers appear asynchronously once the stores answer arrives; waiting for all six keeps
        // later markerAt lookups from failing on a half-built map.
        Screens.waitUntil("the store markers", () -> baiduMap.getMarkers().size() == 6);
    }

    private Marker markerAt(double lat, double lng) {
        // Positions are matched with exact double equality, so callers must pass the coordinates
        // the markers were built with, e.g. 29.528 and 106.569.
        for (Marker m : baiduMap.getMarkers()) {
            if (m.getPosition().latitude == lat && m.getPosition().longitude == lng) {
                return m;
            }
        }
        // Throwing fails the test with the missing position, instead of handing a null marker to a
        // later click.
        throw new AssertionError("no marker at " + lat + "," + lng);
    }

    private void clickMarker(Marker marker) {
        baiduMap.performMarkerClick(marker);
        Screens.settle();
    }

    /** Taps and waits for the stores request the tap causes. */
    private JsonObject reloadBy(Runnable tap) {
        // Clearing first keeps lastRequest null until this tap's reload arrives, so the wait can't
        // be met by the setUp request or an earlier reload.
        StandInServer.clearRequests();
        tap.run();
        Screens.waitUntil("the stores", () -> StandInServer.lastRequest("navigation/near") != null);
        Screens.settle();
        return StandInServer.lastRequest("navigation/near").jsonObject();
    }

    @Test
    public void j19_storesAroundTheFixAreMarkersWhoseCardOpensTheStoreAndItsService() {
        // This is the request setUp waited for: the fix as strings, distance 500 and category 0,
        // which the tab test later changes to category 1 and distance "5".
        JsonObject sent = StandInServer.lastRequest("navigation/near").jsonObject();
        assertEquals("29.605258", sent.get("lat").getAsString());
        assertEquals("106.529503", sent.get("lng").getAsString());
        assertEquals("500", sent.get("distance").getAsString());
        assertEquals(0, sent.get("categoryId").getAsInt());
        assertEquals(29.605258, baiduMap.getMapStatus().target.latitude, 1e-9);

        clickMarker(markerAt(29.528, 106.569));
        View card = Screens.find(map, R.id.card_business_information);
        assertEquals(View.VISIBLE, card.getVisibility());
        List<String> shown = Screens.texts(card);
        assertTrue(shown.toString(), shown.containsAll(List.of("途虎养车工场店(南坪店)", "重庆市南岸区南坪西路6号",
                "4.6", "856", "3.5km", "空调滤芯更换(含工时)")));

        // The card and its buy button start different screens: the card opens the store by storeId
        // 1002, and the buy button opens the service by storeProductId 2006.
        Screens.click(card);
        Intent store = Screens.nextIntent();
        assertEquals(MerchantDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1002", store.getStringExtra("storeId"));
        Screens.click(Screens.find(map, R.id.tv_buy));
        Intent service = Screens.nextIntent();
        assertEquals(MServicesDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("2006", service.getStringExtra("storeProductId"));

        // A touch down anywhere on the map view hides the card again; the 5,5 position only has to
        // fall inside the view.
        long now = SystemClock.uptimeMillis();
        Screens.find(map, R.id.bmapView).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void j19_theTypeTabsAndTheDistanceFilterAskForOtherStores() {
        // Each tab or filter change sends a fresh stores request; this tab sets categoryId 1, and
        // six markers still come back.
        JsonObject wash = reloadBy(() -> Screens.click(Screens.find(map, R.id.tv_go_x)));
        assertEquals(1, wash.get("categoryId").getAsInt());
        assertEquals(6, baiduMap.getMarkers().size());

        // tv_bar_right opens the filter popup; picking 5km sends distance "5" and keeps categoryId
        // 1, relabels the bar and closes the popup.
        Screens.click(Screens.find(map, R.id.tv_bar_right));
        JsonObject fiveKm = reloadBy(() -> Screens.tapText(map.filterDialog.popupWindow.getContentView(), "5km"));
        assertEquals("5", fiveKm.get("distance").getAsString());
        assertEquals(1, fiveKm.get("categoryId").getAsInt());
        assertEquals("5km", ((TextView) Screens.find(map, R.id.tv_bar_right)).getText().toString());
        assertTrue(!map.filterDialog.popupWindow.isShowing());

        // Reset sets the category back to 0 but keeps the chosen distance, so the request carries
        // category 0 and distance "5".
        JsonObject all = reloadBy(() -> Screens.click(Screens.find(map, R.id.tv_reset)));
        assertEquals(0, all.get("categoryId").getAsInt());
        assertEquals("5", all.get("distance").getAsString());
    }

    @Test
    public void j19_selectingAnotherMarkerGivesTheFirstItsTypeIconBack() {
        Marker wash = markerAt(29.5753, 106.535);
        BitmapDescriptor typeIcon = wash.getIcon();
        clickMarker(wash);
        // Selecting a marker swaps in another descriptor; selecting a different marker must
        // restore the same instance, which is why assertSame compares identity rather than look.
        assertNotSame(typeIcon, wash.getIcon());
        clickMarker(markerAt(29.718, 106.631));
        assertSame(typeIcon, wash.getIcon());
    }

    @Test
    public void j20_refuellingOpensThePageTheServersRefuelTemplateNames() {
        // The web page opens only after "refuelTemplate/toRefuel" is answered, so the test waits
        // for that request before reading the next intent, whose url and isBack 1 it checks.
        Screens.click(Screens.find(map, R.id.tv_go_y));
        Screens.waitUntil("the refuel page", () -> StandInServer.lastRequest("refuelTemplate/toRefuel") != null);
        Screens.settle();
        Intent page = Screens.nextIntent();
        assertNotNull("the refuel page opens", page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/h5/refuel.html", page.getStringExtra("url"));
        assertEquals(1, page.getIntExtra("isBack", 0));
    }
}
