/*
 * Collects an exchange code in a centered popup, redeems it through the user API, and hands the
 * result to a follow-up success popup. beforeShow() builds that success popup on the hosting
 * activity and wires the cancel and OK buttons. OK reads the typed code and rejects an invalid one
 * with a toast. Otherwise it sends the request on the io scheduler and handles the response on the
 * main thread. The success popup shows itself when setExchange is called, so this dialog only
 * passes the data along and dismisses itself.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Exchange;
import com.solberen.carlifeuser.mvp.ui.activity.MembershipCardActivity;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 兑换的弹窗
 */
public class ExchangeDialog extends CenterPopupView {

    //兑换成功的弹窗
    private ExchangeSuccessfulDialog successfulDialog;

    private TextView tvOk;

    private EditText etContent;

    private String exchangeCode;


    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * The constructor casts the context to this type, so creating the dialog from any other
     * context throws ClassCastException.
     */
    private MembershipCardActivity mActivity;

    public ExchangeDialog(Context context, com.jess.arms.di.component.AppComponent appComponent) {
        super(context);
        this.appComponent = appComponent;
        mActivity = (MembershipCardActivity) context;
    }


    @Override
    protected void beforeShow() {
        super.beforeShow();
        // A new success popup is built each time beforeShow() runs, tied to the hosting activity,
        // and its dismiss callback does nothing.
        successfulDialog = (ExchangeSuccessfulDialog) new com.lxj.xpopup.XPopup.Builder(mActivity).setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
            @Override
            public void onDismiss() {
            }
        })
                .asCustom(new ExchangeSuccessfulDialog(mActivity));

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        tvOk = findViewById(R.id.tv_ok);
        etContent = findViewById(R.id.et_content);

        tvOk.setOnClickListener(this::onOkClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onOkClick(View view) {
        submitExchange();
    }

    /**
     * 提交兑换
     */
    private void submitExchange() {
        exchangeCode = etContent.getText().toString();
        // Whether the request is sent depends only on AppUtils.isValidString; when that check
        // fails, no request is made.
        if (AppUtils.isValidString(exchangeCode)) {
            // Request errors go to the app's rxErrorHandler through ErrorHandleSubscriber, because
            // only onNext is overridden here.
            appComponent.repositoryManager()
                    .obtainRetrofitService(UserApi.class)
                    .useExchangeCode(exchangeCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(Object o) {
                            // The response is cast to BaseResponse<Exchange>. Only on success is
                            // its data handed to the success dialog and dismiss() called. Otherwise the
                            // server message is toasted and this dialog stays.
                            BaseResponse<Exchange> response = (BaseResponse<Exchange>) o;
                            if (response.isSuccess()) {
                                successfulDialog.setExchange(response.getData());
                                ExchangeDialog.this.dismiss();
                            } else {
                                ToastUtils.showToast(response.getMsg());
                            }
                        }
                    });
        } else {
            ToastUtils.showToast("兑换码不能为空");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exchange;
    }

}
