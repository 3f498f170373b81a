/*
 * Lets the user redeem an exchange code. initData shows a large illustration, wires the OK button,
 * builds the loading and success popups once for reuse, and fetches the valid interest list to
 * fill the user agreement area. A tap on OK runs submitExchange, which checks the entered code,
 * shows the loading popup, sends the code on an IO thread and handles the reply on the main
 * thread. Both requests pass transport errors to the app's shared error handler through
 * ErrorHandleSubscriber, and both end with the activity's lifecycle.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Exchange;
import com.solberen.carlifeuser.mvp.model.entity.InterestValidList;
import com.solberen.carlifeuser.mvp.ui.dialog.ExchangeSuccessfulDialog;
import com.solberen.carlifeuser.mvp.ui.widget.CardItemViewList;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Exchange2Activity extends BaseActivity {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.card_business_information)
    CardItemViewList cardItemViewList;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    private AppComponent appComponent;
    /**
     * Holds the code last read from the input; each submit overwrites it.
     */
    private String code;
    /**
     * Created once in initData and shown on each submit; hideLoading closes it after every
     * request, whether the request ends well or not.
     */
    private LoadingPopupView loadingPopup;
    private ExchangeSuccessfulDialog successDialog;

    public static void show(Activity activity) {
        ArmsUtils.startActivity(activity, Exchange2Activity.class);
    }

    public Exchange2Activity() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // SubsamplingScaleImageView decodes the picture in tiles, so a large image is shown
        // without being loaded whole.
        imageView.setImage(ImageSource.resource(R.mipmap.duihuantu));
        tvOk.setOnClickListener(this::onOkClick);
        // Tapping outside cannot close the loading popup, so the user waits for the request to
        // finish.
        loadingPopup = new XPopup.Builder(this).dismissOnTouchOutside(false).asLoading("正在加载中");
        // The success dialog is built once; each successful exchange only replaces its data.
        successDialog = (ExchangeSuccessfulDialog) new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {

                    }
                }).asCustom(new ExchangeSuccessfulDialog(this));
        UserApi userApi = appComponent.repositoryManager().obtainRetrofitService(UserApi.class);
        // Fills the agreement area. An unsuccessful response leaves that area unchanged, and a
        // transport error goes only to the shared handler.
        userApi.getInterestValidList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(Exchange2Activity::doNothing)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InterestValidList>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<InterestValidList> validListBaseResponse) {
                        handleValidList(validListBaseResponse);
                    }

                    private void handleValidList(BaseResponse<InterestValidList> validListBaseResponse) {
                        if (validListBaseResponse.isSuccess()) {
                            cardItemViewList.setUserAgreement(validListBaseResponse.getData().getUserAgreement());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Empty action that doFinally runs for the list request, which needs no cleanup.
     */
    private static void doNothing() throws Exception {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exchange2;
    }

    private void onOkClick(View view) {
        submitExchange();
    }

    private void submitExchange() {
        code = etCode.getText().toString();
        // If the entry is not valid, no request is sent and a toast says the code may not be
        // empty.
        if (AppUtils.isValidString(code)) {
            loadingPopup.show();
            UserApi userApi = appComponent.repositoryManager().obtainRetrofitService(UserApi.class);
            userApi.useExchangeCode(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideLoading)
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<Exchange>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<Exchange> exchangeBaseResponse) {
                            handleExchange(exchangeBaseResponse);
                        }

                        private void handleExchange(BaseResponse<Exchange> exchangeBaseResponse) {
                            // On success the exchange data goes to the success dialog; on failure
                            // the server's own message is shown as a toast.
                            if (exchangeBaseResponse.isSuccess()) {
                                successDialog.setExchange(exchangeBaseResponse.getData());
                            } else {
                                ToastUtils.showToast(exchangeBaseResponse.getMsg());
                            }
                        }
                    });
        } else {
            ToastUtils.showToast("兑换码不能为空");
        }
    }

    private void hideLoading() throws Exception {
        // Dismisses after 100 ms rather than at once.
        loadingPopup.delayDismiss(100L);
    }

}
