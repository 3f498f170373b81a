/*
 * Exercises the consumption-codes tab of MainActivity (a DFragment), the code screen
 * SaleDetailsActivity, CashCouponsActivity and SuccessConsumptionActivity. openCodesTab signs in,
 * launches MainActivity, taps the tab and waits for the first type's codes. codes() finds the
 * DFragment, and openRow taps a row, checks the intent it started and launches that screen with
 * it, because started intents are only recorded. The field main must be set before codes() is
 * used. Requests are checked through StandInServer, and tap() climbs from a text view to the view
 * a finger would actually hit.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.RecordedRequest;
import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.ui.activity.CashCouponsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.Login1Activity;
import com.solberen.carlifeuser.mvp.ui.activity.MainActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderEvaluationActivity;
import com.solberen.carlifeuser.mvp.ui.activity.SaleDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.SuccessConsumptionActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.List;

/**
 * The consumption codes tab (消费码), a code shown as QR at the store, a cash coupon, and
 * the success page after the merchant has scanned a code.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionCodesTest {

    /**
     * Set by openCodesTab or by the test itself. codes() reads it, so it must be assigned first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        // The user allows location when a screen asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Signs in first because for a guest the tab opens login instead of loading codes, as
     * theCodesTabAsksAGuestToLogIn shows.
     */
    private DFragment openCodesTab() {
        Screens.signIn();
        main = Screens.launch(MainActivity.class);
        tap(Screens.visibleText(main.getWindow().getDecorView(), "消费码"));
        DFragment codes = codes();
        // The tab counts as ready only once the first type's list has arrived, and later checks
        // rely on this row.
        Screens.waitUntil("the codes of the first type", () -> shows(codes, "精致洗车(五座轿车)"));
        return codes;
    }

    /**
     * Returns the first DFragment among MainActivity's fragments, and fails the test if the tab
     * was never added.
     */
    private DFragment codes() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DFragment) {
                return (DFragment) f;
            }
        }
        throw new AssertionError("no codes tab");
    }

    /**
     * Taps the row's name, checks that the started intent targets the expected screen, and
     * launches that screen with the captured intent so its extras carry over.
     */
    private Activity openRow(DFragment codes, String name, Class<? extends Activity> screen) {
        tap(Screens.visibleText(codes.getView(), name));
        Intent intent = Screens.nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Screens.launch(screen, intent);
    }

    @Test
    public void browseCodesByTypeAndSearchThem() {
        DFragment codes = openCodesTab();
        List<String> texts = Screens.texts(codes.getView());
        // The type tabs and the header count are shown, and the first list query asks classifyList
        // with type 0, page 1 of 20.
        assertTrue(texts.toString(), texts.containsAll(List.of("全部", "洗车美容", "保养维修", "代金券", "全部消费码共（8张）")));
        JsonObject asked = StandInServer.lastRequest("appUserProduct/classifyList").jsonObject();
        assertEquals("0", asked.get("type").getAsString());
        assertEquals(1, asked.get("pageNo").getAsInt());
        assertEquals(20, asked.get("pageSize").getAsInt());
        // The type list request carries the signed-in token.
        assertEquals("test-token", StandInServer.lastRequest("appUserProduct/classify").token);

        // Choosing a type replaces the type field with its categoryId (32 here), and the list then
        // shows only that type's codes.
        tap(Screens.visibleText(codes.getView(), "保养维修"));
        Screens.waitUntil("the type's codes", () -> shows(codes, "保养维修消费码共（2张）"));
        asked = StandInServer.lastRequest("appUserProduct/classifyList").jsonObject();
        assertEquals("32", asked.get("categoryId").getAsString());
        assertFalse(asked.has("type"));
        assertTrue(shows(codes, "空调滤芯更换(含工时)"));
        assertFalse(shows(codes, "精致洗车(五座轿车)"));

        // Cleared so the wait below matches only the search's request.
        StandInServer.clearRequests();
        EditText search = codes.getView().findViewById(R.id.et_search);
        search.setText("洗车");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil("the search", () -> StandInServer.lastRequest("appUserProduct/classifyList") != null);
        // The search body holds productName alone, with no type, category or paging fields.
        assertEquals("{\"productName\":\"洗车\"}", StandInServer.lastRequest("appUserProduct/classifyList").json);
        Screens.waitUntil("the found codes", () -> shows(codes, "精致洗车(五座轿车)"));
    }

    @Test
    public void theCodesTabAsksAGuestToLogIn() {
        // No sign-in here, so tapping the tab starts Login1Activity and no type list is requested.
        main = Screens.launch(MainActivity.class);
        tap(Screens.visibleText(main.getWindow().getDecorView(), "消费码"));
        assertEquals(Login1Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertNull(StandInServer.lastRequest("appUserProduct/classify"));
    }

    @Test
    public void loadMoreAsksTheNextPageOfTheSameTypeAndRefreshStartsAgain() {
        DFragment codes = openCodesTab();
        tap(Screens.visibleText(codes.getView(), "洗车美容"));
        Screens.waitUntil("the type's codes", () -> shows(codes, "洗车美容消费码共（3张）"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = codes.getView().findViewById(R.id.refreshLayout);

        // Loading more asks page 2 and keeps the chosen category 31.
        refresh.autoLoadMore();
        Screens.settle();
        JsonObject asked = StandInServer.lastRequest("appUserProduct/classifyList").jsonObject();
        assertEquals(2, asked.get("pageNo").getAsInt());
        assertEquals("31", asked.get("categoryId").getAsString());
        // The page past the end adds nothing to the rows already shown.
        assertTrue(shows(codes, "精致洗车(五座轿车)"));

        // Refresh goes back to page 1 and still keeps category 31.
        refresh.autoRefresh();
        Screens.waitUntil("page 1 again", () -> StandInServer.lastRequest("appUserProduct/classifyList")
                .jsonObject().get("pageNo").getAsInt() == 1);
        // The refresh reloads the types and keeps the chosen one.
        assertEquals("31", StandInServer.lastRequest("appUserProduct/classifyList").jsonObject().get("categoryId").getAsString());
    }

    @Test
    public void afterARefundTheTabReloadsFromTheFirstType() {
        Screens.signIn();
        // Built with an ActivityController instead of Screens.launch, so the activity can be
        // paused and resumed below.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tap(Screens.visibleText(main.getWindow().getDecorView(), "消费码"));
        DFragment codes = codes();
        Screens.waitUntil("the codes", () -> shows(codes, "全部消费码共（8张）"));
        tap(Screens.visibleText(codes.getView(), "代金券"));
        Screens.waitUntil("the cash coupons", () -> shows(codes, "代金券消费码共（3张）"));

        // An applied refund sets the flag; the user comes back to the app.
        DFragment.needRefresh = true;
        // Resuming with needRefresh set reloads from the first type, sending type 0, and sets the
        // flag back to false.
        controller.pause().resume();
        Screens.waitUntil("the first type again", () -> shows(codes, "全部消费码共（8张）"));
        assertEquals("0", StandInServer.lastRequest("appUserProduct/classifyList").jsonObject().get("type").getAsString());
        assertFalse(DFragment.needRefresh);
    }

    @Test
    public void showACodeAtTheStore() {
        DFragment codes = openCodesTab();
        Activity sale = openRow(codes, "精致洗车(五座轿车)", SaleDetailsActivity.class);
        // The code screen asks appUserProduct/quickMark for the code, sending the device fix as
        // form fields, and shows the code id once the answer arrives.
        Screens.waitUntil("the code", () -> Screens.texts(sale).contains("券码ID：860172345561"));

        RecordedRequest asked = StandInServer.lastRequest("appUserProduct/quickMark");
        // The stand-in location client's default fix.
        assertEquals("106.529503", asked.form.get("lng"));
        assertEquals("29.605258", asked.form.get("lat"));
        List<String> texts = Screens.texts(sale);
        assertTrue(texts.toString(), texts.containsAll(List.of("精致洗车(五座轿车)", "含车身外观清洗、轮毂清洁、内饰除尘",
                "有效期至2024-07-18", "平台购买", "门店地址", "车享洗车(观音桥店)", "重庆市江北区观音桥步行街28号",
                "五座轿车", "标准洗")));
        // The numbered usage notes are matched by prefix, so only the first note's opening is
        // checked.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("1. 到店出示券码由店员扫码核销")));

        // Tapping the order row opens OrderDetailsActivity with the code's order id as the id
        // extra.
        tap(Screens.find(sale, R.id.rl_order_o));
        Intent order = Screens.nextIntent();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("202406140005", order.getStringExtra("id"));
    }

    @Test
    public void whenTheCountdownEndsTheCodeIsAskedForAgain() {
        // Launched directly with an id extra, without going through the tab or signing in.
        Activity sale = Screens.launch(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("id", "5501"));
        Screens.waitUntil("the code", () -> Screens.texts(sale).contains("券码ID：860172345561"));
        // The first code comes from quickMark, so appUserProduct/code has not been called yet.
        assertNull(StandInServer.lastRequest("appUserProduct/code"));

        // 300 seconds of main-looper time run the countdown out. The code is then asked for again
        // from appUserProduct/code with userProductId 5501.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        Screens.waitUntil("the fresh code", () -> StandInServer.lastRequest("appUserProduct/code") != null);
        assertEquals("5501", StandInServer.lastRequest("appUserProduct/code").form.get("userProductId"));
    }

    @Test
    public void theConsumptionPollGoesOnUntilAConsumptionArrives() {
        Activity sale = Screens.launch(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("id", "5501"));
        // The screen starts polling messageTemplate/getUserMessage on its own once launched.
        Screens.waitUntil("the first poll", () -> StandInServer.lastRequest("messageTemplate/getUserMessage") != null);
        Screens.settle();
        // No consumption yet (the answer has no data): the code stays on screen and the poll asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds bring at least one further poll, and the screen stays open because no
        // consumption arrived.
        Screens.waitUntil("the next poll", () -> StandInServer.requests("messageTemplate/getUserMessage").size() > 1);
        assertFalse(sale.isFinishing());
    }

    @Test
    public void aStoreCodeOffersTheMapAppsToGetThere() {
        Activity sale = Screens.launch(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("id", "5501"));
        Screens.waitUntil("the code", () -> Screens.texts(sale).contains("券码ID：860172345561"));
        // On a store code, ll_use opens a dialog listing map apps.
        tap(Screens.find(sale, R.id.ll_use));
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View menu = chooser.getWindow().getDecorView();
        assertTrue(Screens.texts(menu).containsAll(List.of("高德地图", "百度地图")));
        // No map app is installed here: the app says so and stays.
        tap(Screens.visibleText(menu, "高德地图"));
        // Read from the toast's own view through TextViewInfo, because this toast uses a custom
        // layout.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertEquals("未安装高德地图", ((TextView) toast.getView().findViewById(R.id.TextViewInfo)).getText().toString());
        // With the map app missing, no intent is started.
        assertNull(Screens.nextIntent());
    }

    @Test
    public void withLocationOffTheCodeIsAskedForWithoutAPosition() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // With both providers off, the code is still requested, sending 0.0 for lng and lat.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity sale = Screens.launch(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("id", "5501"));
        Screens.waitUntil("the code", () -> Screens.texts(sale).contains("券码ID：860172345561"));
        RecordedRequest asked = StandInServer.lastRequest("appUserProduct/quickMark");
        assertEquals("0.0", asked.form.get("lng"));
        assertEquals("0.0", asked.form.get("lat"));
    }

    @Test
    public void aParkingCouponShowsNoStoreAndATimeCardShowsItsNextTime() {
        // Id 5511 is a parking coupon: its shop and use rows are hidden.
        Activity parking = Screens.launch(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("id", "5511"));
        Screens.waitUntil("the code", () -> Screens.texts(parking).contains("券码ID：860172351111"));
        assertTrue(Screens.texts(parking).contains("车位券"));
        assertEquals(View.GONE, Screens.find(parking, R.id.ll_shop).getVisibility());
        assertEquals(View.GONE, Screens.find(parking, R.id.ll_use).getVisibility());

        // Id 5502 is a time card, whose order row and use row behave differently from a store
        // code.
        Activity card = Screens.launch(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("id", "5502"));
        Screens.waitUntil("the code", () -> Screens.texts(card).contains("券码ID：860172349902"));
        List<String> texts = Screens.texts(card);
        assertTrue(texts.toString(), texts.contains("时段卡"));
        // A time card has no order page to open.
        tap(Screens.find(card, R.id.rl_order_o));
        // The order-row tap on a time card starts nothing.
        assertNull(Screens.nextIntent());
        // Its use row shows the rules.
        tap(Screens.find(card, R.id.ll_use));
        Intent rules = Screens.nextIntent();
        assertEquals(com.solberen.carlifeuser.mvp.ui.activity.SaleRuleActivity.class.getName(), rules.getComponent().getClassName());
        // The rules screen is launched with the captured intent and shows the usage rule text.
        Activity rulesPage = Screens.launch(com.solberen.carlifeuser.mvp.ui.activity.SaleRuleActivity.class, rules);
        assertTrue(Screens.texts(rulesPage).contains("到店出示券码，由店员扫码核销；如有疑问请联系客服 400-023-8888"));
    }

    @Test
    public void viewACashCoupon() {
        DFragment codes = openCodesTab();
        tap(Screens.visibleText(codes.getView(), "代金券"));
        Screens.waitUntil("the cash coupons", () -> shows(codes, "20元洗车代金券"));
        // The cash-coupon type is asked with type 2, where the first type used 0.
        assertEquals("2", StandInServer.lastRequest("appUserProduct/classifyList").jsonObject().get("type").getAsString());

        Activity coupon = openRow(codes, "20元洗车代金券", CashCouponsActivity.class);
        Screens.waitUntil("the coupon", () -> Screens.texts(coupon).contains("-20.00元"));
        // The coupon screen sends lng 0.0 even though location is granted, unlike the code screen
        // in showACodeAtTheStore.
        RecordedRequest asked = StandInServer.lastRequest("appUserProduct/quickMark");
        assertEquals("0.0", asked.form.get("lng"));
        List<String> texts = Screens.texts(coupon);
        assertTrue(texts.toString(), texts.containsAll(List.of("20元洗车代金券", "有效期至2024-07-18",
                "到店出示券码，由店员扫码核销；如有疑问请联系客服 400-023-8888", "车享洗车(观音桥店)", "中石化加油站(石桥铺站)")));

        // Tapping a listed store opens its page in a WebViewActivity. The url is looked for in the
        // text of the extras rather than under a fixed key.
        tap(Screens.visibleText(coupon.getWindow().getDecorView(), "中石化加油站(石桥铺站)"));
        Intent page = Screens.nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString(), page.getExtras().toString().contains("http://127.0.0.1:18080/h5/store_1005.html"));
    }

    @Test
    public void afterTheMerchantScansTheCodeTheSuccessPageLeadsToTheReview() {
        Activity sale = Screens.launch(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("id", "5502"));
        Screens.waitUntil("the code", () -> Screens.texts(sale).contains("券码ID：860172349902"));

        // The outside answer: the consumption notice the merchant's scan causes.
        Comment used = new Comment();
        // userProductId 5502 matches the open screen's id, and storeId 1001 is the store the
        // success page asks about afterwards.
        used.setCommentId("202406100007");
        used.setOrderId("202406100007");
        used.setStoreId("1001");
        used.setStoreName("车享洗车(观音桥店)");
        used.setProductName("洗车月卡(30天不限次)");
        used.setUserProductId("5502");
        // A Message with what 1 carrying the Comment, posted on the message_push tag, makes
        // SaleDetailsActivity finish and start SuccessConsumptionActivity.
        Message notice = new Message();
        notice.what = 1;
        notice.obj = used;
        EventBus.getDefault().post(notice, "message_push");
        Screens.settle();
        assertTrue(sale.isFinishing());

        Intent intent = Screens.nextIntent();
        assertEquals(SuccessConsumptionActivity.class.getName(), intent.getComponent().getClassName());
        Activity success = Screens.launch(SuccessConsumptionActivity.class, intent);
        Screens.waitUntil("the store card offer", () -> Screens.texts(success).contains("享本店【最大折扣】到7月底"));
        // The success page asks getUserInterestLv2Time with the storeId taken from the Comment.
        assertEquals("1001", StandInServer.lastRequest("userInterest/getUserInterestLv2Time").form.get("storeId"));

        // tv_pj finishes the success page and starts OrderEvaluationActivity for a result, with
        // function 2 and the same Comment as a parcelable extra.
        tap(Screens.find(success, R.id.tv_pj));
        assertTrue(success.isFinishing());
        Intent review = shadowOf(success).getNextStartedActivityForResult().intent;
        assertEquals(OrderEvaluationActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(2, review.getIntExtra("function", 0));
        assertEquals("洗车月卡(30天不限次)", ((Comment) review.getParcelableExtra("comment")).getProductName());
    }

    /**
     * Matches whole strings among the texts of the fragment's view, not substrings.
     */
    private static boolean shows(Fragment fragment, String text) {
        return Screens.texts(fragment.getView()).contains(text);
    }

    /** Taps the row, tab or button that holds the view, as a finger on it would. */
    public static void tap(View view) {
        assertNotNull("nothing to tap", view);
        View target = view;
        while (!target.isClickable() && !(target.getParent() instanceof RecyclerView)
                && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        Screens.click(target);
    }

}
