/*
 * Opens the store benefit card screens the way the web pages do: bridge actions sent to a
 * WebViewActivity, type 19 for a user's card and type 18 for a store's offer. The tests check the
 * requests sent and the values rendered against the StandInServer. card() and renewal() chain the
 * screens, from the card page to its renewal page through tv_renewal, each waiting for a value
 * from the server. The renewal test takes the order through the protocol check, a WeChat attempt
 * with WeChat absent and an Alipay payment left unpaid, so the screen never finishes.
 * PayActivity.wxPays is static and is reset in setUp, so no count leaks between tests.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** View a store benefit card, renew it (unpaid), a store's card offer; a page opens them. */
@RunWith(RobolectricTestRunner.class)
public class StoreBenefitCardTest {
    /**
     * The page the card bridge actions are sent from.
     */
    private static final String PAGE = "http://127.0.0.1:18080/h5/my_cards.html";

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        BuyServiceTest.signIn();
        // Static count shared with the pay flow; reset so only the test that sets it sees a
        // leftover value.
        PayActivity.wxPays = 0;
        // The user allows location when the card screens ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static BenefitCardDetailsActivity card(String userInterestId) {
        WebViewActivity page = BridgePage.open(PAGE);
        // The bridge JSON carries the card's userInterestId as id; the activity it starts must be
        // the card page, or the cast fails.
        BridgePage.act(page, "{\"type\":19,\"id\":\"" + userInterestId + "\"}");
        BenefitCardDetailsActivity card = (BenefitCardDetailsActivity) Screens.next();
        // Waits for the store name, which only appears once the card details are bound.
        Screens.waitUntil("the card", () -> Screens.texts(card).contains("车享洗车(观音桥店)"));
        return card;
    }

    private static BenefitCardRenewActivity renewal() {
        BenefitCardDetailsActivity card = card("4001");
        Screens.click(Screens.find(card, R.id.tv_renewal));
        BenefitCardRenewActivity renew = (BenefitCardRenewActivity) Screens.next();
        // Waits for an option label, so the option rows exist before the tests click them.
        Screens.waitUntil("the options", () -> Screens.texts(renew).contains("12个月"));
        return renew;
    }

    /**
     * Waits until more than position rows are bound. getChildAt counts bound child views, so this
     * is the position-th visible row, not an adapter position.
     */
    private static View row(RecyclerView list, int position) {
        Screens.waitUntil("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) Screens.find(screen, id)).getText().toString();
    }

    @Test
    public void aStoreCardShowsStoreLevelAndProgressAndOpensItsTotals() {
        BenefitCardDetailsActivity card = card("4001");
        // The card request sends the card id and the location fix as JSON, with coordinates as
        // numbers, compared to 1e-6.
        JsonObject asked = StandInServer.lastRequest("userInterest/userCardDetails2").jsonObject();
        assertEquals("4001", asked.get("userInterestId").getAsString());
        // The coordinates of the location fix.
        assertEquals(106.529503, asked.get("lng").getAsDouble(), 1e-6);
        assertEquals(29.605258, asked.get("lat").getAsDouble(), 1e-6);
        // Opening the card also sends the roll request.
        assertTrue(StandInServer.lastRequest("userInterest/roll") != null);
        List<String> shown = Screens.texts(card);
        assertTrue(shown.toString(), shown.containsAll(List.of("Lv2", "12", "1.2km", "重庆市江北区观音桥步行街28号",
                "QY2024061804001", "本月再消费1次即可保级", "再积累132豆，下阶段可继续享受Lv2权益", "精致洗车(五座轿车)")));

        // tv_text_btn opens the totals screen for the same card.
        Screens.click(Screens.find(card, R.id.tv_text_btn));
        EquityCardTotalActivity totals = (EquityCardTotalActivity) Screens.next();
        Screens.waitUntil("the totals", () -> Screens.texts(totals).contains("累计为您节省186.50元"));
        // Unlike the card request, the totals request sends userInterestId as a form field.
        assertEquals("4001", StandInServer.lastRequest("userInterest/userInterestUseDateils").formField("userInterestId"));
    }

    @Test
    public void renewingAStoreCardCreatesTheOrderForTheChosenOptionAndLeavesItUnpaid() {
        BenefitCardRenewActivity renew = renewal();
        assertEquals("4001", StandInServer.lastRequest("userInterest/userRenew").formField("userInterestId"));
        assertEquals("已累计为您节省186.50元", text(renew, R.id.tv_des));
        assertEquals("有效期截止2024-12-31", text(renew, R.id.tv_card_time));
        assertEquals("QY2024061800011", text(renew, R.id.tv_card_number));
        assertEquals("（延至2025-12-31）", text(renew, R.id.tv_expiration_date));

        // Row 1 is the second option. It moves the extension date from 2025-12-31 to 2025-03-31,
        // three months past the 2024-12-31 expiry, where the default is twelve months.
        Screens.click(row((RecyclerView) Screens.find(renew, R.id.recyclerView), 1));
        assertEquals("（延至2025-03-31）", text(renew, R.id.tv_expiration_date));
        // With the protocol box unticked, confirming shows a toast and creates no order.
        Screens.click(Screens.find(renew, R.id.ll_ok));
        assertEquals("请阅读并同意协议", Screens.toast());
        assertNull(StandInServer.lastRequest("appOrderInfo/createOrder"));

        ((CheckBox) Screens.find(renew, R.id.cb_protocol)).setChecked(true);
        Screens.click(Screens.find(renew, R.id.ll_ok));
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/createOrder") != null);
        Screens.settle();
        JsonObject order = StandInServer.lastRequest("appOrderInfo/createOrder").jsonObject();
        // The order carries the chosen option's values: product price 79.00, ids 9202 and 9102,
        // and sourceType 13. orderPrice is sent separately as 10.00.
        assertEquals("10.00", order.get("orderPrice").getAsString());
        assertEquals("79.00", order.get("productPrice").getAsString());
        assertEquals(1, order.get("productNum").getAsInt());
        assertEquals("9202", order.get("sourceId").getAsString());
        assertEquals("9202", order.get("storeInterestValidId").getAsString());
        assertEquals("9102", order.get("productId").getAsString());
        assertEquals("1001", order.get("storeId").getAsString());
        assertEquals(13, order.get("sourceType").getAsInt());
        // WeChat is the pay method in use. With WeChat absent the screen toasts and never asks for
        // a wxPayment.
        assertEquals("请安装微信", Screens.toast());
        assertNull(StandInServer.lastRequest("appOrderInfo/wxPayment"));

        // Switching to Alipay and confirming again pays the order already created, 202406180094,
        // sending the location as form fields.
        Screens.click(Screens.find(renew, R.id.tv_ali_pay));
        Screens.click(Screens.find(renew, R.id.ll_ok));
        Screens.waitUntil("the Alipay order", () -> StandInServer.lastRequest("appOrderInfo/aliPayment") != null);
        Screens.settle();
        assertEquals("202406180094", StandInServer.lastRequest("appOrderInfo/aliPayment").formField("orderId"));
        assertEquals(106.529503, Double.parseDouble(StandInServer.lastRequest("appOrderInfo/aliPayment").formField("lng")), 1e-6);
        assertEquals(29.605258, Double.parseDouble(StandInServer.lastRequest("appOrderInfo/aliPayment").formField("lat")), 1e-6);
        // The Alipay result never comes back, so the renewal is not completed and the screen stays
        // open.
        assertFalse("not renewed: the payment stays unpaid", renew.isFinishing());
    }

    @Test
    public void aWeChatAnswerLeftFromAnEarlierPaymentDoesNotRenewTheCard() {
        // A count left from an earlier payment. Opening the renewal screen consumes it back to 0
        // without treating it as a payment of this renewal.
        PayActivity.wxPays = 1;
        BenefitCardRenewActivity renew = renewal();
        assertEquals(0, PayActivity.wxPays);
        assertFalse(renew.isFinishing());
    }

    @Test
    public void aStoresOfferShowsItsOptionsRulesAndProducts() {
        WebViewActivity page = BridgePage.open("http://127.0.0.1:18080/h5/store_1001.html");
        // Type 18 opens the store's card offer for store 1001.
        BridgePage.act(page, "{\"type\":18,\"id\":\"1001\"}");
        BenefitCardBusinessActivity offer = (BenefitCardBusinessActivity) Screens.next();
        Screens.waitUntil("the offer", () -> Screens.texts(offer).contains("权益卡自开通之日起生效，仅限本店使用，不可转让。"));
        assertEquals("1001", StandInServer.lastRequest("appStoreInterest/selectStoreInterestDetails").formField("storeId"));
        assertTrue(StandInServer.lastRequest("userInterest/roll") != null);
        List<String> shown = Screens.texts(offer);
        assertTrue(shown.toString(), shown.containsAll(List.of("12个月", "268.00", "3个月", "79.00", "全车打蜡养护")));
        // Four images are added to ll_images for the offer.
        assertEquals(4, ((ViewGroup) Screens.find(offer, R.id.ll_images)).getChildCount());

        // The product list is looked up inside ll_t, since the id recyclerView is not unique to it
        // on this screen.
        RecyclerView products = ((View) Screens.find(offer, R.id.ll_t)).findViewById(R.id.recyclerView);
        // The second product row opens the service page for 2008.
        Screens.click(row(products, 1));
        Intent service = Screens.nextIntent();
        assertEquals(MServicesDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("2008", service.getStringExtra("storeProductId"));
    }
}
