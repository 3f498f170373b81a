/*
 * Starts WeChat and Alipay payments and order redemption through the model, and runs a
 * once-per-second payment countdown whose text the view displays. Network calls run on io, deliver
 * on the main thread, are bound to the view's lifecycle and hide the loading indicator in
 * doFinally; stream errors go to RxErrorHandler. The countdown needs two calls in order:
 * setCountDown builds the timer, then startCountDown starts it. onDestroy cancels any timer so it
 * stops ticking after teardown.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;
import android.os.CountDownTimer;

import com.solberen.carlifeuser.mvp.contract.PaymentContract;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.WxPay;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PayPresenter extends BasePresenter<PaymentContract.Model, PaymentContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;
    /**
     * Null until setCountDown runs; it is cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Inject
    public PayPresenter(PaymentContract.Model model, PaymentContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // Copied to a local before the null check so that cancel acts on the same instance that
        // was checked.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = null;
    }

    /**
     * Requests WeChat payment data for orderId with the given coordinates. On success the view's
     * paySuccess gets the WxPay data; an unsuccessful response is ignored.
     */
    public void wxPay(String orderId, double latitude, double longitude) {
        ((PaymentContract.Model) this.mModel).createWxPay(orderId, latitude, longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterWxPay()).subscribe(new ErrorHandleSubscriber<BaseResponse<WxPay>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<WxPay> response) {
                handleWxPay(response);
            }

            public void handleWxPay(BaseResponse<WxPay> response) {
                if (response.isSuccess()) {
                    ((PaymentContract.View2) PayPresenter.this.mRootView).paySuccess(response.getData());
                }
            }
        });
    }

    /**
     * Called from doFinally, so loading is hidden after the WeChat request ends in any way.
     */
    private void hideLoadingAfterWxPay() throws Exception {
        this.mRootView.hideLoading();
    }

    /**
     * Same flow as wxPay but through createAliPay. The response is also typed as WxPay, and
     * success goes to aliPaymentSuccess.
     */
    public void aliPay(String orderId, double latitude, double longitude) {
        ((PaymentContract.Model) this.mModel).createAliPay(orderId, latitude, longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterAliPay()).subscribe(new ErrorHandleSubscriber<BaseResponse<WxPay>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<WxPay> response) {
                handleAliPay(response);
            }

            public void handleAliPay(BaseResponse<WxPay> response) {
                if (response.isSuccess()) {
                    ((PaymentContract.View2) PayPresenter.this.mRootView).aliPaymentSuccess(response.getData());
                }
            }
        });
    }

    /**
     * Called from doFinally, so loading is hidden after the Alipay request ends in any way.
     */
    private void hideLoadingAfterAliPay() throws Exception {
        this.mRootView.hideLoading();
    }

    /**
     * Builds a timer without starting it. The timer lasts endTime seconds, multiplied by 1000 into
     * milliseconds, and ticks once per second. Each tick splits the remaining milliseconds into
     * days, hours, minutes and seconds by successive division and remainder: 90061000 ms gives 1
     * day with 3661000 left, then 1 hour with 61000 left, then 1 minute with 1000 left, then 1
     * second.
     */
    public void setCountDown(long endTime) {
        this.countDownTimer = new CountDownTimer(1000 * endTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long day = millisUntilFinished / 86400000;
                long dayRemainder = millisUntilFinished - (86400000 * day);
                long hour = dayRemainder / 3600000;
                long hourRemainder = dayRemainder - (3600000 * hour);
                long minute = hourRemainder / 60000;
                long second = (hourRemainder - (60000 * minute)) / 1000;
                // The view can be gone while the timer still ticks, so the text is pushed only
                // when the view reference is non-null.
                if (PayPresenter.this.mRootView != null) {
                    ((PaymentContract.View2) PayPresenter.this.mRootView).setCountDownTimer(String.format("支付剩余时间%s天%s小时%s分钟%s秒", Long.valueOf(day), Long.valueOf(hour), Long.valueOf(minute), Long.valueOf(second)));
                }
            }

            // Reaching zero triggers nothing here; the view keeps the last tick's text.
            @Override
            public void onFinish() {
            }
        };
    }

    /**
     * Starts the timer built by setCountDown; without that earlier call it does nothing.
     */
    public void startCountDown() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Redeems the order with this id. Success only calls redeemOrderSuccess, with no data, since
     * the response carries NoResult.
     */
    public void redeemOrder(String orderId) {
        ((PaymentContract.Model) this.mModel).redeemOrder(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this.mRootView)).doFinally(() -> hideLoadingAfterRedeem()).subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(this.mErrorHandler) {
            @Override
            public void onNext(BaseResponse<NoResult> response) {
                handleRedeem(response);
            }

            public void handleRedeem(BaseResponse<NoResult> response) {
                if (response.isSuccess()) {
                    ((PaymentContract.View2) PayPresenter.this.mRootView).redeemOrderSuccess();
                }
            }
        });
    }

    /**
     * Called from doFinally, so loading is hidden after the redeem request ends in any way.
     */
    private void hideLoadingAfterRedeem() throws Exception {
        this.mRootView.hideLoading();
    }
}
