/*
 * Shows one benefit card, picked by the userInterestId extra, with its end date, money saved, user
 * agreement and a renew action. There is no presenter: the AppComponent saved in
 * setupActivityComponent supplies the Retrofit UserApi and the error handler, so it must be set
 * before initData runs. Details load in initData and again on resume while EFragment.needRefresh
 * is set. A support button opens a call dialog that asks for CALL_PHONE before dialing.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardDetails;
import com.solberen.carlifeuser.mvp.ui.dialog.CallServiceDialog;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CardItemViewList;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MemberDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.tv_x)
    TextView tv_x;
    @BindView(R.id.card_business_information)
    CardItemViewList card_business_information;
    /**
     * Saved from setupActivityComponent; the network call, error handling and permission toasts
     * all go through it.
     */
    private AppComponent appComponent;
    private String userInterestId;

    /**
     * Set only by a successful response, and passed on to the renew screen.
     */
    private BenefitCardDetails benefitCardDetails;

    public static void show(Activity activity, String userInterestId) {
        Intent intent = new Intent(activity, MemberDetailsActivity.class);
        intent.putExtra("userInterestId", userInterestId);
        ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_details;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userInterestId = getIntent().getStringExtra("userInterestId");
        findViewById(R.id.tv_kf).setOnClickListener(view -> onServiceClick(view));
        loadBenefitCardDetails();
    }

    /**
     * The XPopup builder returns the dialog it wraps, which is cast back to set its text and
     * callback before showing.
     */
    private void onServiceClick(View view) {
        CallServiceDialog callServiceDialog = (CallServiceDialog) new XPopup.Builder(this).asCustom(new CallServiceDialog(this));
        callServiceDialog.setTvContent("客服电话：400-1234-567\n\n（工作日：9:00-18:00)");
        callServiceDialog.setClickCallback((dialog, data) -> {
            callServicePhone(dialog, data);
        });
        callServiceDialog.show();
    }

    /**
     * Dials only after CALL_PHONE is granted; a denial or a "never ask again" answer shows a toast
     * instead.
     */
    private void callServicePhone(Dialog dialog, String data) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                AppUtils.callPhone("4001234567");
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                ToastUtils.showToast(appComponent.application(), "权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskPermission) {
                ToastUtils.showToast(appComponent.application(), "权限请求失败，请在试一次");
            }
        }, new RxPermissions(this), appComponent.rxErrorHandler(), Manifest.permission.CALL_PHONE);
    }

    /**
     * Sends a JSON body holding only userInterestId. The request runs on the io scheduler and is
     * handled on the main thread, and it is bound to the activity lifecycle so results are dropped
     * once the lifecycle ends.
     */
    private void loadBenefitCardDetails() {
        JsonObject param = new JsonObject();
        param.addProperty("userInterestId", userInterestId);
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getBenefitCardDetails(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BenefitCardDetails>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<BenefitCardDetails> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(BaseResponse<BenefitCardDetails> data) {
                        // A failed response leaves the views unchanged. Status "0" shows the plain
                        // end date; any other status highlights the expiring phrase in #F36653.
                        // The saved amount is highlighted inside its sentence.
                        if (data.isSuccess()) {
                            benefitCardDetails = data.getData();
                            if (data.getData().getUserInterestStatus().equals("0")) {
                                tv_end_time.setText(data.getData().getEndTime() + " 到期");
                            } else {
                                AppUtils.setHighlightText(data.getData().getEndTime() + " 即将到期", "即将到期", "#F36653", tv_end_time);
                            }
                            AppUtils.setHighlightText(String.format("已累计为您节省%s元", data.getData().getSpareMoney()), data.getData().getSpareMoney(), "#F36653", tv_x);
                            // The continue listener is replaced on every successful load, so it
                            // always sees the latest response.
                            tv_continue.setOnClickListener(view -> onContinueClick(data, view));
                            card_business_information.setUserAgreement(benefitCardDetails.getUserAgreement());
                        }
                    }

                    private void onContinueClick(BaseResponse<BenefitCardDetails> data, View view) {
                        // Renewal opens only when isContinue is "1"; otherwise a toast says the
                        // card cannot be renewed.
                        if (data.getData().getIsContinue().equals("1")) {
                            MemberRenewActivity.show(MemberDetailsActivity.this, benefitCardDetails);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "不支持续卡");
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag belongs to EFragment and is not cleared here, so every resume reloads while it
        // stays true.
        if (EFragment.needRefresh)
            loadBenefitCardDetails();
    }
}
