/*
 * Robolectric tests of the Me tab's fragment (EFragment) inside MainActivity, and of the
 * SetActivity opened from it, run against StandInServer through the Screens helpers. Each test
 * starts from setUp's fresh state, then either opens the tab as a guest (meTab) or signs in first
 * (signedInMePage). Checks read three things: which screen a tap starts (Screens.nextIntent), the
 * token StandInServer saw on the userDetailApp request, and the login state kept by SpHelper.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.StandInServer;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.ui.activity.Login1Activity;
import com.solberen.carlifeuser.mvp.ui.activity.MainActivity;
import com.solberen.carlifeuser.mvp.ui.activity.SetActivity;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "Me" page, signed in and not; settings: the about page and logout. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        // needRefresh is a static field, so it is reset here rather than left with whatever an
        // earlier test set.
        EFragment.needRefresh = false;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Starts the app's main screen and opens its "我的" tab. */
    private View meTab() {
        // Kept in the field so later steps can reach the same MainActivity that hosts the Me page.
        main = Screens.launch(MainActivity.class);
        Screens.tapVisibleText(main.getWindow().getDecorView(), "我的");
        // Returns the view of the first EFragment the manager holds; if none is attached after the
        // tap, the AssertionError fails the test with "no Me page".
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me page");
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String startedScreen() {
        Intent intent = Screens.nextIntent();
        // A null intent fails here with "a screen opens" rather than with a NullPointerException
        // on getComponent.
        assertNotNull("a screen opens", intent);
        return intent.getComponent().getClassName();
    }

    private View signedInMePage() {
        Screens.signIn();
        View me = meTab();
        // Waiting for the name means the signed-in user detail has reached the page before a test
        // reads any field of it.
        Screens.waitUntil("the user's name", () -> Screens.visibleText(me, "张晓明") != null);
        return me;
    }

    @Test
    public void signedOutMePageAsksToLogIn() {
        View me = meTab();
        Screens.waitUntil("the login prompt", () -> shown(me, R.id.ll_no_log));
        // A null token on the last userDetailApp request shows the page asked for the user without
        // signing in.
        assertNull("asked as a guest", StandInServer.lastRequest("userDetailApp").token);
        assertFalse(shown(me, R.id.fl_log));

        Screens.click(me.findViewById(R.id.ll_no_log));
        assertEquals(Login1Activity.class.getName(), startedScreen());
        // Each guest tap on an order or exchange-code entry must start Login1Activity rather than
        // that entry's own screen.
        Screens.tapVisibleText(me, "待付款");
        assertEquals("orders need a login", Login1Activity.class.getName(), startedScreen());
        Screens.tapVisibleText(me, "兑换码");
        assertEquals("exchange codes need a login", Login1Activity.class.getName(), startedScreen());
    }

    @Test
    public void signedInMePageShowsTheUserFromTheServer() {
        View me = signedInMePage();
        // Signed in, the same request carries the token, here "test-token".
        assertEquals("test-token", StandInServer.lastRequest("userDetailApp").token);
        assertTrue(shown(me, R.id.fl_log));
        assertFalse(shown(me, R.id.ll_no_log));
        // The stored mobile 13800238001 is shown masked: first three digits 138, four stars, last
        // four 8001.
        assertEquals("138****8001", ((TextView) me.findViewById(R.id.tv_me_phone)).getText().toString());
        // findViewById gives the first tv_msg_point in the tree, so this checks only that one dot.
        assertTrue("unread messages", shown(me, R.id.tv_msg_point));
        assertTrue("a member card", shown(me, R.id.iv_ka_icon));
        View unpaid = Screens.visibleText(me, "待付款");
        // Searching from the parent of the "待付款" label narrows tv_msg_point to the dot of that
        // order entry.
        assertTrue("orders waiting", shown((View) unpaid.getParent(), R.id.tv_msg_point));
        assertTrue(Screens.texts(me).containsAll(java.util.List.of("待收货", "已完成", "待评价", "退款/售后",
                "兑换码", "我的收藏", "联系客服", "设置")));
        assertEquals("13800238001", SpHelper.getInstance(app).getUser().getMobile());
        // Waits until the page has also sent getPlatformMember; the test passes only once that
        // request is recorded.
        Screens.waitUntil("the member info", () -> StandInServer.lastRequest("getPlatformMember") != null);
    }

    private SetActivity settings(View me) {
        Screens.tapVisibleText(me, "设置");
        Intent intent = Screens.nextIntent();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        // Launches SetActivity with the very intent the Me page built, so any extras it put there
        // reach the settings screen.
        return Screens.launch(SetActivity.class, intent);
    }

    @Test
    public void settingsShowTheAboutPage() {
        SetActivity set = settings(signedInMePage());
        Screens.click(Screens.find(set, R.id.tv_about));
        Intent intent = Screens.nextIntent();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Screens.launch(WebViewActivity.class, intent);
        // The about entry must open WebViewActivity, whose WebView last loaded this URL.
        assertEquals("https://h5.example/ebcm/#/about",
                shadowOf((android.webkit.WebView) Screens.find(page, R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void logoutAfterConfirmingSignsTheUserOut() {
        View me = signedInMePage();
        SetActivity set = settings(me);
        Screens.click(Screens.find(set, R.id.tv_login_out));
        assertNotNull(Screens.visibleText(set.getWindow().getDecorView(), "是否确定退出当前登录账号？"));
        // Still signed in while the confirmation dialog is open; only "确定" below signs out.
        assertTrue("nothing happens before the answer", SpHelper.getInstance(app).isLoggedIn());
        Screens.tapVisibleText(set.getWindow().getDecorView(), "确定");

        assertTrue(set.isFinishing());
        SpHelper prefs = SpHelper.getInstance(app);
        assertFalse(prefs.isLoggedIn());
        // After logout the stored token reads as the empty string, not null.
        assertEquals("", prefs.getToken());
        // Reuses the Me view captured before settings opened: the same page must send
        // userDetailApp again without a token and then show the guest prompt.
        Screens.waitUntil("the Me page to ask again, as a guest",
                () -> StandInServer.lastRequest("userDetailApp").token == null);
        Screens.waitUntil("the login prompt", () -> shown(me, R.id.ll_no_log));
        assertFalse(shown(me, R.id.fl_log));
    }

    @Test
    public void settingsForAGuestOfferLoginInsteadOfLogout() {
        View me = meTab();
        Screens.waitUntil("the login prompt", () -> shown(me, R.id.ll_no_log));
        SetActivity set = settings(me);
        // A guest sees no logout entry in settings, and tv_back starts Login1Activity.
        assertFalse(shown(set.getWindow().getDecorView(), R.id.tv_login_out));
        Screens.click(Screens.find(set, R.id.tv_back));
        assertEquals(Login1Activity.class.getName(), startedScreen());
    }
}
