/*
 * Displays a coupon's redeem code as text and as a QR image. When the coupon has a countdown, it
 * counts down second by second and reloads the coupon from the server when it ends. showCoupon is
 * the entry point: it fills the views, starts QR generation on a background thread and starts the
 * timer. A successful reload calls showCoupon again, so the cycle repeats while the server keeps
 * returning a countdown. onDestroy cancels the timer and the pending request so neither updates
 * views afterwards.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.CashCoupons;
import com.solberen.carlifeuser.mvp.model.entity.QrCode;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 内容:卡券兑换码布局 <br>
 */
public class SaleCodeHolder extends BaseHolder {

    private ImageView qrImage;
    private TextView codeText;
    private TextView countdownText;
    private TextView desCodeText;
    private TextView timeText;
    private TextView timeTitleText;
    private LinearLayout codeLayout;
    private LinearLayout timeLayout;

    /**
     * Kept from showCoupon so loadCoupon can redisplay the refreshed coupon with the same activity
     * and id.
     */
    private Activity activity;
    private String couponId;
    private CountDownTimer countDownTimer;
    private Disposable loadDisposable;

    private com.jess.arms.di.component.AppComponent appComponent;
    private Gson gson;

    public SaleCodeHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_sale_code;
    }

    @Override
    public void init() {
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        qrImage = findViewById(R.id.iv_image);
        codeText = findViewById(R.id.tv_code);
        countdownText = findViewById(R.id.tv_countdown_time);
        timeTitleText = findViewById(R.id.tv_time_title);
        desCodeText = findViewById(R.id.tv_des_code);
        timeText = findViewById(R.id.tv_time);

        codeLayout = findViewById(R.id.ll_code);
        timeLayout = findViewById(R.id.ll_time);
        gson = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext).gson();

    }

    /**
     * Only entry type "4" switches to time mode, hiding the code block and showing the time title
     * and text. Other values leave visibility as it is, and entryType must not be null.
     */
    public void showTimeMode(String entryType) {
        if (entryType.equals("4")) {
            codeLayout.setVisibility(View.GONE);
            timeTitleText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
        }
    }

    public void setTimeText(String text) {
        timeText.setText(text);
    }

    public void showDesCode(String code) {
        // A missing code hides the view rather than leaving an empty line.
        if (AppUtils.isValidString(code)) {
            desCodeText.setText(code);
        } else {
            desCodeText.setVisibility(View.GONE);
        }
    }

    public void showCoupon(Activity activity, CashCoupons coupon, String couponId) {

        // Without a code there is nothing to encode, so the screen is closed with a toast.
        if (AppUtils.isNullOrEmpty(coupon.getCode())) {
            ToastUtils.showToast(activity.getApplicationContext(), "二维码为空");
            activity.finish();
            return;
        }

        this.couponId = couponId;
        this.activity = activity;
        codeText.setText("券码ID：" + coupon.getCode());
        countdownText.setText(coupon.getCountdown());
        new Thread(() -> generateQrCode(activity, coupon)).start();
        // No timer is started when the countdown text is invalid or the entry type is "5"; the
        // time block is hidden instead, after the code and QR have already been set.
        if (!AppUtils.isValidString(coupon.getCountdown()) || coupon.getEntryType().equals("5")) {
            timeLayout.setVisibility(View.GONE);
            return;
        }
        // The countdown is in whole seconds, so "60" becomes a 60000 ms timer ticking every 1000
        // ms. Each tick shows the remaining ms divided by 1000 with truncation, so 45600 ms shows
        // 45.
        countDownTimer = new CountDownTimer(Long.parseLong(coupon.getCountdown()) * 1000, 1000) {
            @Override
            public void onTick(long l) {
                long second = l / 1000;
                countdownText.setText(second + "");
            }

            @Override
            public void onFinish() {
                countdownText.setText(coupon.getCountdown() + "");
                loadCoupon();
            }
        };
        countDownTimer.start();

    }


    private void generateQrCode(Activity activity, CashCoupons coupon) {
        if (activity == null) {
            return;
        }

        // Encodes the Gson JSON of product type and code into a 400-pixel QR bitmap off the main
        // thread. It then posts the bitmap back, because views may only be touched on the UI
        // thread.
        Bitmap bitmap = com.king.zxing.util.CodeUtils.createQRCode(gson.toJson(new QrCode(coupon.getProductType(), coupon.getCode())), 400);

        activity.runOnUiThread(() -> {
            setQrBitmap(bitmap);
        });
    }

    private void setQrBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            qrImage.setImageBitmap(bitmap);
        }
    }

    private void loadCoupon() {
        // Fetches the coupon by couponId on the IO scheduler and handles the result on the main
        // thread. Only a successful response with data redraws; errors go to the app's
        // rxErrorHandler through super.onError.
        appComponent.repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .getCashCouponCode(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CashCoupons>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Saved so onDestroy can dispose a request that is still in flight.
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<CashCoupons> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<CashCoupons> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            showCoupon(activity, response.getData(), couponId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        activity = null;
    }


}
