/*
 * Runs the splash screen's startup. init loads city codes on a background thread, obtains the
 * SpHelper instance and prepares the step that opens the main screen. navigateAfterDelay then
 * schedules that step on the handler 1500 ms later. init has to run before navigateAfterDelay,
 * because the posted runnable is only created there.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;
import android.os.Handler;

import com.solberen.carlifeuser.app.CityCodes;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.mvp.contract.SplashContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the presenter.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private SpHelper spHelper;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.handler = null;
        this.runnable = null;
        this.spHelper = null;
    }

    private static void loadCityData() {
        CityCodes.loadCities();
    }

    public void init() {
        // City loading runs off the calling thread and nothing waits for it, so navigation may
        // happen before it finishes.
        new Thread(() -> loadCityData()).start();
        this.spHelper = SpHelper.getInstance(this.mApplication);
        this.runnable = () -> navigateToMain();
    }

    /**
     * Opens the main screen and then closes the splash view. It does nothing when the view
     * reference is already null.
     */
    private void navigateToMain() {
        if (this.mRootView != null) {
            this.mRootView.enterMainActivity();
            this.mRootView.killMyself();
        }
    }

    public void navigateAfterDelay() {
        this.handler.postDelayed(this.runnable, 1500);
    }
}
