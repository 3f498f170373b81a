/*
 * Checks HomeFragment inside MainActivity: the home sections and nearby-store list it loads, the
 * member entry, the distance tabs and paging, the location-off prompt, choosing a city through the
 * bridge, and the refuel tile. openHome launches the app, stores the HomeFragment's view in home,
 * and waits for both the sections and the nearby list. nearbyRows and lastJson then read that list
 * and StandInServer's recorded bodies. JsBridge.cityInfo is static and the city test changes it,
 * so setUp saves it and tearDown puts it back.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.RecordedRequest;
import backend.StandInServer;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.model.jsbridge.JsBridge;
import com.solberen.carlifeuser.mvp.ui.activity.Login1Activity;
import com.solberen.carlifeuser.mvp.ui.activity.MainActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MemberDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import wendu.dsbridge.DWebView;

/** The home page, nearby merchants, changing the city, and refuelling from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The location stand-in's fix (its defaults). */
    private static final String FIX_LAT = "29.605258";
    /**
     * Compared where a request should carry the device fix rather than the stored position the
     * first load uses.
     */
    private static final String FIX_LNG = "106.529503";

    /**
     * Holds JsBridge.cityInfo as it was before the test, so tearDown can restore the static value.
     */
    private String cityInfo;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        cityInfo = JsBridge.cityInfo;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Restores the static city, so a city chosen in one test does not leak into the next.
        JsBridge.cityInfo = cityInfo;
    }

    /**
     * Set by openHome or by the test itself, and read by nearbyRows and the assertions.
     */
    private MainActivity main;
    private View home;

    /** Opens the app on its home tab and waits for the home data and the nearby list. */
    private void openHome() {
        main = Screens.launch(MainActivity.class);
        // Keeps the view of the last HomeFragment found. If none is found, home stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        Screens.waitUntil("the home sections", () -> Screens.texts(home).contains("洗车美容"));
        // Waits for both sections and nearby stores, because they come from separate requests
        // (getHomeData and getHomeNearbyStore).
        Screens.waitUntil("the nearby list", () -> nearbyRows().contains("车享洗车(观音桥店)"));
    }

    private List<String> nearbyRows() {
        return Screens.texts(home.findViewById(R.id.rcy_home_eight_list));
    }

    /**
     * Fails with the path named if nothing was sent there, instead of failing on null.
     */
    private static JsonObject lastJson(String path) {
        RecordedRequest r = StandInServer.lastRequest(path);
        assertNotNull("nothing sent to " + path, r);
        return r.jsonObject();
    }

    @Test
    public void j07_theHomePageShowsEachSectionFromTheServerReloadsAtTheNewFixAndOpensItsEntries() {
        openHome();
        List<String> shown = Screens.texts(home);
        assertTrue(shown.toString(), shown.containsAll(List.of(
                "洗车美容", "爆款专区", "年检代办",                 // service grid
                "享18项特权，覆盖326家门店", "365.00",             // equity-card teaser
                "渝A·8****车主刚刚开通了年卡会员",                  // roll remarks
                "中石化加油站(石桥铺站)", "3560",                   // ranked stores
                "6.1km",                                        // frequent stores
                "夏季高温用车，这5件事一定要做")));                   // news
        // The first load goes out with the stored position; the fix only arrives afterwards.
        assertEquals("30.153454", lastJson("appHome/getHomeData").get("lat").getAsString());
        // rl_no_t shows for a guest, while a member sees tv_yes_t instead.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_no_t).getVisibility());

        // Cleared so the wait matches only the refresh's request, which by then carries the fix.
        StandInServer.clearRequests();
        ((SmartRefreshLayout) home.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        Screens.waitUntil("the reload", () -> StandInServer.lastRequest("appHome/getHomeData") != null);
        JsonObject again = lastJson("appHome/getHomeData");
        assertEquals(FIX_LAT, again.get("lat").getAsString());
        assertEquals(FIX_LNG, again.get("lng").getAsString());

        // Tapping a ranked store opens MerchantDetailsActivity with that store's storeId.
        Screens.tapAnyText(home.findViewById(R.id.ll_one), "3560");
        Intent store = Screens.nextIntent();
        assertEquals(MerchantDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1005", store.getStringExtra("storeId"));

        Screens.tapAnyText(home, "夏季高温用车，这5件事一定要做");
        Intent news = Screens.nextIntent();
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/h5/info_1.html", news.getStringExtra("url"));
        // News opens with isBack 0, checked against a default of 1 so a missing extra would fail.
        assertEquals(0, news.getIntExtra("isBack", 1));
    }

    @Test
    public void j07_aMemberSeesTheMemberEntryWhichOpensTheirCard() {
        Screens.signIn();
        openHome();
        // The member state comes from userInterest/getPlatformMember, sent with the token. The
        // entry opens MemberDetailsActivity with the card's userInterestId.
        Screens.waitUntil("the member state", () -> home.findViewById(R.id.tv_yes_t).getVisibility() == View.VISIBLE);
        assertEquals("test-token", StandInServer.lastRequest("userInterest/getPlatformMember").token);
        assertEquals(View.GONE, home.findViewById(R.id.rl_no_t).getVisibility());
        Screens.click(home.findViewById(R.id.tv_yes_t));
        Intent card = Screens.nextIntent();
        assertEquals(MemberDetailsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("3001", card.getStringExtra("userInterestId"));
    }

    @Test
    public void j07_tilesNotYetOfferedOnlySaySo() {
        openHome();
        Screens.tapAnyText(home, "停车缴费");
        // Neither tile starts a screen: each only shows its own toast.
        assertEquals("功能即将上线，敬请期待", Screens.toast());
        Screens.click(home.findViewById(R.id.tv_scan_it));
        assertEquals("功能正在紧急开发中,敬请期待。", Screens.toast());
        assertEquals(null, Screens.nextIntent());
    }

    @Test
    public void j08_theNearbyListFollowsTheDistanceTabPagesOnAndOpensAStore() {
        openHome();
        // The first nearby query sends the fix, distance 10000, and page 1 of 10. The store only
        // on page 2 is not shown yet.
        JsonObject first = lastJson("appHome/getHomeNearbyStore");
        assertEquals(FIX_LAT, first.get("lat").getAsString());
        assertEquals("10000", first.get("distance").getAsString());
        assertEquals(1, first.get("pageNo").getAsInt());
        assertEquals(10, first.get("pageSize").getAsInt());
        assertTrue(nearbyRows().contains("米其林驰加(两路店)"));
        assertTrue(!nearbyRows().contains("快准车服(礼嘉店)"));

        StandInServer.clearRequests();
        // Choosing the 5km tab asks again with distance 5000, back at page 1.
        Screens.click(Screens.anyText(home, "5km"));
        Screens.waitUntil("the 5 km list", () -> StandInServer.lastRequest("getHomeNearbyStore") != null);
        JsonObject fiveKm = lastJson("appHome/getHomeNearbyStore");
        assertEquals("5000", fiveKm.get("distance").getAsString());
        assertEquals(1, fiveKm.get("pageNo").getAsInt());

        StandInServer.clearRequests();
        ((SmartRefreshLayout) home.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // Load more keeps distance 5000 and asks page 2, whose rows are added below page 1's.
        Screens.waitUntil("page 2", () -> nearbyRows().contains("快准车服(礼嘉店)"));
        JsonObject next = lastJson("appHome/getHomeNearbyStore");
        assertEquals(2, next.get("pageNo").getAsInt());
        assertEquals("5000", next.get("distance").getAsString());
        assertTrue("page 2 is added below page 1", nearbyRows().contains("车享洗车(观音桥店)"));

        Screens.tapAnyText(home.findViewById(R.id.rcy_home_eight_list), "快准车服(礼嘉店)");
        Intent store = Screens.nextIntent();
        assertEquals(MerchantDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1012", store.getStringExtra("storeId"));
    }

    @Test
    public void j08_withLocationOffTheListAsksToTurnItOnAndOpensTheSettings() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main = Screens.launch(MainActivity.class);
        // Takes the first fragment as the home tab, without the waits of openHome.
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
        Screens.waitUntil("the nearby section", () -> home.findViewById(R.id.ll_empty) != null
                && home.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        List<String> empty = Screens.texts(home.findViewById(R.id.ll_empty));
        // With both providers off, the list shows only the prompt, and no nearby request is sent.
        assertEquals(List.of("手机没有开启定位", "开启定位"), empty);
        assertEquals(null, StandInServer.lastRequest("getHomeNearbyStore"));

        // The prompt opens location settings for a result, with request code 887.
        Screens.click(home.findViewById(R.id.ll_empty));
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(887, settings.requestCode);
    }

    @Test
    public void j09_choosingACityOnTheCityPageRenamesAndReloadsTheHomePage() {
        openHome();
        // The position label opens the city page in a WebViewActivity.
        Screens.click(home.findViewById(R.id.tv_position));
        Intent cityPage = Screens.nextIntent();
        assertEquals(WebViewActivity.class.getName(), cityPage.getComponent().getClassName());
        assertEquals("https://mobile.example/ebcm/#/city", cityPage.getStringExtra("url"));
        WebViewActivity web = Screens.launch(WebViewActivity.class, cityPage);

        // The city page (not here) calls the app through the bridge as the user picks a city.
        DWebView.InnerJavascriptInterface bridge = (DWebView.InnerJavascriptInterface)
                shadowOf((DWebView) Screens.find(web, R.id.web_view)).getJavascriptInterface("_dsbridge");
        StandInServer.clearRequests();
        // type 10 carries the city id and name. The page then closes, the label shows the name,
        // SpHelper stores the id as location, the home data reloads, and the bridge's city answer
        // holds the new city.
        bridge.call("jsCallAndroid", "{\"data\":{\"type\":10,\"id\":\"510100\",\"cityName\":\"成都市\"}}");
        Screens.settle();

        assertTrue("the city page closes", web.isFinishing());
        assertEquals("成都市", ((TextView) home.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("510100", SpHelper.getInstance(main).getLocation());
        Screens.waitUntil("the home page to reload", () -> StandInServer.lastRequest("appHome/getHomeData") != null);
        assertTrue(bridge.call("callAndroidGetCity", "{}").contains("成都市"));
    }

    @Test
    public void j20_theRefuelTileOpensThePartnerPageWithTheUsersMobileAndPosition() {
        Screens.signIn();
        openHome();
        // The tile needs the user's stored details, which arrive after sign-in, so the test waits
        // for them before tapping.
        Screens.waitUntil("the user's details", () -> SpHelper.getInstance(main).getUser() != null);
        Screens.tapAnyText(home, "加油优惠");
        Intent partner = Screens.nextIntent();
        assertEquals(WebViewActivity.class.getName(), partner.getComponent().getClassName());
        // The partner url is built from the user's mobile and the device fix, and the page opens
        // with isBack 1.
        assertEquals("http://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE"
                + "&platformCode=13800238001&latitude=" + FIX_LAT + "&longitude=" + FIX_LNG, partner.getStringExtra("url"));
        assertEquals(1, partner.getIntExtra("isBack", 0));
    }

    @Test
    public void j20_aGuestTappingTheRefuelTileIsSentToLogIn() {
        openHome();
        Screens.tapAnyText(home, "加油优惠");
        // Without a sign-in, the refuel tile starts Login1Activity instead of the partner page.
        assertEquals(Login1Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
