/*
 * Covers viewing and renewing the signed-in user's equity card. myCard goes from the home page's
 * member entry to the card details, renewal goes on to the renew screen and waits for its plans,
 * and plan taps one plan row by index. Each test checks the request bodies and tokens the
 * StandInServer recorded, the texts shown and the toasts raised. No payment completes: without
 * WeChat the order stays open, Alipay gets the order's payment request but the card is not
 * renewed, and only the free plan finishes the screen and sets EFragment.needRefresh.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View my equity card and renew it; every payment stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class EquityCardTest {

    /**
     * The order matters: a fresh process, then the server, then a signed-in user, then the static
     * flags.
     */
    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        BuyServiceTest.signIn();
        // needRefresh and wxPays are static, so they outlive a test in the same JVM; they are
        // reset here so each assertion sees only what its own test caused.
        EFragment.needRefresh = false;
        PayActivity.wxPays = 0;
    }

    /**
     * Reads a TextView's current text by id; the cast fails if the id names some other kind of
     * view.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) Screens.find(screen, id)).getText().toString();
    }

    /** The home page's member entry opens the card the server names as the user's. */
    private static MemberDetailsActivity myCard() {
        MainActivity main = Screens.launch(MainActivity.class);
        View entry = Screens.find(main, R.id.tv_yes_t);
        // The entry's target comes from the server's answer, so the test waits for both the
        // visible entry and the platform member request before tapping it.
        Screens.waitUntil("the member entry", () -> entry.getVisibility() == View.VISIBLE
                && StandInServer.lastRequest("userInterest/getPlatformMember") != null);
        Screens.settle();
        // Drains every queued start intent, so that the Screens.next call after the tap returns
        // the screen that tap opened rather than an earlier one.
        while (Screens.nextIntent() != null) {
            // what the home page opened on its own is not the user's doing
        }
        Screens.click(entry);
        MemberDetailsActivity card = (MemberDetailsActivity) Screens.next();
        // The card has loaded once the end-time text is not empty.
        Screens.waitUntil("the card", () -> text(card, R.id.tv_end_time).length() > 0);
        return card;
    }

    private static MemberRenewActivity renewal() {
        MemberDetailsActivity card = myCard();
        Screens.click(Screens.find(card, R.id.tv_continue));
        MemberRenewActivity renew = (MemberRenewActivity) Screens.next();
        // The plans have arrived once the year-card plan text is shown.
        Screens.waitUntil("the plans", () -> Screens.texts(renew).contains("年卡会员"));
        return renew;
    }

    private static void plan(MemberRenewActivity renew, int position) {
        RecyclerView plans = (RecyclerView) Screens.find(renew, R.id.recyclerView);
        // Only laid-out children count, so position 3 needs at least four children; waiting first
        // keeps getChildAt from returning null.
        Screens.waitUntil("plan " + position, () -> plans.getChildCount() > position);
        Screens.click(plans.getChildAt(position));
    }

    @Test
    public void myCardShowsItsExpiryAndSavingsAndTheServiceLine() {
        // Granted up front because the call intent is checked at the end of this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MemberDetailsActivity card = myCard();
        JsonObject asked = StandInServer.lastRequest("userInterest/userCardDetails2").jsonObject();
        // 3001 is the card id that the home page's member entry passes on to the details screen.
        assertEquals("3001", asked.get("userInterestId").getAsString());
        assertEquals("test-token", StandInServer.lastRequest("userInterest/userCardDetails2").token);
        assertEquals("2024-12-31 到期", text(card, R.id.tv_end_time));
        assertEquals("已累计为您节省186.50元", text(card, R.id.tv_x));

        Screens.click(Screens.find(card, R.id.tv_kf));
        assertTrue(Screens.texts(card).contains("客服电话：400-1234-567\n\n（工作日：9:00-18:00)"));
        Screens.click(Screens.find(card, R.id.btn_confirm));
        Intent call = Screens.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void aCardAboutToExpireSaysSoAndACardWithoutRenewalRefusesIt() {
        // Opening the details screen directly with card 3002 skips the home page and reaches a
        // card the server marks as about to expire.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberDetailsActivity.class)
                .putExtra("userInterestId", "3002");
        MemberDetailsActivity card = Screens.launch(MemberDetailsActivity.class, intent);
        Screens.waitUntil("the card", () -> text(card, R.id.tv_end_time).length() > 0);
        assertEquals("2024-07-01 即将到期", text(card, R.id.tv_end_time));

        Screens.click(Screens.find(card, R.id.tv_continue));
        assertEquals("不支持续卡", Screens.toast());
        // A refused renewal raises only the toast and starts no screen.
        assertNull(Screens.nextIntent());
    }

    @Test
    public void renewingAPaidPlanCreatesTheOrderAndLeavesItUnpaidWithoutWeChat() {
        MemberRenewActivity renew = renewal();
        assertEquals("已累计为您节省186.50元", text(renew, R.id.tv_js));
        // Before any tap, the default plan's expiry is shown.
        assertEquals("续费后有效期至2025-06-18", text(renew, R.id.tv_x));

        plan(renew, 1);
        // Choosing the plan at index 1 replaces the expiry: 2025-06-18 becomes 2024-09-18, both in
        // the summary and in the plan's note.
        assertEquals("续费后有效期至2024-09-18", text(renew, R.id.tv_x));
        assertEquals("（延至2024-09-18）", text(renew, R.id.tv_y_data));

        Screens.click(Screens.find(renew, R.id.tv_ok));
        assertEquals("请阅读并同意协议", Screens.toast());
        // With the protocol box unticked the tap is refused on the device, and no createOrder
        // request is sent.
        assertNull(StandInServer.lastRequest("appOrderInfo/createOrder"));

        ((CheckBox) Screens.find(renew, R.id.cb_protocol)).setChecked(true);
        Screens.click(Screens.find(renew, R.id.tv_ok));
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/createOrder") != null);
        // Waiting for the request is not enough; settling lets the response's effects, such as the
        // toast and the re-enabled button, happen before they are checked.
        Screens.settle();
        JsonObject order = StandInServer.lastRequest("appOrderInfo/createOrder").jsonObject();
        assertEquals("9002", order.get("productId").getAsString());
        assertEquals("9002", order.get("sourceId").getAsString());
        // productId and sourceId both carry plan 9002; sourceType is 10 for a paid renewal,
        // against 13 for the free plan in the last test.
        assertEquals("10", order.get("sourceType").getAsString());
        assertEquals("58.00", order.get("productPrice").getAsString());
        assertEquals("1", order.get("isBuyInterest").getAsString());
        assertEquals("请安装微信", Screens.toast());
        // WeChat is not installed here, so the order ends at the toast: no wxPayment request is
        // made, the button works again, the screen stays open and no refresh is flagged.
        assertNull(StandInServer.lastRequest("appOrderInfo/wxPayment"));
        assertTrue("the button is back", Screens.find(renew, R.id.tv_ok).isEnabled());
        assertFalse(renew.isFinishing());
        assertFalse(EFragment.needRefresh);
    }

    @Test
    public void alipayGetsTheOrdersPaymentButTheCardIsNotRenewedUnpaid() {
        MemberRenewActivity renew = renewal();
        ((CheckBox) Screens.find(renew, R.id.cb_protocol)).setChecked(true);
        // Picking Alipay before confirming sends the payment to aliPayment instead of WeChat.
        Screens.click(Screens.find(renew, R.id.tv_ali_pay));
        Screens.click(Screens.find(renew, R.id.tv_ok));
        Screens.waitUntil("the Alipay order", () -> StandInServer.lastRequest("appOrderInfo/aliPayment") != null);
        Screens.settle();
        // The order id the server returned from createOrder goes to aliPayment as a form field,
        // not as a JSON body.
        assertEquals("202406180098", StandInServer.lastRequest("appOrderInfo/aliPayment").formField("orderId"));
        assertFalse(renew.isFinishing());
        assertFalse(EFragment.needRefresh);
    }

    @Test
    public void aPausedPlanCannotBeChosenAndAFreePlanRenewsAtOnce() {
        MemberRenewActivity renew = renewal();
        // The plan at index 3 is paused: it is refused with a toast and the expiry stays at the
        // default plan's 2025-06-18.
        plan(renew, 3);
        assertEquals("暂时不能购买", Screens.toast());
        assertEquals("续费后有效期至2025-06-18", text(renew, R.id.tv_x));

        plan(renew, 2);
        ((CheckBox) Screens.find(renew, R.id.cb_protocol)).setChecked(true);
        Screens.click(Screens.find(renew, R.id.tv_ok));
        // The free plan at index 2 renews without any payment step, so the screen finishing is the
        // sign that it is done.
        Screens.waitUntil("the renewal", renew::isFinishing);
        JsonObject free = StandInServer.lastRequest("appOrderInfo/buyFree").jsonObject();
        assertEquals("13", free.get("sourceType").getAsString());
        assertEquals("9003", free.get("productId").getAsString());
        assertEquals("0.00", free.get("productPrice").getAsString());
        assertEquals("1", free.get("isBuyInterest").getAsString());
        // The free plan goes through buyFree with price 0.00 and sourceType 13, and never creates
        // an order.
        assertNull(StandInServer.lastRequest("appOrderInfo/createOrder"));
        assertEquals("续费成功", Screens.toast());
        assertTrue(EFragment.needRefresh);
    }
}
