package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.StandInServer;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment result, then the order or its code. */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.freshProcess();
        Screens.server();
        BuyServiceTest.signIn();
    }

    /** The screens this test opened stay subscribed to the static event bus: they leave with it. */
    @After
    public void tearDown() {
        Screens.freshProcess();
    }

    /**
     * Builds a paid-order result for the given order id and fromLoc, and returns the started
     * screen; the price and source type are the same for every case here.
     */
    private static OrderCompleted2Activity result(String orderId, int fromLoc) {
        OrderPay orderPay = new OrderPay();
        orderPay.setOrderId(orderId);
        orderPay.setPrice("39.90");
        orderPay.setSourceType("1");
        orderPay.setFromLoc(fromLoc);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCompleted2Activity.class)
                .putExtra("orderPay", orderPay);
        return Screens.launch(OrderCompleted2Activity.class, intent);
    }

    @Test
    public void theResultOffersTheOrderWhichOpensItsDetails() {
        OrderCompleted2Activity result = result("202406180099", 0);
        // The code check starts when the screen opens and runs off the main thread, so the test
        // polls for it.
        Screens.waitUntil("the code check", () -> StandInServer.lastRequest("appOrderInfo/queryOrderUserProduct") != null);
        assertEquals("202406180099", StandInServer.lastRequest("appOrderInfo/queryOrderUserProduct").form.get("orderId"));
        Screens.settle();
        // An unpaid order has no code to use.
        assertEquals(View.GONE, Screens.find(result, R.id.tv_use).getVisibility());
        assertEquals(View.VISIBLE, Screens.find(result, R.id.tv_look_order).getVisibility());

        Screens.click(Screens.find(result, R.id.tv_look_order));
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/orderDetails") != null);
        assertEquals("202406180099", StandInServer.lastRequest("appOrderInfo/orderDetails").form.get("orderId"));
        Screens.settle();
        // Looking at the order fetches its details first. Only then does OrderDetailsActivity
        // open, with the order id in its "id" extra.
        Activity details = Screens.next();
        assertTrue(details instanceof OrderDetailsActivity);
        assertEquals("202406180099", details.getIntent().getStringExtra("id"));
    }

    @Test
    public void aPaidOrdersCodeCanBeUsedFromTheResult() {
        // For 202406140005 the server answers with a code, and tv_use becomes visible only once
        // that answer is in.
        OrderCompleted2Activity result = result("202406140005", 0);
        Screens.waitUntil("the use button", () -> Screens.find(result, R.id.tv_use).getVisibility() == View.VISIBLE);
        assertNull("nothing opens before the tap", Screens.nextIntent());
        Screens.click(Screens.find(result, R.id.tv_use));
        // Tapping "use" repeats the code lookup. The count of 2 is one lookup on opening and one
        // for the tap.
        Screens.waitUntil("the code's screen", () -> StandInServer.requests("appOrderInfo/queryOrderUserProduct").size() == 2);
        Screens.settle();
        Intent code = Screens.nextIntent();
        assertEquals(SaleDetailsActivity.class.getName(), code.getComponent().getClassName());
        // The code's screen is SaleDetailsActivity, opened with id "5508" from the server's answer
        // rather than with the order id.
        assertEquals("5508", code.getStringExtra("id"));
    }

    @Test
    public void aCardPurchaseOnlyLeadsBackHome() {
        // A screen is launched first so the result sits on top of it; the test can then show that
        // going home closes what lies below as well.
        Activity below = Screens.launch(RedeemedSuccessActivity.class); // any screen under the result
        OrderCompleted2Activity result = result("202406180098", 1);
        assertEquals(View.VISIBLE, Screens.find(result, R.id.tv_back_home).getVisibility());
        assertEquals(View.GONE, Screens.find(result, R.id.tv_look_order).getVisibility());
        assertEquals(View.GONE, Screens.find(result, R.id.tv_use).getVisibility());
        // With fromLoc 1 no code lookup is made, so neither the order button nor the use button
        // can show.
        assertNull(StandInServer.lastRequest("appOrderInfo/queryOrderUserProduct"));

        Screens.click(Screens.find(result, R.id.tv_back_home));
        assertTrue(result.isFinishing());
        assertTrue("screens under it close too", below.isFinishing());
    }
}
