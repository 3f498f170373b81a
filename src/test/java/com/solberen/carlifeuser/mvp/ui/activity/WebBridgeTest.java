/*
 * Drives WebViewActivity pages through the JS bridge. BridgePage.open loads a page, and
 * BridgePage.call and BridgePage.act invoke bridge methods the way page script would. Each test
 * then checks what the activity started, sent to StandInServer or showed. Screens.nextIntent hands
 * back the intents the pages start, and opened() checks their target class. The combo and
 * coupon-store tests follow an act message into PackageMoveActivity or UseStoreActivity, then
 * check the paging, product and location fields of the JSON bodies that StandInServer recorded.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.ExtraInfoJsBridge;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

/** Web pages with the JS bridge, combo packages and coupon stores, opened by a page. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /**
     * Every test opens this page, and the first test asserts it is loaded exactly as given.
     */
    private static final String PAGE = "http://127.0.0.1:18080/h5/home_section.html";

    @Before
    public void setUp() {
        // Runs before each test, so a sign-in or granted permission in one test is set up again by
        // any test that needs it.
        Screens.freshProcess();
        Screens.server();
    }

    /**
     * Takes the next intent Screens saw started and fails if there is none or its component is not
     * the given activity. The intent is returned so its extras can be checked.
     */
    private static Intent opened(Class<? extends Activity> type) {
        Intent intent = Screens.nextIntent();
        assertNotNull("nothing opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Rows appear only after the list lays out, so this waits until more than position children
     * exist: position 0 needs at least one. getChildAt counts attached children, so it works only
     * for rows currently on screen.
     */
    private static View row(RecyclerView list, int position) {
        Screens.waitUntil("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void aPageReadsCityAndTokenThroughTheBridgeOpensAnotherPageAndClosesItself() throws Exception {
        // The token read below needs a signed-in user, which BuyServiceTest.signIn provides.
        BuyServiceTest.signIn();
        WebViewActivity page = BridgePage.open(PAGE);
        assertEquals(PAGE, shadowOf(BridgePage.web(page)).getLastLoadedUrl());

        // callAndroidGetCity answers with JSON whose data field is itself JSON text, so it is
        // parsed twice to reach cityName.
        JSONObject city = new JSONObject(new JSONObject(BridgePage.call(page, "callAndroidGetCity", "null")).getString("data"));
        assertEquals("重庆市", city.getString("cityName"));
        // Unlike the city call, jsCallAndroidGetUserInfo returns the token directly as data.
        assertEquals("test-token", new JSONObject(BridgePage.call(page, "jsCallAndroidGetUserInfo", "null")).getString("data"));

        // type 2 opens the url in id in a new WebViewActivity. isBackKey 0 is passed on as the
        // isBack extra, checked against a default of 1 so a missing extra would fail.
        BridgePage.act(page, "{\"type\":2,\"id\":\"http://127.0.0.1:18080/h5/news_1.html\",\"isBackKey\":0}");
        Intent next = opened(WebViewActivity.class);
        assertEquals("http://127.0.0.1:18080/h5/news_1.html", next.getStringExtra("url"));
        assertEquals(0, next.getIntExtra("isBack", 1));

        // type 6 closes the page that sent it.
        BridgePage.act(page, "{\"type\":6}");
        assertTrue("the page closes", page.isFinishing());
    }

    @Test
    public void linksCarryTheHeaderThePageSetAndPaymentSchemesGoToTheirApps() {
        WebViewActivity page = BridgePage.open(PAGE);
        DWebView web = BridgePage.web(page);
        ((ExtraInfoJsBridge) shadowOf(web).getJavascriptInterface("czb")).setExtraInfoHead("czb-token", "abc");
        // Settles so the header set through the czb interface is in place before the link is
        // followed.
        Screens.settle();

        // A link followed through the WebViewClient loads in the same view, with the header set
        // above added to its request headers.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/h5/refuel.html");
        assertEquals("http://127.0.0.1:18080/h5/refuel.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("abc", shadowOf(web).getLastAdditionalHttpHeaders().get("czb-token"));

        // A weixin scheme is not loaded in the view. It is handed to the system as an ACTION_VIEW
        // intent that carries the same string as its data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        Intent wechat = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", wechat.getDataString());
    }

    @Test
    public void aPageThatFailsToLoadOffersRetryAndBadCallsAreRefused() {
        WebViewActivity page = BridgePage.open(PAGE);
        DWebView web = BridgePage.web(page);
        // A 404 Not Found title counts as a failed load: the empty-retry view shows, and tapping
        // tv_en reloads the view exactly once.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "404 Not Found");
        Screens.settle();
        assertEquals(View.VISIBLE, Screens.find(page, R.id.empty_retry_view).getVisibility());
        Screens.click(Screens.find(page, R.id.tv_en));
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // type 5 with an empty id is refused with a toast that the phone number may not be empty.
        BridgePage.act(page, "{\"type\":5,\"id\":\"\"}");
        assertEquals("手机号码不能为空", Screens.toast());
        // A message without a type fails to parse. The toast starts with the parse-failure prefix,
        // and the page stays open.
        BridgePage.act(page, "{\"id\":\"1\"}");
        assertTrue(Screens.toast(), Screens.toast().startsWith("解析失败== "));
        assertFalse(page.isFinishing());
    }

    @Test
    public void comboPackagesListFromTheServerAndOpenTheirPage() {
        WebViewActivity page = BridgePage.open(PAGE);
        // type 13 opens PackageMoveActivity, which asks recommend/combo for page 1 of 20.
        BridgePage.act(page, "{\"type\":13}");
        PackageMoveActivity combos = (PackageMoveActivity) Screens.next();
        Screens.waitUntil("the combos", () -> Screens.texts(combos).contains("洗车+打蜡超值套餐"));
        JsonObject body = StandInServer.lastRequest("recommend/combo").jsonObject();
        assertEquals(20, body.get("pageSize").getAsInt());
        assertEquals(1, body.get("pageNo").getAsInt());

        // Tapping the first combo row opens that combo's page in a WebViewActivity.
        Screens.click(row((RecyclerView) Screens.find(combos, R.id.recyclerView), 0));
        Intent combo = opened(WebViewActivity.class);
        assertEquals("http://127.0.0.1:18080/h5/combo_1.html", combo.getStringExtra("url"));
    }

    @Test
    public void loadingMoreCombosAsksForTheNextPageAndAnEmptyPageKeepsTheList() {
        WebViewActivity page = BridgePage.open(PAGE);
        BridgePage.act(page, "{\"type\":13}");
        PackageMoveActivity combos = (PackageMoveActivity) Screens.next();
        RecyclerView list = (RecyclerView) Screens.find(combos, R.id.recyclerView);
        // Waits for the four combos of page 1, which give the baseline for the count after loading
        // more.
        Screens.waitUntil("the combos", () -> list.getAdapter().getItemCount() == 4);

        ((SmartRefreshLayout) Screens.find(combos, R.id.smart_refresh_layout)).autoLoadMore();
        // The wait counts requests instead of rows because page 2 adds no rows.
        Screens.waitUntil("page 2", () -> StandInServer.requests("recommend/combo").size() == 2);
        Screens.settle();
        assertEquals(2, StandInServer.lastRequest("recommend/combo").jsonObject().get("pageNo").getAsInt());
        // The empty page 2 leaves page 1's four rows in place instead of clearing the list.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void couponStoresAreListedNearThePagesPlaceSearchedByNameAndOpened() {
        WebViewActivity page = BridgePage.open(PAGE);
        // type 14 opens UseStoreActivity with the page's coordinates and product. They reach
        // getByProductIdAndLocation as lat, lng, productId and sourceType, and storeName is absent
        // until a search is made.
        BridgePage.act(page, "{\"type\":14,\"latitude\":\"29.56\",\"longitude\":\"106.55\",\"productId\":\"2001\",\"sourceType\":\"1\"}");
        UseStoreActivity stores = (UseStoreActivity) Screens.next();
        Screens.waitUntil("the stores", () -> Screens.texts(stores).contains("车享洗车(观音桥店)"));
        JsonObject body = StandInServer.lastRequest("getByProductIdAndLocation").jsonObject();
        assertEquals("2001", body.get("productId").getAsString());
        assertEquals("1", body.get("sourceType").getAsString());
        assertEquals("106.55", body.get("lng").getAsString());
        assertEquals("29.56", body.get("lat").getAsString());
        assertEquals(20, body.get("pageSize").getAsInt());
        assertEquals(1, body.get("pageNo").getAsInt());
        assertNull(body.get("storeName"));

        EditText search = (EditText) Screens.find(stores, R.id.et_search);
        search.setText("观音桥");
        // The search action resends the store query with storeName. Clearing the text then sends
        // it again without storeName, as the later check shows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertEquals("观音桥", StandInServer.lastRequest("getByProductIdAndLocation").jsonObject().get("storeName").getAsString());
        search.setText("");
        Screens.settle();
        assertNull(StandInServer.lastRequest("getByProductIdAndLocation").jsonObject().get("storeName"));

        // Tapping the first store row opens that store's page in a WebViewActivity.
        Screens.click(row((RecyclerView) Screens.find(stores, R.id.recyclerView), 0));
        Intent store = opened(WebViewActivity.class);
        assertEquals("http://127.0.0.1:18080/h5/store_1001.html", store.getStringExtra("url"));
    }

    @Test
    public void withoutThePagesPlaceCouponStoresWaitForTheLocationFix() {
        // Location is granted so that UseStoreActivity, given empty coordinates by the page, can
        // use the device fix instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WebViewActivity page = BridgePage.open(PAGE);
        BridgePage.act(page, "{\"type\":14,\"latitude\":\"\",\"longitude\":\"\",\"productId\":\"2001\",\"sourceType\":\"1\"}");
        UseStoreActivity stores = (UseStoreActivity) Screens.next();
        Screens.waitUntil("the stores", () -> Screens.texts(stores).contains("车享洗车(观音桥店)"));
        JsonObject body = StandInServer.lastRequest("getByProductIdAndLocation").jsonObject();
        // The same fix that HomeFragmentTest keeps as FIX_LAT and FIX_LNG, compared within 1e-6.
        assertEquals(106.529503, body.get("lng").getAsDouble(), 1e-6);
        assertEquals(29.605258, body.get("lat").getAsDouble(), 1e-6);
    }
}
