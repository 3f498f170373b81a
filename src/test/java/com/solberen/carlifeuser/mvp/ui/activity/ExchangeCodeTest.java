/*
 * Redeems an exchange code for a card from two places: the dialog on the membership card screen
 * and the separate exchange page. Both paths send the typed code with the user's token to
 * useExCode and then pass through the same success dialog, which thankedAndShownTheCard checks.
 * Its button closes the screen, flags EFragment.needRefresh and opens the new card's details. A
 * guest who taps the exchange entry is sent to log in instead.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static com.solberen.carlifeuser.mvp.ui.activity.MembershipCardTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;

import com.lxj.xpopup.core.BasePopupView;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redeem an exchange code for a card, from the membership screen or from "me". */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCodeTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.freshProcess();
        Screens.server();
        // needRefresh is static, so it is reset for the assertion in thankedAndShownTheCard.
        EFragment.needRefresh = false;
    }

    /** The screens this test opened stay subscribed to the static event bus: they leave with it. */
    @After
    public void tearDown() {
        Screens.freshProcess();
    }

    /** The success dialog's "30天", then its button: the new card's details. */
    private static void thankedAndShownTheCard(Activity from) {
        // popup, taken from MembershipCardTest, returns the popup shown over the given screen.
        BasePopupView success = popup(from);
        assertEquals("30天", ((TextView) success.findViewById(R.id.tv_day)).getText().toString());
        Screens.click(success.findViewById(R.id.tv_tq));
        assertTrue(from.isFinishing());
        assertTrue(EFragment.needRefresh);
        Intent details = Screens.nextIntent();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the id of the redeemed card, 3001, as its userInterestId extra.
        assertEquals("3001", details.getStringExtra("userInterestId"));
    }

    @Test
    public void onTheMembershipScreenACodeIsRedeemedForACard() {
        BuyServiceTest.signIn();
        MembershipCardActivity card = Screens.launch(MembershipCardActivity.class);
        Screens.click(Screens.find(card, R.id.tv_exchange));
        BasePopupView dialog = popup(card);

        Screens.click(dialog.findViewById(R.id.tv_ok));
        assertEquals("兑换码不能为空", Screens.toast());
        // An empty code is refused with a toast before any useExCode request is made.
        assertNull(StandInServer.lastRequest("useExCode"));

        ((EditText) dialog.findViewById(R.id.et_content)).setText("EX8H2K9Q");
        Screens.click(dialog.findViewById(R.id.tv_ok));
        Screens.waitUntil("the code to be used", () -> StandInServer.lastRequest("useExCode") != null);
        assertEquals("EX8H2K9Q", StandInServer.lastRequest("useExCode").form.get("exCode"));
        assertEquals("test-token", StandInServer.lastRequest("useExCode").token);
        // Settling lets the server's answer open the success dialog that the next step reads.
        Screens.settle();
        thankedAndShownTheCard(card);
    }

    @Test
    public void aGuestIsSentToLogInFirst() {
        MembershipCardActivity card = Screens.launch(MembershipCardActivity.class);
        Screens.click(Screens.find(card, R.id.tv_exchange));
        // A guest gets the login screen as the next started intent, and no code dialog.
        assertEquals(Login1Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void onTheExchangePageACodeIsRedeemedForACard() {
        BuyServiceTest.signIn();
        Exchange2Activity page = Screens.launch(Exchange2Activity.class);
        // The page asks for queryInterestBuyList when it opens; waiting for that request means the
        // page has loaded before the code is typed.
        Screens.waitUntil("the card agreement", () -> StandInServer.lastRequest("interestValid/queryInterestBuyList") != null);

        ((EditText) Screens.find(page, R.id.et_code)).setText("EX8H2K9Q");
        Screens.click(Screens.find(page, R.id.tv_ok));
        Screens.waitUntil("the code to be used", () -> StandInServer.lastRequest("useExCode") != null);
        assertEquals("EX8H2K9Q", StandInServer.lastRequest("useExCode").form.get("exCode"));
        Screens.settle();
        thankedAndShownTheCard(page);
    }
}
