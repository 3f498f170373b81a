/*
 * Tests buying an equity card plan. setUp signs in, registers a Pushes listener on the default
 * EventBus and opens the card screen once its four plan rows are built. choose opens the plan
 * sheet from the screen's buy button and taps one row; popup finds that sheet as the top child of
 * the window's decor view. A paid plan must create an order and open PayActivity, and a free plan
 * must call buyFree, post one push and open the member details. tearDown unregisters the listener,
 * so it can't hear a later test's posts.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static com.solberen.carlifeuser.mvp.ui.activity.BuyServiceTest.row;
import static com.solberen.carlifeuser.mvp.ui.activity.BuyServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import backend.StandInServer;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/** Buy an equity (membership) card, paid or free. */
@RunWith(RobolectricTestRunner.class)
public class MembershipCardTest {

    /** Listens where the home and "me" pages listen for a new card. */
    public static class Pushes {
        /**
         * Holds the what of each Message posted under the tag, in arrival order; the free plan
         * test expects exactly [101].
         */
        final List<Integer> seen = new ArrayList<>();

        @Subscriber(tag = "message_push", mode = ThreadMode.MAIN)
        public void onPush(Message message) {
            seen.add(message.what);
        }
    }

    /**
     * A new instance for each test, registered in setUp and unregistered in tearDown, so seen
     * starts empty every time.
     */
    private final Pushes pushes = new Pushes();
    private MembershipCardActivity card;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.freshProcess();
        Screens.server();
        BuyServiceTest.signIn();
        EventBus.getDefault().register(pushes);
        card = Screens.launch(MembershipCardActivity.class);
        // The list fills once the plans answer arrives; choose addresses its four rows by index 0
        // to 3.
        Screens.waitUntil("the plans", () -> ((LinearLayout) Screens.find(card, R.id.ll_list)).getChildCount() == 4);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(pushes);
        Screens.freshProcess(); // the screens this test opened leave the event bus too
    }

    /** The popup shown on top of the screen. */
    static BasePopupView popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Views added to the decor later sit at higher indexes, so the newest is the last child;
        // anything else on top fails the assert instead of returning the wrong view.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue("a popup shows", top instanceof BasePopupView);
        return (BasePopupView) top;
    }

    /** Opens the plan sheet and picks a plan. */
    private BasePopupView choose(int plan) {
        // The screen's tv_buy opens the sheet, and the sheet has its own tv_buy that confirms the
        // chosen row.
        Screens.click(Screens.find(card, R.id.tv_buy));
        BasePopupView sheet = popup(card);
        Screens.click(row(sheet.findViewById(R.id.recyclerView), plan));
        return sheet;
    }

    @Test
    public void thePlansShowAndAPaidPlanIsOrderedAndPaidAsACardPurchase() {
        LinearLayout plans = (LinearLayout) Screens.find(card, R.id.ll_list);
        // Row 0 is the yearly plan at 198.00 with an old price of 365.00; it is the plan ordered
        // below.
        assertEquals("年卡会员", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("198.00", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("365.00", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_old2)).getText().toString());
        // The cheapest plan is marked hot.
        assertNotNull(((TextView) plans.getChildAt(2).findViewById(R.id.tv_title)).getCompoundDrawablesRelative()[2]);
        assertNull(((TextView) plans.getChildAt(0).findViewById(R.id.tv_title)).getCompoundDrawablesRelative()[2]);

        // A paused plan can't be had; the first open one stays chosen.
        BasePopupView sheet = choose(3);
        // Choosing row 3 only shows a toast; the order below still carries row 0's id, 9001.
        assertEquals("暂时不能购买", Screens.toast());
        Screens.click(sheet.findViewById(R.id.tv_buy));
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/createOrder") != null);
        JsonObject order = StandInServer.lastRequest("appOrderInfo/createOrder").jsonObject();
        assertEquals("9001", order.get("productId").getAsString());
        assertEquals("9001", order.get("sourceId").getAsString());
        // A paid card order uses sourceType 10, with productId and sourceId both set to the plan
        // id; the free path uses 13.
        assertEquals("10", order.get("sourceType").getAsString());
        assertEquals("198.00", order.get("productPrice").getAsString());
        assertEquals("0", order.get("isBuyInterest").getAsString());
        assertNull(StandInServer.lastRequest("appOrderInfo/buyFree"));

        Screens.settle();
        // The order's answer leads to PayActivity, which shows 198.00 and receives an OrderPay
        // whose fromLoc is 1.
        Activity pay = Screens.next();
        assertTrue(pay instanceof PayActivity);
        assertEquals("198.00", text(pay, R.id.tv_money));
        assertEquals(1, ((OrderPay) pay.getIntent().getParcelableExtra("orderPay")).getFromLoc());
    }

    @Test
    public void aFreePlanOpensTheCardAtOnce() {
        // Row 2 is the plan priced 0.00; confirming it skips createOrder and calls buyFree.
        BasePopupView sheet = choose(2);
        Screens.click(sheet.findViewById(R.id.tv_buy));
        Screens.waitUntil("the free card", () -> StandInServer.lastRequest("appOrderInfo/buyFree") != null);
        JsonObject order = StandInServer.lastRequest("appOrderInfo/buyFree").jsonObject();
        assertEquals("13", order.get("sourceType").getAsString());
        assertEquals("9003", order.get("productId").getAsString());
        assertEquals("9003", order.get("sourceId").getAsString());
        assertEquals("0.00", order.get("productPrice").getAsString());
        assertEquals("0", order.get("isBuyInterest").getAsString());
        Screens.settle();

        assertEquals("开卡成功", Screens.toast());
        // Success posts a single message_push with what 101, and the screen finishes after it
        // opens the new card's details with userInterestId 3001.
        assertEquals(List.of(101), pushes.seen);
        assertTrue(card.isFinishing());
        Intent details = Screens.nextIntent();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3001", details.getStringExtra("userInterestId"));
        assertNull(StandInServer.lastRequest("appOrderInfo/createOrder"));
    }
}
