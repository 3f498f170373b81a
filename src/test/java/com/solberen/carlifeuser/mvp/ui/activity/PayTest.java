package com.solberen.carlifeuser.mvp.ui.activity;

import static com.solberen.carlifeuser.mvp.ui.activity.BuyServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import backend.RecordedRequest;
import backend.StandInServer;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Pay an order (WeChat Pay / Alipay) or confirm a redemption. Payments stay unpaid: there is
 * no WeChat app and no Alipay here; a WeChat answer only comes as this test's own hand-over.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.freshProcess();
        Screens.server();
        BuyServiceTest.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** The screens this test opened stay subscribed to the static event bus: they leave with it. */
    @After
    public void tearDown() {
        Screens.freshProcess();
    }

    /**
     * Builds the order the pay screen shows: order id 202406180099, price 39.90 and "900" seconds
     * left to pay, which the countdown reads as 15 minutes. Every test that uses this helper
     * passes source type "1"; the redemption test reaches the pay screen another way, with "8".
     */
    private static OrderPay order(String sourceType) {
        OrderPay orderPay = new OrderPay();
        orderPay.setOrderId("202406180099");
        orderPay.setPrice("39.90");
        orderPay.setSecond("900");
        orderPay.setSourceType(sourceType);
        return orderPay;
    }

    private static ActivityController<PayActivity> payScreen(OrderPay orderPay) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("orderPay", orderPay);
        // setup() takes the screen through create, start and resume, and settle lets its posted
        // work run before anything is asserted.
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        Screens.settle();
        return controller;
    }

    /** A tap on the pay screen, past its double-tap guard. */
    private static void tap(Activity pay, int id) {
        // Idling the main looper advances its clock by 700 ms, so a guard that times the gap
        // between taps lets this tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Screens.click(Screens.find(pay, id));
    }

    @Test
    public void theScreenShowsTheAmountAndCountsDown() {
        PayActivity pay = payScreen(order("1")).get();
        assertEquals("39.90", text(pay, R.id.tv_money));
        // 900 seconds is 15 minutes. The first tick already shows 14:59, and 60 more seconds of
        // main-looper time bring it to 13:59.
        assertEquals("支付剩余时间0天0小时14分钟59秒", text(pay, R.id.tv_countdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("支付剩余时间0天0小时13分钟59秒", text(pay, R.id.tv_countdown));
        // WeChat Pay, chosen at first, is the row that shows the mark.
        assertEquals(R.mipmap.xuanzhong, mark(pay, R.id.tv_wx_pay));
        assertEquals(R.mipmap.weixuan, mark(pay, R.id.tv_ali_pay));
    }

    /**
     * Index 2 of getCompoundDrawables is the end (right) drawable, where the row's mark sits. The
     * shadow reports the resource it was inflated from, so the test can compare it with xuanzhong
     * or weixuan.
     */
    private static int mark(Activity pay, int row) {
        return shadowOf(((android.widget.TextView) Screens.find(pay, row)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void weChatPayWithoutTheWeChatAppAsksToInstallItAndSendsNothing() {
        PayActivity pay = payScreen(order("1")).get();
        // WeChat Pay is chosen by default, so confirming with no WeChat installed stops at a
        // toast. No payment request is made and the screen stays open.
        tap(pay, R.id.tv_ok_older);
        assertEquals("请安装微信", Screens.toast());
        assertNull(StandInServer.lastRequest("appOrderInfo/wxPayment"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipaySendsTheOrderAndStaysUnpaid() {
        PayActivity pay = payScreen(order("1")).get();
        // This selects Alipay. The idle that follows lets the guard pass once more, and the two
        // direct performClick calls skip the helper's idle, so the second click lands inside the
        // guard window.
        tap(pay, R.id.tv_ali_pay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Screens.find(pay, R.id.tv_ok_older).performClick();
        Screens.find(pay, R.id.tv_ok_older).performClick(); // a double tap pays once
        // The request is sent off the main thread, so this polls the server's record until it
        // appears.
        Screens.waitUntil("the Alipay order", () -> StandInServer.lastRequest("appOrderInfo/aliPayment") != null);
        RecordedRequest sent = StandInServer.lastRequest("appOrderInfo/aliPayment");
        assertEquals("202406180099", sent.form.get("orderId"));
        // The location fix (the stand-in's default) reached the screen before the tap.
        assertEquals("106.529503", sent.form.get("lng"));
        assertEquals("29.605258", sent.form.get("lat"));
        // The request carries the signed-in session's token, checked here as "test-token".
        assertEquals("test-token", sent.token);
        // The served Alipay SDK answers on its own thread (no Alipay here: "4000", not "9000"):
        // the order stays unpaid and the screen stays.
        Screens.settle();
        Screens.settle();
        assertFalse(pay.isFinishing());
        assertNull(Screens.nextIntent());
        // Exactly one recorded aliPayment request shows that the second click of the double tap
        // was dropped.
        assertEquals(1, StandInServer.requests("appOrderInfo/aliPayment").size());
    }

    /** WeChat's answer, handed to the app's entry activity as WeChat would hand it. */
    private static void weChatAnswers(int errCode) {
        // The error code travels the way WeChat sends it: PayResp.toBundle writes it into the
        // extras that the entry activity reads back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        // The token key and the _mmessage extras go along with the response bundle. The checksum
        // is computed from the same content, SDK version and package that the other extras carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // Only create() is run. The entry screen must handle the answer there and finish at once,
        // which the next line asserts.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
        assertTrue("the entry screen closes at once", entry.isFinishing());
    }

    @Test
    public void aWeChatPaidAnswerLeadsFromThePayScreenToThePaymentResult() {
        ActivityController<PayActivity> controller = payScreen(order("1"));
        // Pausing stands for leaving the app to pay in WeChat. The answer arrives while the screen
        // is paused, and the screen acts on it after resume and settle.
        controller.pause(); // off to WeChat
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        controller.resume();
        Screens.settle();
        assertTrue(controller.get().isFinishing());
        Activity result = Screens.next();
        assertTrue(result instanceof OrderCompleted2Activity);
    }

    @Test
    public void aCancelledWeChatPaymentLeavesThePayScreenOpen() {
        ActivityController<PayActivity> controller = payScreen(order("1"));
        controller.pause();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        controller.resume();
        Screens.settle();
        // A cancelled payment neither closes the pay screen nor starts another screen.
        assertFalse(controller.get().isFinishing());
        assertNull(Screens.nextIntent());
    }

    @Test
    public void aRedemptionIsConfirmedInsteadOfPaid() {
        // BuyServiceTest.buy returns the order confirmation screen for the item it is given. This
        // item is a redemption, so the quantity controls are disabled.
        OrderConfirmActivity confirm = (OrderConfirmActivity) BuyServiceTest.buy("2009");
        // Redemptions (source type ending in 8) are one of a kind.
        assertFalse(Screens.find(confirm, R.id.iv_add).isEnabled());
        assertFalse(Screens.find(confirm, R.id.et_number).isEnabled());
        Screens.click(Screens.find(confirm, R.id.tv_post_order));
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/createOrder") != null);
        // The order is created with source type "8". That makes the pay screen offer a
        // confirmation instead of a payment method.
        assertEquals("8", StandInServer.lastRequest("appOrderInfo/createOrder").jsonObject().get("sourceType").getAsString());
        Screens.settle();

        // This pay screen opens from the server's createOrder answer, so its order id (checked
        // below as 202406180093) is not the one the order() helper uses.
        PayActivity pay = (PayActivity) Screens.next();
        assertEquals("确认兑换", text(pay, R.id.tv_ok_older));
        tap(pay, R.id.tv_ok_older);
        // Confirming sends determineOrdert and never either payment request.
        Screens.waitUntil("the redemption", () -> StandInServer.lastRequest("appOrderInfo/determineOrdert") != null);
        assertEquals("202406180093", StandInServer.lastRequest("appOrderInfo/determineOrdert").form.get("orderId"));
        assertNull(StandInServer.lastRequest("appOrderInfo/wxPayment"));
        assertNull(StandInServer.lastRequest("appOrderInfo/aliPayment"));
        // Closing waits on the confirmation round trip. Once the pay screen has finished, the
        // confirmation screen beneath it has closed too, and the redemption success screen is
        // next.
        Screens.waitUntil("the pay screen to close", pay::isFinishing);
        assertTrue(confirm.isFinishing());
        assertTrue(Screens.next() instanceof RedeemedSuccessActivity);
    }
}
