/*
 * Checks the benefit-card confirmation that buying product 2004 opens, both with and without
 * opening the store's equity card in the same order. setUp signs in through BuyServiceTest and
 * keeps the confirmation activity in a field that both tests read. tearDown resets the process so
 * those screens leave the event bus. Totals are read through total, which lets the counting
 * animation finish first. submit taps the submit button and returns the createOrder body the
 * server recorded.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static com.solberen.carlifeuser.mvp.ui.activity.BuyServiceTest.row;
import static com.solberen.carlifeuser.mvp.ui.activity.BuyServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy a benefit-card product, with or without opening the store's equity card in the same order. */
@RunWith(RobolectricTestRunner.class)
public class BenefitCardOrderTest {

    private BenefitCardConfirmOrderActivity confirm;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.freshProcess();
        Screens.server();
        BuyServiceTest.signIn();
        Activity next = BuyServiceTest.buy("2004");
        // Product 2004 opens the benefit-card confirmation rather than the OrderConfirmActivity
        // that the other buy tests get.
        assertTrue(next instanceof BenefitCardConfirmOrderActivity);
        confirm = (BenefitCardConfirmOrderActivity) next;
    }

    /** The screens this test opened stay subscribed to the static event bus: they leave with it. */
    @After
    public void tearDown() {
        Screens.freshProcess();
    }

    private String total() {
        Screens.settle(); // the total counts up to its value
        return text(confirm, R.id.tv_total_prices);
    }

    private JsonObject submit() {
        Screens.click(Screens.find(confirm, R.id.tv_submit_orders));
        // The order is created asynchronously after the tap, so the body is read only once the
        // request is recorded.
        Screens.waitUntil("the order", () -> StandInServer.lastRequest("appOrderInfo/createOrder") != null);
        return StandInServer.lastRequest("appOrderInfo/createOrder").jsonObject();
    }

    @Test
    public void openingTheStoreCardWithTheOrderAddsItsPriceLessTheMemberDiscountsAndPays() {
        assertEquals("洗车月卡(30天不限次)", text(confirm, R.id.tv_name));
        assertEquals("权益会员本单立减30.00元", text(confirm, R.id.tv_discount));
        assertEquals("权益会员(365天)", text(confirm, R.id.tv_title_mo));
        // Without the card ticked, the total is the product price alone.
        assertEquals("99.00", total());

        Screens.click(Screens.find(confirm, R.id.cb_open_ka));
        // 99.00 - 10.00 - 20.00 + 268.00
        assertEquals("337.00", total());
        // The hint shows the card price and the discount sum, 10.00 + 20.00 = 30.00.
        assertEquals("含权益会员(365天)¥268.00已优惠:¥30.00", text(confirm, R.id.tv_hint_count));

        RecyclerView cards = (RecyclerView) Screens.find(confirm, R.id.recyclerView);
        // The card at row 2 is refused with a toast. The card at row 1 can be chosen and brings
        // the total to 148.00.
        Screens.click(row(cards, 2));
        assertEquals("暂时不能购买", Screens.toast());
        Screens.click(row(cards, 1));
        assertEquals("148.00", total());

        // The card's agreement must be ticked first.
        Screens.click(Screens.find(confirm, R.id.tv_submit_orders));
        assertEquals("请阅读并勾选权益卡协议", Screens.toast());
        // The refused submit must not create an order.
        assertNull(StandInServer.lastRequest("appOrderInfo/createOrder"));

        Screens.click(Screens.find(confirm, R.id.cb_xy));
        JsonObject order = submit();
        // orderPrice is the full 148.00 including the card, while productPrice stays the product's
        // 99.00.
        assertEquals("148.00", order.get("orderPrice").getAsString());
        assertEquals("2004", order.get("productId").getAsString());
        assertEquals("2004", order.get("sourceId").getAsString());
        assertEquals(1, order.get("productNum").getAsInt());
        assertEquals("99.00", order.get("productPrice").getAsString());
        assertEquals("1001", order.get("storeId").getAsString());
        // sourceType 12 marks an order that includes the card, with the chosen card's id in
        // storeinterestvalidid; the order without the card uses 5.
        assertEquals("12", order.get("sourceType").getAsString());
        assertEquals("9202", order.get("storeinterestvalidid").getAsString());
        assertEquals("0", order.get("isBuyInterest").getAsString());

        // The pay screen starts after the order reply, so pending work is run before the next
        // screen is taken.
        Screens.settle();
        Activity pay = Screens.next();
        assertTrue(pay instanceof PayActivity);
        assertEquals("89.00", text(pay, R.id.tv_money));
    }

    @Test
    public void withoutTheCardTheProductIsOrderedAtItsPriceUnderItsOtherSourceType() {
        // The card section stays hidden until the card is ticked.
        assertEquals(View.GONE, Screens.find(confirm, R.id.ll_benefit_card).getVisibility());
        JsonObject order = submit();
        assertEquals("99.00", order.get("orderPrice").getAsString());
        assertEquals("5", order.get("sourceType").getAsString());
        // isBuyInterest is sent only when the card is part of the order.
        assertFalse(order.has("isBuyInterest"));
        Screens.settle();
        assertEquals("90.00", text(Screens.next(), R.id.tv_money));
    }
}
