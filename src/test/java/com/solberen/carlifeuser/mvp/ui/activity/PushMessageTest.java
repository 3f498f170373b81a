/*
 * Checks what the app does with push notices, which these tests post as android.os.Message objects
 * on the default event bus under the "message_push" tag. The message's what selects the notice
 * these tests send (1 a consumed code, 101 a membership change, 102 a new city), and its obj
 * carries the notice's data. Screens are built through start, which records each controller so
 * tearDown can pause, stop and destroy them in that order. Setup resets the process, starts the
 * server, grants location permissions and signs in before any screen opens.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.entity.Comment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Push notices. The push server is not here; the signed-in account is bound to the push
 * stand-in, and a notice reaches the app as the message the push receiver posts on the event bus
 * ("message_push"), which these tests post in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Controllers of every screen a test started, in the order they were started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.signIn();
    }

    /** Screens these tests start are closed again, so later tests' notices don't reach them. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume. Its controller is recorded
        // before the settle, so tearDown destroys it even if a later step fails.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        Screens.settle();
        return c.get();
    }

    private MainActivity main() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static void push(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        // Posting under the "message_push" tag reaches only subscribers registered for that tag.
        // The settle afterwards lets the main-thread work the notice starts finish before the test
        // asserts.
        EventBus.getDefault().post(message, "message_push");
        Screens.settle();
    }

    private static void tapTab(Activity main, String title) {
        // Searches the touchable views for one whose texts include the title and clicks the first
        // match; if none matches, the tab's name goes into the error.
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            if (Screens.texts(v).contains(title)) {
                Screens.click(v);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void theSignedInAccountIsBoundToThePushService() {
        assertEquals("13800000000", PushServiceFactory.getCloudPushService().getBoundAccount());
    }

    @Test
    public void aCodeConsumedNoticeOpensTheSuccessPageAndDropsTheCodeFromTheList() {
        MainActivity main = main();
        tapTab(main, "消费码");
        RecyclerView codes = (RecyclerView) Screens.find(main, R.id.rec_right_list);
        // The codes load from the server after the tab opens, so the test polls for the 洗车月卡 row.
        Screens.waitUntil("my codes", () -> AddressTest.rowWith(codes, "洗车月卡") != null);
        Screens.click(AddressTest.rowWith(codes, "洗车月卡"));
        Intent open = Screens.nextIntent();
        assertEquals(SaleDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The tap only records the intent; start builds the code's screen from it so it is live
        // when the notice arrives.
        SaleDetailsActivity code = start(SaleDetailsActivity.class, open);
        Screens.waitUntil("the code", () -> StandInServer.lastRequest("appUserProduct/quickMark") != null);

        // The notice's data names the store, the product and user product 5502. The success screen
        // receives this object as its "comment" extra.
        Comment consumed = new Comment();
        consumed.setStoreId("3101");
        consumed.setProductName("洗车月卡(30天不限次)");
        consumed.setUserProductId("5502");
        push(1, consumed);

        assertTrue(code.isFinishing());
        Intent success = Screens.nextIntent();
        assertEquals(SuccessConsumptionActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("5502", ((Comment) success.getParcelableExtra("comment")).getUserProductId());
        // Only the consumed code's row leaves the list; the 精致洗车 code stays.
        assertNull("the consumed code leaves my list", AddressTest.rowWith(codes, "洗车月卡"));
        assertNotNull(AddressTest.rowWith(codes, "精致洗车"));
    }

    @Test
    public void aMembershipNoticeReloadsTheMePageAndTheHomeCard() {
        main();
        // Clearing after the main screen has loaded means the requests awaited below can only come
        // from the notice, not from the first load.
        StandInServer.clearRequests();
        push(101, null);
        Screens.waitUntil("the reloads", () -> StandInServer.lastRequest("userInfo/userDetailApp") != null
                && StandInServer.lastRequest("userInterest/getPlatformMember") != null);
    }

    @Test
    public void aCityNoticeRenamesTheHomeLocation() {
        MainActivity main = main();
        // Notice 102 carries the city name as its obj, and the home page's position label shows it
        // as it came.
        push(102, "成都市");
        assertEquals("成都市", ((TextView) Screens.find(main, R.id.tv_position)).getText().toString());
    }
}
