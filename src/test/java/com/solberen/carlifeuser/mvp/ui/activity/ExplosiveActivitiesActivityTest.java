/*
 * Opens the hot-deals page from the home page's service grid, then checks its list requests and
 * its navigation. setUp leaves the page loaded in the deals field with its first price tab shown.
 * reloadBy clears the recorded requests, taps a view and returns the JSON body of the list request
 * that the tap triggers. Tests check the price tab, the sort fields, the paging fields, the store
 * and service screens that rows open, and the share sheet with the server's poster.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.ui.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The hot-deals page from the home grid: price tabs, sorting, stores and services, sharing. */
@RunWith(RobolectricTestRunner.class)
public class ExplosiveActivitiesActivityTest {

    /**
     * The deals page opened by setUp, already showing its first list.
     */
    private ExplosiveActivitiesActivity deals;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        // Both location permissions are granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Screens.launch(MainActivity.class);
        Screens.waitUntil("the service grid", () -> Screens.shownText(main.getWindow().getDecorView(), "爆款专区") != null);
        // Cleared before the grid tap, so the requests recorded afterwards come only from the
        // deals page.
        StandInServer.clearRequests();
        Screens.tapText(main.getWindow().getDecorView(), "爆款专区");
        deals = (ExplosiveActivitiesActivity) Screens.next();
        // The sold count is a row's text, so its presence means the first list has arrived and
        // been drawn.
        Screens.waitUntil("the deals", () -> Screens.texts(deals).contains("已售3268"));
    }

    /** Taps (the nearest view that listens) and waits for the list request the tap causes. */
    private JsonObject reloadBy(View view) {
        // Without this clear, lastRequest would at once return the previous list request and the
        // wait would pass too early.
        StandInServer.clearRequests();
        Screens.tapListening(view);
        Screens.waitUntil("the list", () -> StandInServer.lastRequest("queryStoreCommodityExplosionPage") != null);
        return StandInServer.lastRequest("queryStoreCommodityExplosionPage").jsonObject();
    }

    private static boolean absent(JsonObject json, String key) {
        // A missing key and an explicit JSON null both count as absent, so either form of a
        // dropped sort field passes.
        return !json.has(key) || json.get(key).isJsonNull();
    }

    @Test
    public void j12_theDealsOfAPriceTabAreListedByStoreAndOpenTheStoreOrTheService() {
        List<String> texts = Screens.texts(deals);
        assertTrue(texts.toString(), texts.containsAll(List.of("9.9元", "19.9元", "39.9元",
                "车享洗车(观音桥店)", "1.2km", "精致洗车(五座轿车)", "剩余35%", "已售3268")));
        JsonObject first = StandInServer.lastRequest("queryStoreCommodityExplosionPage").jsonObject();
        assertEquals("9.9", first.get("price").getAsString());
        assertEquals("1", first.get("sortDistance").getAsString());
        // The first request asks for the first tab's price, 9.9, sorted by distance; pageNo is
        // checked as a number and the other fields as strings.
        assertEquals(1, first.get("pageNo").getAsInt());
        assertEquals("20", first.get("pageSize").getAsString());
        assertNotNull(StandInServer.lastRequest("getHotActivityBannerImg"));

        JsonObject tab = reloadBy(Screens.shownText(deals.getWindow().getDecorView(), "19.9元"));
        assertEquals("19.9", tab.get("price").getAsString());
        // Switching to the 19.9 tab reloads from page 1 with that tab's price.
        assertEquals(1, tab.get("pageNo").getAsInt());
        // Settling draws the reloaded rows before they are tapped.
        Screens.settle();

        Screens.tapText(deals.getWindow().getDecorView(), "精致洗车(五座轿车)");
        Intent service = Screens.nextIntent();
        assertEquals(MServicesDetailsActivity.class.getName(), service.getComponent().getClassName());
        // A service row opens the service details with its storeProductId, and the store name
        // opens the store with its storeId.
        assertEquals("2001", service.getStringExtra("storeProductId"));

        Screens.tapText(deals.getWindow().getDecorView(), "车享洗车(观音桥店)");
        Intent store = Screens.nextIntent();
        assertEquals(MerchantDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1001", store.getStringExtra("storeId"));
    }

    @Test
    public void j12_theSalesSortFlipsItsOrderAndTheDistanceSortReplacesIt() {
        View sales = Screens.find(deals, R.id.ll_xl);
        JsonObject most = reloadBy(sales);
        assertEquals("2", most.get("sortSales").getAsString());
        assertTrue(absent(most, "sortDistance"));
        // The first tap on the sales sort sends sortSales 2 and drops sortDistance; a second tap
        // on the same view flips it to 1.
        assertEquals("1", reloadBy(sales).get("sortSales").getAsString());

        JsonObject nearest = reloadBy(Screens.find(deals, R.id.tv_distance_sort));
        assertEquals("1", nearest.get("sortDistance").getAsString());
        assertTrue(absent(nearest, "sortSales"));
        // The distance sort sends sortDistance 1, drops sortSales again and keeps the first tab's
        // price of 9.9.
        assertEquals("9.9", nearest.get("price").getAsString());
    }

    @Test
    public void j12_sharingOffersTheServersPosterImage() {
        Screens.click(Screens.find(deals, R.id.iv_share));
        // The sheet appears under the tag shareDialogFragment once the page has fetched
        // getHotActivityShareImg.
        Screens.waitUntil("the share sheet", () -> deals.getSupportFragmentManager().findFragmentByTag("shareDialogFragment") != null);
        assertNotNull(StandInServer.lastRequest("getHotActivityShareImg"));
        Fragment share = deals.getSupportFragmentManager().findFragmentByTag("shareDialogFragment");
        assertTrue(share instanceof ShareDialog);
        // The sheet gets the poster's URL and name as fragment arguments, and its dialog must be
        // showing.
        assertEquals("http://127.0.0.1:18080/img/hot_share.png", share.getArguments().getString("image"));
        assertEquals("图片", share.getArguments().getString("name"));
        assertTrue(((androidx.fragment.app.DialogFragment) share).getDialog().isShowing());
    }
}
