package com.solberen.carlifeuser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import backend.StandInServer;

import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.ui.activity.PayActivity;
import com.solberen.carlifeuser.mvp.ui.fragment.DFragment;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: the real Application, DI and the backend
 * stand-in, a paused main looper idled after each step, network and image threads waited for.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the backend stand-in (once per JVM) and forgets what earlier tests sent. */
    public static void server() {
        StandInServer.start();
        StandInServer.clearRequests();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due and moves the main looper's clock on a little, for delayed work. */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Idles the main looper until the condition holds: network answers arrive on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            tick();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets answers that are already on their way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            tick();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the app starts next (waiting for it, as answers may still be on their way), started in its turn. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        waitUntil("the app to start a screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the app started no screen", intent);
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the screen the app started last, or null; the intent is taken. */
    public static Intent nextIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    public static void click(View view) {
        assertNotNull("nothing to click", view);
        view.performClick();
        settle();
    }

    public static View find(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** The shown texts under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first TextView under root (depth first) with exactly this text that is on screen (View.isShown()), or null. */
    public static TextView shownText(View root, String text) {
        return firstText(root, text, false, true);
    }

    /** The first TextView under root with exactly this text, it and every view from root down to it VISIBLE (as texts() reads), or null. */
    public static TextView visibleText(View root, String text) {
        return firstText(root, text, true, false);
    }

    /** The first TextView under root with exactly this text, visible or not, or null. */
    public static TextView anyText(View root, String text) {
        return firstText(root, text, false, false);
    }

    private static TextView firstText(View v, String text, boolean visibleFromRoot, boolean onScreen) {
        if (visibleFromRoot && v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && (!onScreen || v.isShown())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) v).getChildAt(i), text, visibleFromRoot, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap where a finger on the view lands: the view, or the nearest view above it that listens for clicks, gets it. */
    public static void tapListening(View view) {
        assertNotNull("nothing to tap", view);
        View v = view;
        while (!v.hasOnClickListeners()) {
            assertTrue("nothing listens for a tap on " + view, v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        click(v);
    }

    /** A tap on a text that is on screen (shownText). */
    public static void tapText(View root, String text) {
        tapFound(shownText(root, text), root, text);
    }

    /** A tap on a text that is visible from root down (visibleText). */
    public static void tapVisibleText(View root, String text) {
        tapFound(visibleText(root, text), root, text);
    }

    /** A tap on a text, visible or not (anyText). */
    public static void tapAnyText(View root, String text) {
        tapFound(anyText(root, text), root, text);
    }

    private static void tapFound(View found, View root, String text) {
        assertNotNull("no \"" + text + "\" under the view, which shows " + texts(root), found);
        tapListening(found);
    }

    /** The text of the latest toast, the app's own toast view or a plain one; null when none showed. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.TextViewInfo) != null) {
            return ((TextView) toast.getView().findViewById(R.id.TextViewInfo)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the app's own login bookkeeping (the SMS login screen has its own test). */
    public static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.onLoginSuccess(app, "test-token", "13800000000", false);
        settle();
    }

    /** The app keeps a few things in static fields; a new test starts as a new process would. */
    public static void freshProcess() {
        SpHelper.currentUser = null;
        EFragment.needRefresh = false;
        DFragment.needRefresh = false;
        PayActivity.wxPays = 0;
        // The event bus outlives the screens of earlier tests, which Robolectric never destroys.
        try {
            java.lang.reflect.Field subscriptions = EventBus.class.getDeclaredField("mSubscriptions");
            subscriptions.setAccessible(true);
            ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
            // The double-tap guard would keep the last test's tap.
            java.lang.reflect.Field lastClick = AppUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
