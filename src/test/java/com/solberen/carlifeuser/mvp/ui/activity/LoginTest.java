/*
 * Covers the two ways into the app, WeChat and phone with an SMS code, and the links to the legal
 * texts. setUp builds Login1Activity through a controller that is kept in login1, so WeChat's
 * answer can later reach it through newIntent. weChatAuthAnswer packs a SendAuth answer the way
 * WeChat sends it, and weChatAnswers carries it through WXEntryActivity back to the login screen
 * until the wxlogin request goes out. fillPhoneForm drives a phone form in the order the screen
 * needs: phone, code request, code, then a one-second wait for the button check. Sign-ins are
 * checked through the stored token, which must be the last token the server issued.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.RecordedRequest;
import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;
import com.solberen.carlifeuser.mvp.ui.widget.VerificationCodeView;
import com.solberen.carlifeuser.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** WeChat login and phone binding, SMS login, and the legal texts. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Eleven digits, the length the phone form needs before it can ask for a code.
     */
    private static final String PHONE = "13912345678";

    private Application app;
    /**
     * Kept as a controller so the test can hand it a new intent later and check whether it has
     * finished.
     */
    private ActivityController<Login1Activity> login1;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        EFragment.needRefresh = false;
        app = RuntimeEnvironment.getApplication();
        // Built through Robolectric rather than Screens.launch so the controller is kept for
        // newIntent.
        login1 = Robolectric.buildActivity(Login1Activity.class, new Intent(app, Login1Activity.class)).setup();
        Screens.settle();
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** A tap as a user makes it: only on a shown, enabled view. */
    static void tap(View view) {
        // Unlike Screens.click, this fails when the view is missing, disabled or not visible.
        assertNotNull(view);
        assertTrue("tapped view is enabled", view.isEnabled());
        assertEquals("tapped view is shown", View.VISIBLE, view.getVisibility());
        Screens.click(view);
    }

    /** Lets the login button's one-second check run. */
    static void afterASecond() {
        // 1100 ms is just past one second, so a check posted one second after the last edit has
        // already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static EditText codeField(VerificationCodeView ver) {
        // The code field is the first child of VerificationCodeView.
        return (EditText) ver.getChildAt(0);
    }

    /** Types a phone, asks for the SMS code and types it, in a LoginViewHolder form on screen. */
    static void fillPhoneForm(Activity screen, String phone, String code) {
        ((EditText) Screens.find(screen, R.id.et_login_phone)).setText(phone);
        VerificationCodeView ver = (VerificationCodeView) Screens.find(screen, R.id.ver);
        tap(ver.btnSendCode);
        // The code is typed only after the SMS request has gone out, as the screen expects.
        Screens.waitUntil("the SMS request", () -> StandInServer.lastRequest("sms/send") != null);
        // An empty code is allowed here, which lets tests check the button without a code.
        codeField(ver).setText(code);
        afterASecond();
    }

    /** The SMS request carries the phone and a sign over phone, position and time. */
    static void assertSmsSentTo(String phone) {
        JsonObject sms = StandInServer.lastRequest("eatbeancar-ebcm-user/sms/send").jsonObject();
        assertEquals(phone, sms.get("mobile").getAsString());
        assertEquals("1", sms.get("position").getAsString());
        String timestamp = sms.get("timestamp").getAsString();
        // The sign is rebuilt from the request's own timestamp: the salt, the phone, position 1,
        // the timestamp and the salt again, hashed with AppUtils.md5, so the check does not depend
        // on the clock.
        assertEquals(AppUtils.md5("SIGN_SALT_PLACEHOLDER" + phone + "1" + timestamp + "SIGN_SALT_PLACEHOLDER"),
                sms.get("sign").getAsString());
    }

    /** What WeChat hands the app after the user grants the login: a SendAuth answer with a code. */
    private Intent weChatAuthAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "loginactivity";
        Bundle bundle = new Bundle();
        // The answer is written into a bundle in the same form WeChat's SDK reads back in
        // WXEntryActivity.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send returns true only once the answer is addressed to this package's WXEntryActivity;
        // the intent it starts is then taken from the queue and returned.
        assertTrue(MMessageActV2.send(app, args));
        return Screens.nextIntent();
    }

    /** WeChat's answer goes through WXEntryActivity back to the waiting login screen. */
    private void weChatAnswers(String code) {
        WXEntryActivity entry = Screens.launch(WXEntryActivity.class, weChatAuthAnswer(BaseResp.ErrCode.ERR_OK, code));
        assertTrue("the entry screen closes at once", entry.isFinishing());
        // The entry screen forwards the login to Login1Activity; startActivity only queues the
        // intent here, so the test passes it to the waiting screen itself.
        Intent back = Screens.nextIntent();
        assertEquals(Login1Activity.class.getName(), back.getComponent().getClassName());
        login1.newIntent(back);
        Screens.waitUntil("the WeChat login request", () -> StandInServer.lastRequest("userInfo/wxlogin") != null);
        // The WeChat code goes to wxlogin as the form field code.
        assertEquals(code, StandInServer.lastRequest("userInfo/wxlogin").formField("code"));
    }

    private String lastIssuedToken() {
        List<String> tokens = StandInServer.issuedTokens();
        // The token the server issued last; with no token issued yet, get(-1) throws.
        return tokens.get(tokens.size() - 1);
    }

    private SpHelper prefs() {
        return SpHelper.getInstance(app);
    }

    @Test
    public void weChatLoginWithoutTheAppOnlyAsksToInstallIt() {
        tap(Screens.find(login1.get(), R.id.tv_wx));
        assertEquals("请安装微信", Screens.toast());
        assertTrue(StandInServer.requests("wxlogin").isEmpty());
        // Without WeChat installed, only the toast appears: nothing is sent and no screen starts.
        assertNull(Screens.nextIntent());
    }

    @Test
    public void aDeniedWeChatLoginHandsNothingBack() {
        // A denied answer has no code, and the entry screen closes without forwarding anything.
        WXEntryActivity entry = Screens.launch(WXEntryActivity.class,
                weChatAuthAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        assertTrue(entry.isFinishing());
        assertNull(Screens.nextIntent());
        assertTrue(StandInServer.requests("wxlogin").isEmpty());
        assertFalse(login1.get().isFinishing());
    }

    @Test
    public void weChatCodeOfABoundAccountSignsTheUserIn() {
        // For this code the server answers with an account that already has a phone, so no binding
        // screen is expected.
        weChatAnswers("bound");
        Screens.waitUntil("the login screen to close", () -> login1.get().isFinishing());

        assertTrue(prefs().isLoggedIn());
        assertEquals(lastIssuedToken(), prefs().getToken());
        assertEquals("13800238001", prefs().getUser().getMobile());
        // The static needRefresh flag tells the Me page to reload after a sign-in.
        assertTrue("the Me page will reload", EFragment.needRefresh);
        Screens.waitUntil("the member info, with the new token",
                () -> StandInServer.lastRequest("getPlatformMember") != null);
        // The member info is then fetched with the token just stored, not with an older one.
        assertEquals(prefs().getToken(), StandInServer.lastRequest("getPlatformMember").token);
    }

    @Test
    public void weChatCodeOfANewAccountBindsAPhoneAndSignsIn() {
        weChatAnswers("081AbCdEfGh");
        // A new account leads to a started screen, the phone binding screen, and is not signed in
        // before it.
        Screens.waitUntil("the binding screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertFalse("not signed in before binding", prefs().isLoggedIn());

        Activity bind = Screens.next();
        assertTrue(bind instanceof BindPhoneActivity);
        // The binding screen shows the WeChat profile's name.
        assertEquals("微信用户小明", ((TextView) Screens.find(bind, R.id.tv_bin_name)).getText().toString());

        fillPhoneForm(bind, PHONE, "246810");
        assertSmsSentTo(PHONE);
        tap(Screens.find(bind, R.id.btn_login));
        Screens.waitUntil("the binding request", () -> StandInServer.lastRequest("wxlogin/bindmobile") != null);

        JsonObject sent = StandInServer.lastRequest("wxlogin/bindmobile").jsonObject();
        assertEquals("oWx7d5Kq2Ld9sTzA3bXyV1c8FhQe", sent.get("openid").getAsString());
        assertEquals(PHONE, sent.get("mobile").getAsString());
        assertEquals("246810", sent.get("verifyCode").getAsString());
        assertEquals("微信用户小明", sent.get("name").getAsString());
        assertEquals("1", sent.get("sex").getAsString());
        // The bind request carries the WeChat openid and profile along with the phone and its SMS
        // code.
        assertEquals("http://127.0.0.1:18080/img/wx_avatar.png", sent.get("headImgUrl").getAsString());

        Screens.waitUntil("the binding screen to close", bind::isFinishing);
        // A finished binding closes both the binding screen and the login screen under it.
        assertTrue("the login screen closes too", login1.get().isFinishing());
        assertTrue(prefs().isLoggedIn());
        assertEquals(lastIssuedToken(), prefs().getToken());
    }

    private Activity phoneLoginScreen() {
        // The phone entry on the first login screen opens LoginActivity.
        tap(Screens.find(login1.get(), R.id.tv_phone));
        Activity login = Screens.next();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void phoneAndSmsCodeSignTheUserIn() {
        Activity login = phoneLoginScreen();
        fillPhoneForm(login, PHONE, "135790");
        assertSmsSentTo(PHONE);
        tap(Screens.find(login, R.id.btn_login));

        Screens.waitUntil("the login request", () -> StandInServer.lastRequest("userInfo/login") != null);
        RecordedRequest sent = StandInServer.lastRequest("userInfo/login");
        // Phone login sends its fields as a form, while binding sends a JSON body.
        assertEquals(PHONE, sent.formField("mobile"));
        assertEquals("135790", sent.formField("code"));

        Screens.waitUntil("the login screen to close", login::isFinishing);
        assertTrue("the entry screen closes too", login1.get().isFinishing());
        assertTrue(prefs().isLoggedIn());
        assertEquals(lastIssuedToken(), prefs().getToken());
        Screens.waitUntil("the member info, with the new token",
                () -> StandInServer.lastRequest("getPlatformMember") != null);
        assertEquals(prefs().getToken(), StandInServer.lastRequest("getPlatformMember").token);
    }

    @Test
    public void loginWaitsForElevenDigitsAndACode() {
        Activity login = phoneLoginScreen();
        View send = ((VerificationCodeView) Screens.find(login, R.id.ver)).btnSendCode;
        View button = Screens.find(login, R.id.btn_login);
        EditText phone = (EditText) Screens.find(login, R.id.et_login_phone);

        phone.setText("1391234567");
        afterASecond();
        // Ten digits leave both the code button and the login button disabled, even after the
        // one-second check.
        assertFalse("no code for ten digits", send.isEnabled());
        assertFalse(button.isEnabled());

        fillPhoneForm(login, PHONE, "");
        // With eleven digits and a sent code request but no code, the button stays disabled.
        assertFalse("no login without a code", button.isEnabled());

        codeField((VerificationCodeView) Screens.find(login, R.id.ver)).setText("1357");
        afterASecond();
        // A four-digit code, 1357, is enough to enable the button once the one-second check has
        // run.
        assertTrue(button.isEnabled());

        Screens.click(Screens.find(login, R.id.iv_phone_del));
        afterASecond();
        assertEquals("", phone.getText().toString());
        // The delete icon clears the phone, and the next check disables the button again.
        assertFalse(button.isEnabled());
    }

    @Test
    public void aSentCodeWaitsSixtySecondsBeforeTheNextOne() {
        Activity login = phoneLoginScreen();
        TextView send = ((VerificationCodeView) Screens.find(login, R.id.ver)).btnSendCode;
        fillPhoneForm(login, PHONE, "");
        assertFalse(send.isEnabled());
        // After a send the button counts down and stays disabled.
        assertTrue(send.getText().toString(), send.getText().toString().endsWith("s后重新获取"));
        // Screens.click is used here instead of tap because tap would fail on the disabled button.
        Screens.click(send);
        assertEquals("a tap during the countdown sends nothing", 1, StandInServer.requests("sms/send").size());

        // After 61 seconds the countdown has ended, the button is enabled again and a second code
        // request can be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", send.getText().toString());
        tap(send);
        Screens.waitUntil("a second SMS request", () -> StandInServer.requests("sms/send").size() == 2);
    }

    private void opensWebPage(String url) {
        Intent intent = Screens.nextIntent();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The web screen is launched from the queued intent, and the URL is read from the
        // WebView's shadow.
        WebViewActivity page = Screens.launch(WebViewActivity.class, intent);
        assertEquals(url, shadowOf((android.webkit.WebView) Screens.find(page, R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void loginScreenOpensTheServiceAgreementAndThePrivacyPolicy() {
        tap(Screens.find(login1.get(), R.id.tv_user));
        // The login screen's links use a different host from the links in the splash dialog below.
        opensWebPage("https://h5.service.example/app/agreement/service_agreement_yc.html");
        tap(Screens.find(login1.get(), R.id.tv_user1));
        opensWebPage("https://h5.service.example/app/agreement/service_agreement_ys.html");
    }

    @Test
    public void privacyDialogAtFirstLaunchLinksToBothTexts() {
        // In a fresh process the splash screen shows the privacy dialog at its first launch.
        SplashActivity splash = Screens.launch(SplashActivity.class);
        TextView content = findSpanned(splash.getWindow().getDecorView());
        assertNotNull("the dialog shows linked text", content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        // Exactly two links: the first opens the service agreement and the second the privacy
        // policy.
        assertEquals(2, links.length);
        links[0].onClick(content);
        opensWebPage("https://h5.example/agreement/service_agreement_yc.html");
        links[1].onClick(content);
        opensWebPage("https://h5.example/agreement/service_agreement_ys.html");
    }

    /**
     * Searches the view tree depth-first, parent before children, and returns the first TextView
     * whose text has at least one ClickableSpan, or null when none has.
     */
    private static TextView findSpanned(View v) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned
                && ((Spanned) ((TextView) v).getText()).getSpans(0, ((TextView) v).getText().length(), ClickableSpan.class).length > 0) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = findSpanned(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
