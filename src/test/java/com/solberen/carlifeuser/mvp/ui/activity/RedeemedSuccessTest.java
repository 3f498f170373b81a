package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.ui.fragment.DFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "redeemed successfully", then home. */
@RunWith(RobolectricTestRunner.class)
public class RedeemedSuccessTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.freshProcess();
        Screens.server();
        BuyServiceTest.signIn();
        DFragment.needRefresh = false;
    }

    /** The screens this test opened stay subscribed to the static event bus: they leave with it. */
    @After
    public void tearDown() {
        Screens.freshProcess();
    }

    @Test
    public void theSuccessPageAsksForFreshCodesAndHomeClosesItWithTheWebPageBelow() {
        // A redemption started on a web page (JS type 17) leaves that page below.
        WebViewActivity web = Screens.launch(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                        .putExtra("url", "http://127.0.0.1:18080/h5/exchange.html").putExtra("isBack", 1));
        RedeemedSuccessActivity done = Screens.launch(RedeemedSuccessActivity.class);
        assertTrue("the codes tab reloads", DFragment.needRefresh);
        assertFalse(web.isFinishing());

        Screens.click(Screens.find(done, R.id.tv_back_home));
        assertTrue(done.isFinishing());
        assertTrue(web.isFinishing());
    }
}
