/*
 * Offers a code field and an exchange button. The button is enabled only while the field holds
 * text, and a tap sends the code and routes the user by the reply. The request runs on an IO
 * thread, returns on the main thread and is tied to the activity's lifecycle; transport errors go
 * to the shared handler. A type of "1" opens the redeemed screen, and any other type opens the
 * returned URL in the web view screen.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Exchange;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ExchangeActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    private AppComponent appComponent;

    public static void show(Activity activity) {
        ArmsUtils.startActivity(activity, ExchangeActivity.class);
    }

    public ExchangeActivity() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The button state is recomputed after every edit: typing "A" enables it, and deleting
        // back to an empty field disables it again. Before the first edit the button keeps
        // whatever state the layout gives it.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etCode.getText().length() > 0) {
                    tvExchange.setEnabled(true);
                } else {
                    tvExchange.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exchange;
    }

    /**
     * The binding wires both ids to this method, but only the exchange button does anything; a
     * click on the code field falls through.
     */
    @OnClick({R.id.et_code, R.id.tv_exchange})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_exchange) {
            String code = etCode.getText().toString();
            UserApi userApi = appComponent.repositoryManager().obtainRetrofitService(UserApi.class);
            userApi.getExchangeByCode(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<Exchange>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<Exchange> exchangeBaseResponse) {
                            handleResponse(exchangeBaseResponse);

                        }

                        public void handleResponse(BaseResponse<Exchange> exchangeBaseResponse) {
                            // An unsuccessful reply, or one without data, does nothing here: no
                            // screen opens and no message shows.
                            if (exchangeBaseResponse.isSuccess() && exchangeBaseResponse.getData() != null) {
                                // For example, type "1" shows RedeemedSuccessActivity, while type
                                // "2" passes the data's URL and 0 to WebViewActivity.
                                if (exchangeBaseResponse.getData().getType().equals("1")) {
                                    RedeemedSuccessActivity.show(ExchangeActivity.this);
                                } else {
                                    WebViewActivity.show(ExchangeActivity.this, exchangeBaseResponse.getData().getUrl(), 0);
                                }
                            }
                        }
                    });
        }
    }
}
