/*
 * Walks a user's first launch under Robolectric and prints each screen's texts. It starts with the
 * splash screen and its privacy dialog, then the main screen once its home data has loaded, then
 * each further tab. A tab may start another screen, which is launched, printed and finished. It
 * may instead send an implicit intent, whose action is printed, or swap the visible fragment,
 * whose texts are printed.
 */
package com.solberen.carlifeuser;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solberen.carlifeuser.mvp.ui.activity.MainActivity;
import com.solberen.carlifeuser.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: a first launch as a user makes it, printing what each screen shows.
 * Not a test of its own (its name keeps it out of `mvn test`); StartTest checks the same path.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    @Test
    public void firstLaunch() {
        Screens.server();
        // The user allows location when the app asks.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Screens.launch(SplashActivity.class);
        show("启动页 (SplashActivity) with the privacy dialog", Screens.texts(splash));
        Screens.click(Screens.find(splash, R.id.tv_yes));
        // Tapping tv_yes ends the splash screen; next() then launches the screen it started, cast
        // here to MainActivity.
        Screens.waitUntil("the main screen", splash::isFinishing);

        MainActivity main = (MainActivity) Screens.next();
        // More than 12 shown texts marks the home page as filled in from the server's answers.
        Screens.waitUntil("the home page's data", () -> Screens.texts(main).size() > 12);
        show("MainActivity, tab 首页", currentTab(main));
        for (String tab : new String[]{"商家地图", "消费码", "我的"}) {
            // The label is found even while hidden, and its parent gets the click.
            Screens.click((View) Screens.anyText(main.getWindow().getDecorView(), tab).getParent());
            // Taking the intent removes it, so each tab's check sees only what that tab started.
            android.content.Intent opened = Screens.nextIntent();
            // An intent with no component names no class to launch, so only its action is printed.
            if (opened != null && opened.getComponent() == null) {
                show("tab " + tab + " asks the system for " + opened.getAction(), java.util.Collections.emptyList());
            } else if (opened != null) {
                Activity screen = Screens.launch(activityClass(opened), opened);
                show("tab " + tab + " opens " + screen.getClass().getSimpleName(), Screens.texts(screen));
                // Finishing and settling return to MainActivity before the next tab is clicked.
                screen.finish();
                Screens.settle();
            } else {
                show("MainActivity, tab " + tab, currentTab(main));
            }
        }
    }

    /**
     * Prints the first fragment that is marked visible to the user and has a view, so hidden tabs
     * are skipped; with none, the whole window.
     */
    private static java.util.List<String> currentTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return Screens.texts(f.getView());
            }
        }
        return Screens.texts(activity);
    }

    private static Class<? extends Activity> activityClass(android.content.Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void show(String screen, java.util.List<String> texts) {
        System.out.println();
        System.out.println("== " + screen);
        for (String t : texts) {
            System.out.println("   " + t.replace('\n', ' '));
        }
    }
}
