package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.app.utils.SpHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

/** An H5 page in WebViewActivity, and the calls its script makes to the app through DSBridge. */
final class BridgePage {

    private BridgePage() {
    }

    /**
     * Signed in as the login screens leave it (token and login flag). Screens.signIn stops at the
     * Umeng call in AppUtils.onLoginSuccess: the served Umeng classes lack stack map frames, and the
     * JVM refuses them (VerifyError).
     */
    static void signedIn() {
        SpHelper prefs = SpHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveLoginStatus(true);
        prefs.saveToken("test-token");
    }

    static WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("isBack", 1);
        return Screens.launch(WebViewActivity.class, intent);
    }

    static DWebView web(Activity page) {
        return (DWebView) Screens.find(page, R.id.web_view);
    }

    /** What the page's script does: {@code window._dsbridge.call(method, JSON.stringify({data: ...}))}. */
    static String call(Activity page, String method, String dataJson) {
        DWebView.InnerJavascriptInterface bridge =
                (DWebView.InnerJavascriptInterface) shadowOf(web(page)).getJavascriptInterface("_dsbridge");
        assertNotNull("the page has no bridge", bridge);
        String answer = bridge.call(method, "{\"data\":" + dataJson + "}");
        Screens.settle();
        return answer;
    }

    /** The page asks the app to act: {@code jsCallAndroid({type: ..., ...})}. */
    static void act(Activity page, String json) {
        call(page, "jsCallAndroid", json);
    }

    /** The text of the app's last toast (its own toast layout). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.TextViewInfo)).getText().toString();
    }
}
