/*
 * Launch screen that shows the privacy dialogs once and then hands off to the main screen. A
 * stored flag decides the path: when it is set, the presenter's init and navigateAfterDelay run
 * with no dialog. Otherwise a first dialog is shown, and refusing it leads to a second one.
 * Accepting either dialog stores the flag, opens MainActivity and finishes this screen, while
 * refusing the second finishes this screen without storing the flag.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.di.component.SplashComponentImpl;
import com.solberen.carlifeuser.di.module.SplashModule;
import com.solberen.carlifeuser.mvp.contract.SplashContract;
import com.solberen.carlifeuser.mvp.presenter.SplashPresenter;
import com.solberen.carlifeuser.mvp.ui.dialog.startPrivacy2Dialog;
import com.solberen.carlifeuser.mvp.ui.dialog.startPrivacyDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View2 {
    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
        // mPresenter is injected here, and initData's flagged path relies on it.
        SplashComponentImpl.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        checkPrivacyAgreement();
    }

    private void checkPrivacyAgreement() {
        boolean shown = SpHelper.getInstance(getApplicationContext()).isPrivacyPopUpsShown();
        // After an earlier acceptance, mPresenter drives startup and no dialog is shown.
        if (shown) {
            mPresenter.init();
            mPresenter.navigateAfterDelay();
        } else {
            // Touching outside cannot dismiss the dialog, so only its buttons can continue
            // startup.
            startPrivacyDialog dialog = (startPrivacyDialog) new com.lxj.xpopup.XPopup.Builder(this)
                    .dismissOnTouchOutside(Boolean.valueOf(false))
                    .asCustom(new startPrivacyDialog(this));
            dialog.show();
            // The callback is attached after show; its boolean is the user's choice to accept or
            // refuse.
            dialog.setEntryClick(areYouOk -> handlePrivacyChoice(dialog, areYouOk));
        }
    }

    private void handlePrivacyChoice(startPrivacyDialog dialog, boolean areYouOk) {
        dialog.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 200);
        // Example: refusing the first dialog opens the second, and accepting that one follows the
        // same path as accepting the first.
        if (areYouOk) {
            enterMainDelayed();
        } else {
            startPrivacy2Dialog privacy2Dialog = (startPrivacy2Dialog) new com.lxj.xpopup.XPopup.Builder(this)
                    .dismissOnTouchOutside(Boolean.valueOf(false))
                    .asCustom(new startPrivacy2Dialog(this));
            privacy2Dialog.show();
            privacy2Dialog.setEntryClick(areYouOk2 -> handlePrivacy2Choice(privacy2Dialog, areYouOk2));
        }
    }

    private void handlePrivacy2Choice(startPrivacy2Dialog dialog, boolean areYouOk) {
        if (areYouOk) {
            enterMainDelayed();
        } else {
            dialog.dismiss();
            // Timing example: the dialog is dismissed at once, killMyself runs after 50 ms, and
            // finish runs about 1050 ms after the refusal. The flag is not stored, so the dialogs
            // appear again on the next launch.
            new Handler().postDelayed(this::closeSplash, 50);
        }
    }

    private void closeSplash() {
        killMyself();
    }

    private void enterMainDelayed() {
        // Entry into the main screen waits 500 ms after the choice.
        new Handler().postDelayed(this::initAndEnterMain, 500);
    }

    private void initAndEnterMain() {
        // Stored before leaving so the next launch takes the mPresenter path and skips the dialogs.
        SpHelper.getInstance(getApplicationContext()).markPrivacyPopUpsShown();
        enterMainActivity();
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finish runs 1000 ms after each call, so in initAndEnterMain MainActivity is started well
        // before this screen closes.
        new Handler().postDelayed(this::finishActivity, 1000);
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void enterMainActivity() {
        // Starts MainActivity through its static show, passing no data from this screen.
        MainActivity.show();
    }

    public void enterLoginActivity() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }
}
