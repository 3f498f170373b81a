package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;
import com.solberen.carlifeuser.mvp.ui.widget.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Edit my profile (nickname, sex, avatar up to the picker) and change my phone number. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Application app;
    /** The Me page of the running main screen, which the profile screens report back to. */
    private View me;
    private EditUserActivity profile;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        // EFragment.needRefresh is static, so it is set before each test instead of keeping
        // whatever value an earlier test left in it.
        EFragment.needRefresh = false;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Signed in, on the Me page, the user taps "edit profile".
        Screens.signIn();
        MainActivity main = Screens.launch(MainActivity.class);
        Screens.tapVisibleText(main.getWindow().getDecorView(), "我的");
        // Of the main screen's fragments, the EFragment is the Me page, and its view is kept. If
        // none were attached, me would stay null and the wait below would fail.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EFragment) {
                me = f.getView();
            }
        }
        // The user's name comes from the server after the page opens, so the edit button is tapped
        // only once it shows.
        Screens.waitUntil("the user's name", () -> Screens.visibleText(me, "张晓明") != null);
        Screens.click(me.findViewById(R.id.tv_edit_info));
        profile = (EditUserActivity) Screens.next();
    }

    // ---- helpers --------------------------------------------------------------------------------

    private View profileRows() {
        return profile.getWindow().getDecorView();
    }

    private JsonObject lastChange() {
        return StandInServer.lastRequest("userInfo/changeInformation").jsonObject();
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheMePage() {
        assertNotNull(Screens.visibleText(profileRows(), "张晓明"));
        Screens.tapVisibleText(profileRows(), "昵称");
        // The profile asks for the name editor with startActivityForResult. Robolectric only
        // records that intent, and the next line starts the editor from it.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(EditNameActivity.class.getName(), asked.intent.getComponent().getClassName());
        EditNameActivity edit = Screens.launch(EditNameActivity.class, asked.intent);
        EditText name = (EditText) Screens.find(edit, R.id.et_login_phone);
        assertEquals("张晓明", name.getText().toString());

        name.setText("小明同学");
        Screens.click(Screens.find(edit, R.id.btn_save));
        Screens.waitUntil("the name to be saved", edit::isFinishing);
        assertEquals("小明同学", lastChange().get("content").getAsString());
        // Type "1" marks a nickname change, with the new name as its content.
        assertEquals("1", lastChange().get("type").getAsString());

        ShadowActivity done = shadowOf(edit);
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        // The editor's result is handed back to the profile by hand. After it settles, the new
        // name must show in three places: the profile row, the Me page and the user SpHelper
        // stores.
        shadowOf(profile).receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        Screens.settle();
        assertNotNull("the profile row", Screens.visibleText(profileRows(), "小明同学"));
        assertEquals("the Me page", "小明同学", ((TextView) me.findViewById(R.id.tv_me_name)).getText().toString());
        assertEquals("小明同学", SpHelper.getInstance(app).getUser().getUserName());
    }

    @Test
    public void aBlankNicknameCannotBeSaved() {
        Screens.tapVisibleText(profileRows(), "昵称");
        EditNameActivity edit = Screens.launch(EditNameActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent);
        ((EditText) Screens.find(edit, R.id.et_login_phone)).setText("   ");
        assertFalse(Screens.find(edit, R.id.btn_save).isEnabled());
        Screens.click(Screens.find(edit, R.id.iv_phone_del));
        assertEquals("", ((EditText) Screens.find(edit, R.id.et_login_phone)).getText().toString());
        assertFalse(Screens.find(edit, R.id.btn_save).isEnabled());
    }

    @Test
    public void choosingASexSavesIt() {
        assertNotNull(Screens.visibleText(profileRows(), "男"));
        Screens.tapVisibleText(profileRows(), "性别");
        // The sex chooser is a DialogFragment found by its "showSexDialog" tag. The wait below
        // treats the tag's absence as the dialog having closed.
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("showSexDialog");
        assertNotNull("the sex dialog shows", dialog);
        Screens.click(dialog.getDialog().findViewById(R.id.tv_nv));
        Screens.waitUntil("the dialog to close", () -> profile.getSupportFragmentManager().findFragmentByTag("showSexDialog") == null);

        // Choosing 女 sends content 0 with type "2", and the stored user's sex becomes "0".
        assertEquals(0, lastChange().get("content").getAsInt());
        assertEquals("2", lastChange().get("type").getAsString());
        assertNotNull("the profile row", Screens.visibleText(profileRows(), "女"));
        assertEquals("0", SpHelper.getInstance(app).getUser().getSex());

        // Back to 男: the profile opened again shows what was chosen.
        Screens.tapVisibleText(profileRows(), "性别");
        dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("showSexDialog");
        Screens.click(dialog.getDialog().findViewById(R.id.tv_nan));
        Screens.waitUntil("the dialog to close", () -> profile.getSupportFragmentManager().findFragmentByTag("showSexDialog") == null);
        // The profile is opened again from the Me page, so the 男 it shows is the saved choice
        // rather than the old screen's state.
        Screens.click(me.findViewById(R.id.tv_edit_info));
        profile = (EditUserActivity) Screens.next();
        assertNotNull("the profile opened again", Screens.visibleText(profileRows(), "男"));
    }

    @Test
    public void changingTheAvatarOffersCameraOrAlbumAndOpensThePicker() {
        Screens.click(Screens.find(profile, R.id.ll_edit_head));
        // Tapping the avatar row opens a plain Dialog with both choices; picking the album closes
        // it before the picker starts.
        Dialog chooser = ShadowDialog.getLatestDialog();
        View choices = chooser.getWindow().getDecorView();
        assertNotNull(Screens.visibleText(choices, "拍照"));
        Screens.tapVisibleText(choices, "从相册选择");
        assertFalse(chooser.isShowing());
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The picker is any activity from the com.luck.picture.lib package. The class name is
        // passed as the failure message, so a wrong screen is named.
        assertTrue(picker.getComponent().getClassName(), picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));
    }

    @Test
    public void phoneNumberIsChangedAfterVerifyingTheOldOne() {
        Screens.tapVisibleText(profileRows(), "手机号");
        EditMobile1Activity step1 = (EditMobile1Activity) Screens.next();
        // The old number 13800238001 is shown with its middle four digits masked: 138****8001.
        assertEquals("138****8001", ((TextView) Screens.find(step1, R.id.tv_mobile)).getText().toString());
        VerificationCodeView ver = (VerificationCodeView) Screens.find(step1, R.id.ver_code);
        LoginTest.tap(ver.btnSendCode);
        Screens.waitUntil("the SMS request", () -> StandInServer.lastRequest("sms/send") != null);
        LoginTest.assertSmsSentTo("13800238001");
        Screens.click(Screens.find(step1, R.id.tv_next));
        // With no code typed, Next stops at a toast and sends no modifyPhone request.
        assertEquals("no next step without the code", "验证码不能为空", Screens.toast());
        assertEquals(null, StandInServer.lastRequest("modifyPhone"));
        LoginTest.codeField(ver).setText("112233");
        LoginTest.tap(Screens.find(step1, R.id.tv_next));

        Screens.waitUntil("the check of the old number", () -> StandInServer.lastRequest("modifyPhone") != null);
        JsonObject check = StandInServer.lastRequest("modifyPhone").jsonObject();
        assertEquals("13800238001", check.get("mobile").getAsString());
        assertEquals("112233", check.get("code").getAsString());
        // Type 0 verifies the old number with its code.
        assertEquals(0, check.get("type").getAsInt());

        // Step 2 starts only after the server accepts the check.
        Screens.waitUntil("step 2", () -> shadowOf(app).peekNextStartedActivity() != null);
        EditMobile2Activity step2 = (EditMobile2Activity) Screens.next();
        // Clearing the record means the sms/send and modifyPhone seen below can only come from
        // step 2, not from step 1's identical paths.
        StandInServer.clearRequests();
        LoginTest.fillPhoneForm(step2, "13987654321", "445566");
        LoginTest.assertSmsSentTo("13987654321");
        LoginTest.tap(Screens.find(step2, R.id.tv_next));

        Screens.waitUntil("the new number", () -> StandInServer.lastRequest("modifyPhone") != null);
        JsonObject change = StandInServer.lastRequest("modifyPhone").jsonObject();
        assertEquals("13987654321", change.get("mobile").getAsString());
        assertEquals("445566", change.get("code").getAsString());
        assertEquals(1, change.get("type").getAsInt());
        // Type 1 changes the number and also carries the signed-in user's id, 10086.
        assertEquals(10086, change.get("userId").getAsLong());

        Screens.waitUntil("back to the main screen", step2::isFinishing);
        assertTrue(step1.isFinishing());
        // A successful change closes step 2, step 1 and the profile.
        assertTrue(profile.isFinishing());
        // The Me page and SpHelper both hold the new number; the page masks it as 13987654321 →
        // 139****4321.
        assertEquals("the Me page", "139****4321", ((TextView) me.findViewById(R.id.tv_me_phone)).getText().toString());
        assertEquals("13987654321", SpHelper.getInstance(app).getUser().getMobile());
    }
}
