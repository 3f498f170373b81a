package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

/** An H5 page in WebViewActivity, and the calls its script makes to the app through DSBridge. */
final class BridgePage {

    private BridgePage() {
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

}
