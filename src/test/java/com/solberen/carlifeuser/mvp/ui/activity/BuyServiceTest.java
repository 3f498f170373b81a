/*
 * Drives buying a service through MServicesDetailsActivity, OrderConfirmActivity and PayActivity,
 * checking the prices shown and the requests sent. Each test starts from a reset process, a
 * running server and a session marked as signed in. tearDown resets the process again so opened
 * screens leave the event bus. buy opens a service page, taps buy and returns the confirmation
 * that opens once confirmOrder is recorded. BenefitCardOrderTest reuses signIn, buy, row and text.
 * Products differ by id: 2001 is ordered directly, 2002 needs its specs chosen first, and 2003 is
 * delivered with freight.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.RecordedRequest;
import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.app.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Buy a service — from its page to the order confirmation (quantity, coupon, total) and on to pay. */
@RunWith(RobolectricTestRunner.class)
public class BuyServiceTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.freshProcess();
        Screens.server();
        signIn();
    }

    /** The screens this test opened stay subscribed to the static event bus: they leave with it. */
    @After
    public void tearDown() {
        Screens.freshProcess();
    }

    /**
     * Signed in as the app's login bookkeeping leaves it (flag and token). Screens.signIn goes
     * through AppUtils.onLoginSuccess, whose Umeng call fails JVM verification here.
     */
    static void signIn() {
        // Writing the flag and the token is enough for requests to carry the token, as the
        // test-token check on createOrder shows.
        SpHelper sp = SpHelper.getInstance(RuntimeEnvironment.getApplication());
        sp.saveLoginStatus(true);
        sp.saveToken("test-token");
    }

    /** Opens a service's page and waits for its details. */
    static MServicesDetailsActivity openService(String storeCommodityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MServicesDetailsActivity.class)
                .putExtra("storeProductId", storeCommodityId);
        MServicesDetailsActivity page = Screens.launch(MServicesDetailsActivity.class, intent);
        // The title is filled only when the details reply arrives, so a non-empty title marks the
        // page ready.
        Screens.waitUntil("the service's details", () -> ((TextView) Screens.find(page, R.id.tv_title)).length() > 0);
        return page;
    }

    /** Buys the service from its page: the order confirmation the app opens next. */
    static Activity buy(String storeCommodityId) {
        MServicesDetailsActivity page = openService(storeCommodityId);
        // tv_ is the buy button. For a product with specs it opens the spec sheet instead, as the
        // spec tests show.
        Screens.click(Screens.find(page, R.id.tv_));
        Screens.waitUntil("the order to be confirmed", () -> StandInServer.lastRequest("appOrderInfo/confirmOrder") != null);
        // confirmOrder is only the request. The next screen starts after its reply, so pending
        // work is settled before Screens.next takes it.
        Screens.settle();
        return Screens.next();
    }

    /** A list's row as shown; lists outside the activity's own window are laid out first. */
    static View row(RecyclerView list, int position) {
        // A list in a dialog or a sheet may have no laid-out children. Measuring it 1080 wide and
        // at most 1920 high, then laying it out, creates the rows so that a position such as 1 can
        // exist.
        if (list.getChildCount() <= position) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        // Null if the list has no row at this position even after layout.
        return list.getChildAt(position);
    }

    static String text(Activity activity, int id) {
        return ((TextView) Screens.find(activity, id)).getText().toString();
    }

    @Test
    public void aServiceIsConfirmedWithQuantityAndCouponThenOrderedAndThePayScreenOpens() {
        OrderConfirmActivity confirm = (OrderConfirmActivity) buy("2001");
        JsonObject asked = StandInServer.lastRequest("appOrderInfo/confirmOrder").jsonObject();
        assertEquals("2001", asked.get("productId").getAsString());
        assertEquals("2001", asked.get("sourceId").getAsString());
        assertEquals("1", asked.get("sourceType").getAsString());
        // A service without specs sends no skuRecordId.
        assertFalse(asked.has("skuRecordId"));

        List<String> shown = Screens.texts(confirm);
        assertTrue(shown.toString(), shown.containsAll(List.of("车享洗车(观音桥店)", "精致洗车(五座轿车)", "随时退")));
        // The first coupon is taken at once: 39.90 - 5.
        assertEquals("-￥5", text(confirm, R.id.tv_btn_offer));
        assertEquals("￥34.90", text(confirm, R.id.tv_btn_total_price));

        // The stepper starts from nothing: the second tap gives 2.
        Screens.click(Screens.find(confirm, R.id.iv_add));
        Screens.click(Screens.find(confirm, R.id.iv_add));
        assertEquals("2", text(confirm, R.id.et_number));
        // Two units at 39.90 make 79.80, and the 5 coupon brings the total to 74.80.
        assertEquals("￥74.80", text(confirm, R.id.tv_btn_total_price));
        // No address needed: no freight is asked for.
        assertNull(StandInServer.lastRequest("appOrderInfo/getShipPrice"));

        // The other coupon, from the coupon sheet.
        Screens.click(Screens.find(confirm, R.id.ll_yh));
        // The sheet is found by its fragment tag. Its list lives in the dialog's window, which is
        // why row lays it out first.
        DialogFragment sheet = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("OfferDialogFragment");
        assertNotNull("the coupon sheet shows", sheet);
        Screens.click(row(sheet.getDialog().findViewById(R.id.recyclerView), 1));
        // The second coupon replaces 5 off with 3 off: 79.80 - 3 = 76.80.
        assertEquals("-￥3", text(confirm, R.id.tv_btn_offer));
        assertEquals("the total follows the coupon", "￥76.80", text(confirm, R.id.tv_btn_total_price));

        Screens.click(Screens.find(confirm, R.id.tv_post_order));
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/createOrder") != null);
        JsonObject order = StandInServer.lastRequest("appOrderInfo/createOrder").jsonObject();
        // orderPrice is the total before the coupon, 2 × 39.90 = 79.80. The coupon is sent instead
        // as its consumptionCode 7702.
        assertEquals("79.80", order.get("orderPrice").getAsString());
        assertEquals("2", order.get("productNum").getAsString());
        assertEquals("39.90", order.get("productPrice").getAsString());
        assertEquals("7702", order.get("consumptionCode").getAsString());
        assertEquals("1", order.get("sourceType").getAsString());
        assertEquals("1001", order.get("storeId").getAsString());
        // Without delivery, the freight is sent as 0 and no address id is sent.
        assertEquals("0", order.get("shipPrice").getAsString());
        assertFalse(order.has("receiverAddressId"));
        assertEquals("￥76.80", text(confirm, R.id.tv_btn_total_price));
        assertEquals("test-token", StandInServer.lastRequest("appOrderInfo/createOrder").token);

        Screens.settle();
        Activity pay = Screens.next();
        assertTrue(pay instanceof PayActivity);
        assertEquals("39.90", text(pay, R.id.tv_money));
    }

    // The rules the confirmation rests on.

    @Test
    public void aTypedQuantityAboveTheLimitIsCutToItAndOrdered() {
        OrderConfirmActivity confirm = (OrderConfirmActivity) buy("2001");
        ((EditText) Screens.find(confirm, R.id.et_number)).setText("9");
        // The quantity limit is checked on submit, not while typing.
        Screens.click(Screens.find(confirm, R.id.tv_post_order));
        assertEquals("已超出单笔订单最大购买量", Screens.toast());
        // The typed 9 is cut to the limit of 5, and the order still goes out: 5 × 39.90 = 199.50.
        assertEquals("5", text(confirm, R.id.et_number));
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/createOrder") != null);
        JsonObject order = StandInServer.lastRequest("appOrderInfo/createOrder").jsonObject();
        assertEquals("5", order.get("productNum").getAsString());
        assertEquals("199.50", order.get("orderPrice").getAsString());
    }

    @Test
    public void theQuantityDoesNotGoBelowOne() {
        OrderConfirmActivity confirm = (OrderConfirmActivity) buy("2001");
        // Going below the starting 1 is refused with a toast, and the quantity stays 1.
        Screens.click(Screens.find(confirm, R.id.iv_cut));
        assertEquals("亲不能在减了", Screens.toast());
        assertEquals("1", text(confirm, R.id.et_number));
    }

    @Test
    public void aDeliveredProductShowsTheAddressAsksForFreightAndSendsTheAddress() {
        // Product 2003 is delivered, so the confirmation shows the address and the freight.
        OrderConfirmActivity confirm = (OrderConfirmActivity) buy("2003");
        assertEquals("张晓明 13800238001", text(confirm, R.id.tv_name_mobile));
        assertEquals("+10.00", text(confirm, R.id.tv_btn_freight));
        // 579.00 (with freight) - 5.
        assertEquals("￥574.00", text(confirm, R.id.tv_btn_total_price));

        // The first tap sets the quantity from nothing to 1, so the freight request asks for num
        // 1. This quantity change asks for the freight again.
        Screens.click(Screens.find(confirm, R.id.iv_add));
        Screens.waitUntil("the freight", () -> StandInServer.lastRequest("appOrderInfo/getShipPrice") != null);
        RecordedRequest freight = StandInServer.lastRequest("appOrderInfo/getShipPrice");
        assertEquals("2003", freight.form.get("productId"));
        assertEquals("1", freight.form.get("num"));
        assertEquals("1", freight.form.get("sourceType"));
        // The new freight replaces the old one: 579.00 - 10.00 = 569.00, and 569.00 + 6.00 - 5 =
        // 570.00.
        Screens.waitUntil("the new freight", () -> text(confirm, R.id.tv_btn_freight).equals("+6.00"));
        assertEquals("￥570.00", text(confirm, R.id.tv_btn_total_price));

        Screens.click(Screens.find(confirm, R.id.tv_post_order));
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/createOrder") != null);
        JsonObject order = StandInServer.lastRequest("appOrderInfo/createOrder").jsonObject();
        // The order carries the shown address 5101 and the latest freight, not the first one.
        assertEquals("5101", order.get("receiverAddressId").getAsString());
        assertEquals("6.00", order.get("shipPrice").getAsString());
    }

    @Test
    public void aServiceWithSpecsIsOrderedOnlyOnceEverySpecIsChosen() {
        MServicesDetailsActivity page = openService("2002");
        Screens.click(Screens.find(page, R.id.tv_));
        // For a product with specs, the buy tap opens a sheet inside the page, and its tv_go_pay
        // button confirms.
        View sheet = Screens.find(page, R.id.tv_go_pay);
        assertNotNull("the spec sheet shows", sheet);
        Screens.click(sheet);
        // Confirming with no spec chosen is refused and sends nothing to the server.
        assertEquals("请选择规格", Screens.toast());
        assertNull(StandInServer.lastRequest("appOrderInfo/confirmOrder"));

        // ll_services holds one child per spec group, each with its own list; picking a row in
        // every group selects a SKU.
        ViewGroup groups = (ViewGroup) Screens.find(page, R.id.ll_services);
        Screens.click(row(groups.getChildAt(0).findViewById(R.id.recyclerView), 0)); // 壳牌喜力
        Screens.click(row(groups.getChildAt(1).findViewById(R.id.recyclerView), 0)); // 5W-30
        assertTrue(text(page, R.id.tv_chosen), text(page, R.id.tv_chosen).contains("壳牌喜力"));
        Screens.click(Screens.find(page, R.id.tv_go_pay));
        Screens.waitUntil("the order to be confirmed", () -> StandInServer.lastRequest("appOrderInfo/confirmOrder") != null);
        JsonObject asked = StandInServer.lastRequest("appOrderInfo/confirmOrder").jsonObject();
        assertEquals("2002", asked.get("productId").getAsString());
        // The chosen pair is sent as its SKU id 8501.
        assertEquals("8501", asked.get("skuRecordId").getAsString());
        Screens.settle();
        assertTrue(Screens.next() instanceof OrderConfirmActivity);
    }

    @Test
    public void aSpecPairWithNoSkuIsNotOrderedAsTheEarlierPair() {
        MServicesDetailsActivity page = openService("2002");
        Screens.click(Screens.find(page, R.id.tv_));
        ViewGroup groups = (ViewGroup) Screens.find(page, R.id.ll_services);
        Screens.click(row(groups.getChildAt(0).findViewById(R.id.recyclerView), 1)); // 美孚1号
        Screens.click(row(groups.getChildAt(1).findViewById(R.id.recyclerView), 0)); // 5W-30
        Screens.click(row(groups.getChildAt(1).findViewById(R.id.recyclerView), 1)); // 5W-40: no such SKU
        // A pair with no SKU is refused with a toast as soon as it is picked.
        assertEquals("该规格已停售!", Screens.toast());
        // The earlier valid pair is not kept, so after the refused pick confirming asks for a spec
        // again and no confirmOrder is sent.
        Screens.click(Screens.find(page, R.id.tv_go_pay));
        assertEquals("请选择规格", Screens.toast());
        assertNull(StandInServer.lastRequest("appOrderInfo/confirmOrder"));
    }
}
