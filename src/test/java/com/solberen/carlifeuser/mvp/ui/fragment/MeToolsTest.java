/*
 * Robolectric tests of two entries on the Me tab, the customer-service hotline and My collection,
 * run against StandInServer through the Screens helpers. meTab opens the tab and empties the queue
 * of started intents, so each test reads only the screens its own taps start. find walks the view
 * tree to fetch a dialog or list by class. collection signs in, opens MyCollectionActivity and
 * waits until both of its lists have loaded. The tests then check the collectBox requests' form
 * fields and token, and the extras on the detail screens the rows open.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import backend.RecordedRequest;
import backend.StandInServer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.ui.activity.Login1Activity;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MainActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MyCollectionActivity;
import com.solberen.carlifeuser.mvp.ui.dialog.CallServiceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Calling customer service and my collection, from the tools on the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class MeToolsTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
    }

    private MainActivity meTab() {
        MainActivity main = Screens.launch(MainActivity.class);
        Screens.tapVisibleText(main.getWindow().getDecorView(), "我的");
        // Loops until nextIntent gives null, so the first intent a test reads afterwards comes
        // from its own tap.
        while (Screens.nextIntent() != null) {
            // what the start-up asked for (permissions) is not this test's business
        }
        return main;
    }

    /**
     * Depth-first, root first, then children in index order; the first match wins. For nested
     * matches the outermost is returned, and null when the tree holds none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void customerServiceShowsTheHotlineAndConfirmingDialsIt() {
        // ACTION_CALL needs CALL_PHONE, so the grant comes before the dialog's confirm is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = meTab();
        Screens.tapVisibleText(main.getWindow().getDecorView(), "联系客服");
        CallServiceDialog dialog = find(main.getWindow().getDecorView(), CallServiceDialog.class);
        assertNotNull("the hotline dialog shows", dialog);
        assertEquals("客服电话：400-0000-000\n\n（工作日：9:00-18:00)",
                ((android.widget.TextView) dialog.findViewById(R.id.content)).getText().toString());
        Screens.click(dialog.findViewById(R.id.btn_confirm));
        Intent call = Screens.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The shown hotline 400-0000-000 is dialled with the dashes dropped: tel:4000000000.
        assertEquals("tel:4000000000", call.getDataString());
        // After confirming, no CallServiceDialog is left anywhere in the window's view tree.
        assertNull(find(main.getWindow().getDecorView(), CallServiceDialog.class));
    }

    private MyCollectionActivity collection() {
        Screens.signIn();
        MainActivity main = meTab();
        Screens.tapVisibleText(main.getWindow().getDecorView(), "我的收藏");
        // The tap must have started MyCollectionActivity itself, which the test then drives
        // directly.
        Activity next = Screens.next();
        assertTrue(next instanceof MyCollectionActivity);
        // One merchant name and one service name are awaited, so neither list is still empty when
        // the tests read it.
        Screens.waitUntil("both lists", () -> Screens.texts(next).contains("驰加轮胎(渝北新南路店)")
                && Screens.texts(next).contains("洗车月卡(30天不限次)"));
        return (MyCollectionActivity) next;
    }

    @Test
    public void myCollectionListsServicesAndMerchantsAndOpensThem() {
        MyCollectionActivity page = collection();
        RecordedRequest services = StandInServer.requests("collect/collectBox").stream()
                .filter(r -> "0".equals(r.formField("type"))).findFirst().orElse(null);
        assertNotNull(services);
        assertEquals("1", services.formField("pageNo"));
        assertEquals("20", services.formField("pageSize"));
        assertEquals("test-token", services.token);
        assertTrue(StandInServer.requests("collect/collectBox").stream().anyMatch(r -> "1".equals(r.formField("type"))));
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("商品", "商家", "精致洗车(五座轿车)", "¥39.90",
                "车享洗车(观音桥店)", "重庆市江北区观音桥步行街28号")));

        Screens.tapVisibleText(page.getWindow().getDecorView(), "洗车月卡(30天不限次)");
        Intent service = Screens.nextIntent();
        assertEquals(MServicesDetailsActivity.class.getName(), service.getComponent().getClassName());
        // A service row opens MServicesDetailsActivity with its id as the String extra
        // storeProductId, here "2004".
        assertEquals("2004", service.getStringExtra("storeProductId"));

        Screens.tapVisibleText(page.getWindow().getDecorView(), "商家");
        // Tapping the "商家" tab moves the pager to index 1 before a merchant row is tapped; that
        // row's id goes out as storeId "1003".
        assertEquals(1, ((ViewPager) Screens.find(page, R.id.viewPager)).getCurrentItem());
        Screens.tapVisibleText(page.getWindow().getDecorView(), "驰加轮胎(渝北新南路店)");
        Intent merchant = Screens.nextIntent();
        assertEquals(MerchantDetailsActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("1003", merchant.getStringExtra("storeId"));
    }

    @Test
    public void loadingMoreAsksForTheNextPageAndKeepsTheRowsShown() {
        MyCollectionActivity page = collection();
        // Clearing first means lastRequest below can only be the load-more request; otherwise the
        // wait would end at once on page 1's request.
        StandInServer.clearRequests();
        // The first SmartRefreshLayout in tree order is the services list, as the type "0" check
        // below confirms.
        SmartRefreshLayout list = find(page.getWindow().getDecorView(), SmartRefreshLayout.class);
        list.autoLoadMore();
        Screens.waitUntil("page 2", () -> StandInServer.lastRequest("collect/collectBox") != null);
        assertEquals("2", StandInServer.lastRequest("collect/collectBox").formField("pageNo"));
        assertEquals("0", StandInServer.lastRequest("collect/collectBox").formField("type"));
        // Lets the empty page 2 answer be applied before the rows are checked, so a list replaced
        // by it would show here.
        Screens.settle();
        // Page 2 is empty: the four services stay.
        assertTrue(Screens.texts(page).containsAll(List.of("精致洗车(五座轿车)", "洗车月卡(30天不限次)", "内饰深度清洁消毒", "全车打蜡养护")));
    }

    @Test
    public void aGuestIsSentToLogInInsteadOfTheCollection() {
        MainActivity main = meTab();
        Screens.tapVisibleText(main.getWindow().getDecorView(), "我的收藏");
        // A guest's tap on "我的收藏" starts Login1Activity instead of the collection.
        assertEquals(Login1Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
