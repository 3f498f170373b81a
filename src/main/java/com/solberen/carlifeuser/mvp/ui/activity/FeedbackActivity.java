/*
 * Collects either general feedback or a merchant correction from the user and posts it to the
 * server, with the int extra "from" choosing the mode. With 0, suggestion options are fetched from
 * the server and an image picker is added; any other value fills four fixed merchant-error options
 * and relabels the screen. On submit the user must be logged in and the option list must not be
 * empty. In feedback mode any picked images are uploaded first and their joined paths are sent
 * with the feedback. A non-dismissable loading popup shown at submit is closed when the request
 * ends, when the upload fails, or when a correction has nothing selected.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.ResultCallback;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.SpHelper;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.ApiRequestHelper;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.Opinion;
import com.solberen.carlifeuser.mvp.ui.holder.FeedbackHolder;
import com.solberen.carlifeuser.mvp.ui.holder.PicSelectHolder;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.ll_back_content)
    LinearLayout llBackContent;
    @BindView(R.id.tv_post_back)
    TextView tvPostBack;
    @BindView(R.id.car_status)
    CarStatusView car_status;
    /**
     * Holds the option list and the free-text content; both modes read it on submit.
     */
    private FeedbackHolder opinionHolder;
    /**
     * Created only when from == 0, so onActivityResult and the image branch of the submit click
     * rely on feedback mode.
     */
    private PicSelectHolder imagePicker;
    private AppComponent appComponent;
    /**
     * Also created only in feedback mode, where uploadImages uses it.
     */
    private ApiRequestHelper uploader;
    /**
     * Assigned from the adapter in the submit click before submitFeedback or submitCorrection
     * runs; both iterate it, so neither may be called before that assignment.
     */
    private ArrayList<Opinion> opinions;
    private LoadingPopupView loadingPopup;
    /**
     * 0 selects feedback mode; any other value selects merchant correction.
     */
    private int from;
    /**
     * Read from the "id" extra and sent only in the correction request as storeId.
     */
    private String storeId;

    /**
     * Puts the mode under "from" and the store id under "id", the keys initData reads back.
     */
    public static void show(Activity context, int from,String id) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        opinionHolder = new FeedbackHolder(getApplicationContext(),llBackContent);
        opinionHolder.addToParent();
        // Touching outside cannot close the popup, so it stays up until code calls dismiss.
        loadingPopup = new XPopup.Builder(this).dismissOnTouchOutside(false).asLoading("正在加载中");
        storeId = getIntent().getStringExtra("id");
        // A missing extra defaults to 0, which means feedback mode.
        from = getIntent().getIntExtra("from",0);
        if (from == 0) {
            // The status view shows loading until the loadFeedbackOptions callback switches it to
            // content or error.
            car_status.showLoading();
            uploader = new ApiRequestHelper(getApplicationContext());
            imagePicker = new PicSelectHolder(this,llBackContent);
            imagePicker.addToParent();
            loadFeedbackOptions();
        }else {
            fillMerchantErrors();
            // Correction mode has no network load, so only the button label and title change here.
            tvPostBack.setText("提交");
            setTitle("商家纠错");
        }
    }

    /**
     * Builds four local options with only a name set and shows content at once, because no request
     * is made in this mode.
     */
    private void fillMerchantErrors() {
        ArrayList<Opinion> opinions = new ArrayList<>();
        Opinion opinion = new Opinion();
        opinion.setName("商家位置错误");
        opinions.add(opinion);
        opinion = new Opinion();
        opinion.setName("商家名称错误");
        opinions.add(opinion);
        opinion = new Opinion();
        opinion.setName("营业时间错误");
        opinions.add(opinion);
        opinion = new Opinion();
        opinion.setName("电话错误");
        opinions.add(opinion);
        car_status.showContent();
        opinionHolder.setOptions(opinions);
    }

    /**
     * Requests suggestions with argument 0 on the io scheduler and handles the result on the main
     * thread; the lifecycle binding stops callbacks once the activity is destroyed.
     */
    private void loadFeedbackOptions() {
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .getSuggestions(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<Opinion>>>(appComponent.rxErrorHandler()){

                    @Override
                    public void onNext(BaseResponse<ArrayList<Opinion>> t) {
                        // Content is shown only when the call succeeds and the data list is
                        // non-null; any other response shows the error state.
                        if (t.isSuccess() && t.getData() != null) {
                            car_status.showContent();
                            opinionHolder.setOptions(t.getData());
                        }else {
                            car_status.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super keeps the shared error handler's reporting before the
                        // error state is shown.
                        super.onError(e);
                        car_status.showError();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request (CHOOSE_REQUEST) with RESULT_OK reaches the image picker. Cancelled picks are dropped.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                imagePicker.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R.id.tv_post_back, R.id.tv_bar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post_back:
                // A user who is not logged in is sent to login, and the popup is not shown, so
                // nothing is left to dismiss.
                if (!SpHelper.getInstance(getApplicationContext()).isLoggedIn()){
                    Login1Activity.show(this);
                    return;
                }
                // Takes every option in the adapter, selected or not; the selection filter is
                // applied later in each submit method.
                opinions = (ArrayList<Opinion>) opinionHolder.optionAdapter.getData();
                if (opinions == null || opinions.size() == 0) {
                    ToastUtils.showToast("请选择投诉内容");
                    return;
                }
                // Shown before branching, so each later path has to dismiss it: doFinally on a
                // request, the upload error callback, or the empty-correction check.
                loadingPopup.show();
                if (from == 0) {
                    // With no picked images, an empty string is passed, so submitFeedback adds no
                    // img property.
                    if (imagePicker.selectedMedia == null || imagePicker.selectedMedia.size() == 0) {
                        submitFeedback("");
                    }else {
                        ArrayList<File> files = new ArrayList<>();
                        for (LocalMedia m : imagePicker.selectedMedia) {
                            // Each file is built from the media's compressed path, so every
                            // selected item needs one.
                            files.add( new File(m.getCompressPath()));
                        }
                        uploadImages(files);
                    }
                }else {
                    submitCorrection();
                }
                break;
            case R.id.tv_bar_right:
                MyFeedBackActivity.show(this);
                break;
        }
    }

    /**
     * Uploads the files with the type "5" and, on success, joins the returned paths into one
     * string. For ["a.jpg","b.jpg"] the loop yields "a.jpg,b.jpg,", which becomes the img value.
     */
    private void uploadImages(ArrayList<File> files) {
        uploader.uploadImages(files, "5", new ResultCallback() {
            @Override
            public void codeValue(Object results) {
                ArrayList<String> data = (ArrayList<String>) results;
                StringBuffer temp = new StringBuffer();
                for (String img : data) {
                    temp.append(img);
                    temp.append(",");
                }
                submitFeedback(temp.toString());
            }

            @Override
            public void error() {
                // On upload failure this only closes the popup; no feedback is submitted.
                loadingPopup.dismiss();
            }
        });
    }

    /**
     * Sends the suggestion ids of the selected options, the free-text content, type "0", and the
     * image string when AppUtils accepts it as valid. An empty selection still sends an empty
     * suggestionIds array.
     */
    private void submitFeedback(String result) {
        JsonObject body = new JsonObject();
        JsonArray options = new JsonArray();
        for (Opinion opinion : opinions) {
            if (opinion.isSelect()) {
                options.add(opinion.getSuggestionId());
            }
        }
        if (AppUtils.isValidString(result)) {
            body.addProperty("img",result);
        }
        body.addProperty("content",opinionHolder.getContent());
        body.add("suggestionIds",options.deepCopy());
        body.addProperty("type","0");
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .submitSuggestion(body)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(appComponent.rxErrorHandler()){

                    @Override
                    public void onNext(BaseResponse<NoResult> t) {
                        // Only code 0 opens the success screen and closes this one; any other code
                        // leaves the page open, and the popup is closed by doFinally.
                        if (t.getCode() == 0) {
                            if (getApplicationContext() == null) {
                                return;
                            }
                            FeedBackSuccessActivity.show(FeedbackActivity.this);
                            finish();
                        }
                    }
                });
    }

    /**
     * Used as the doFinally action, which is declared to throw Exception.
     */
    private void dismissLoading() throws Exception {
        loadingPopup.dismiss();
    }

    /**
     * Collects the text of each selected option. When none is selected, the popup is closed and a
     * toast is shown without any request; otherwise the content, the list and storeId are posted.
     */
    private void submitCorrection() {
        JsonObject correctionReq = new JsonObject();
        JsonArray correctList = new JsonArray();
        for (Opinion opinion : opinions) {
            if (opinion.isSelect()) {
                correctList.add(opinion.getText());
            }
        }
        if (correctList.size() == 0) {
            loadingPopup.dismiss();
            ToastUtils.showToast("请选择反馈问题");
            return;
        }
        correctionReq.addProperty("correctContent",opinionHolder.getContent());
        correctionReq.add("correctList",correctList.deepCopy());
        correctionReq.addProperty("storeId",storeId);
        appComponent.repositoryManager().obtainRetrofitService(UserApi.class)
                .correctStore(correctionReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .doFinally(() -> dismissLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(appComponent.rxErrorHandler()){
                    @Override
                    public void onNext(BaseResponse<NoResult> t) {
                        // The server message is shown for every code, but only code 0 closes the
                        // screen.
                        ToastUtils.showToast(t.getMsg());
                        if (t.getCode() == 0) {
                            finish();
                        }
                    }
                });
    }
}
