/*
 * Shows a success screen with a back-home button and an evaluate button. The Comment arrives as a
 * Parcelable extra from show(). When it is present, its store id is used to request the store's
 * benefit card from UserApi on the io scheduler, and the reply is handled on the main thread,
 * bound to the activity lifecycle. A successful reply whose data name equals "1" opens
 * BenefitCardDetails2Dialog with the data value. The evaluate button passes the same Comment to
 * OrderEvaluationActivity with 2 and closes this screen.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.ui.dialog.BenefitCardDetails2Dialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SuccessConsumptionActivity extends BaseActivity {

    private Comment comment;
    private com.jess.arms.di.component.AppComponent appComponent;

    public static void show(Activity activity, Comment comment) {
        Intent intent = new Intent(activity, SuccessConsumptionActivity.class);
        intent.putExtra("comment", comment);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Nothing is injected; the component is kept for its repository manager and error handler
        // in initData.
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_exchange_success; //这个 Activity 对应的布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        comment = getIntent().getParcelableExtra("comment");
        // Without a comment extra no request is made, but both buttons are still wired below.
        if (comment != null) {
            appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                    .getStoreBenefitCard(comment.getStoreId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            handleResponse((BaseResponse<NoResult>) o);
                        }

                        public void handleResponse(BaseResponse<NoResult> r) {
                            if (r.isSuccess()) {
                                // Any other name, or a reply that is not a success, shows nothing.
                                if (r.getData().getName().equals("1")) {
                                    new com.lxj.xpopup.XPopup.Builder(SuccessConsumptionActivity.this).
                                            asCustom(new BenefitCardDetails2Dialog(SuccessConsumptionActivity.this, r.getData().getValue()))
                                            .show();
                                }
                            }
                        }
                    });
        }
        findViewById(R.id.tv_back_home).setOnClickListener(this::onBackHomeClick);
        findViewById(R.id.tv_pj).setOnClickListener(this::onEvaluateClick);
    }

    private void onBackHomeClick(View v) {
        finish();

    }

    private void onEvaluateClick(View v) {
        // finish() right after the start closes this screen, so going back from the evaluation
        // does not return here.
        OrderEvaluationActivity.show(this, comment, 2);
        finish();
    }
}
