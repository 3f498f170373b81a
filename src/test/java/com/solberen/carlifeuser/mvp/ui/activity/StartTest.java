/*
 * Covers the first start and the main shell. SplashActivity shows the privacy dialog until the
 * terms are accepted; accepting finishes the splash and starts MainActivity, which asks for the
 * home data and shows its four tabs. The acceptance is remembered for later launches in the same
 * test, so a relaunch skips the dialog. Declining twice finishes the splash with nothing started.
 * The last test picks a server in the test tool settings and checks the base URL that
 * GlobalConfiguration then builds.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;

import backend.StandInServer;

import com.jess.arms.di.module.GlobalConfigModule;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.GlobalConfiguration;
import com.solberen.carlifeuser.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The launch, the privacy terms and the main shell with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh process, so the first launch must show the privacy dialog
        // again, as firstLaunch asserts.
        Screens.freshProcess();
        Screens.server();
    }

    private SplashActivity firstLaunch() {
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // Screens.find gives null for an absent view, which the relaunch test uses to prove the
        // dialog is gone.
        assertNotNull("the privacy dialog shows", Screens.find(splash, R.id.tv_yes));
        return splash;
    }

    @Test
    public void acceptingThePrivacyTermsOpensTheFourTabsWithTheHomePageFromTheServer() {
        SplashActivity splash = firstLaunch();
        Screens.click(Screens.find(splash, R.id.tv_yes));
        // The splash finishes after handing off. Waiting for that makes sure the next activity has
        // been started before Screens.next() reads it.
        Screens.waitUntil("main to start", () -> splash.isFinishing());

        Activity main = Screens.next();
        assertTrue(main instanceof MainActivity);
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "商家地图", "消费码", "我的")));
        Screens.waitUntil("the home page's data", () -> StandInServer.lastRequest("appHome/getHomeData") != null);
        // Matched by substring, since the store's text on the home page can carry more than its
        // name.
        Screens.waitUntil("a nearby store on the home page",
                () -> Screens.texts(main).stream().anyMatch(t -> t.contains("观音桥店")));
    }

    @Test
    public void aLaterLaunchSkipsTheDialog() {
        SplashActivity first = firstLaunch();
        Screens.click(Screens.find(first, R.id.tv_yes));
        Screens.waitUntil("main to start", () -> first.isFinishing());
        assertTrue(Screens.next() instanceof MainActivity);

        // Relaunched in the same process, so the acceptance stored by the first run hides the
        // dialog.
        SplashActivity again = Screens.launch(SplashActivity.class);
        assertNull(Screens.find(again, R.id.tv_yes));
        Screens.waitUntil("main to start again", () -> again.isFinishing());
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        SplashActivity splash = firstLaunch();
        // The first refusal opens a second dialog whose button reuses the id tv_no.
        Screens.click(Screens.find(splash, R.id.tv_no));
        // The second dialog asks again.
        Screens.click(Screens.find(splash, R.id.tv_no));
        Screens.waitUntil("the splash to close", () -> splash.isFinishing());
        // No intent after closing: declining never starts MainActivity.
        assertNull(Screens.nextIntent());
    }

    @Test
    public void theTestSettingsPickTheServerOfTheNextStart() {
        SplashActivity splash = firstLaunch();
        TestToolSettingActivity settings = Screens.launch(TestToolSettingActivity.class);
        RadioGroup servers = (RadioGroup) Screens.find(settings, R.id.rg);
        // Two server choices; index 1 is the one expected to point at localhost:18080.
        assertEquals(2, servers.getChildCount());
        Screens.click(servers.getChildAt(1));

        GlobalConfigModule.Builder options = GlobalConfigModule.builder();
        // applyOptions reads the choice the settings screen saved, so a freshly built module shows
        // the base URL the next start would use.
        new GlobalConfiguration().applyOptions(settings, options);
        assertEquals("http://localhost:18080/api/zuul/", options.build().provideBaseUrl().toString());
        // The app, going on, reaches the stand-in under that name.
        Screens.click(Screens.find(splash, R.id.tv_yes));
        // Takes MainActivity off the started queue before waiting for its home data request.
        Screens.next();
        Screens.waitUntil("the home page's data", () -> StandInServer.lastRequest("appHome/getHomeData") != null);
    }
}
