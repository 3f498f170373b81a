/*
 * Lets the user apply for a refund or return on one order passed in through the launching intent.
 * initData reads the order and builds the refund reason section; only when the order status value
 * is "204" or "203" does it also build the return address, logistics and image sections.
 * loadRefundInfo then fills the reason options and the address from the server. Tapping the post
 * button checks the logistics input, uploads any picked images first through uploadCertificates,
 * and then submitRefund sends the shared requestParams object, which gathers the order id,
 * logistics fields, reasons and image URLs across these calls.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.ResultCallback;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.ApiRequestHelper;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.model.entity.RefundInformation;
import com.solberen.carlifeuser.mvp.ui.fragment.DFragment;
import com.solberen.carlifeuser.mvp.ui.holder.FeedbackHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderAddressHolder;
import com.solberen.carlifeuser.mvp.ui.holder.OrderLogisticsHolder;
import com.solberen.carlifeuser.mvp.ui.holder.PicSelectHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderReturnActivity extends BaseActivity {

    @BindView(R.id.tv_tv_hint)
    TextView tvTvHint;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_order_title_hint)
    TextView tvOrderTitleHint;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    /**
     * Read from the intent in initData and used for the title, the source label, the order id and
     * the logistics check on submit.
     */
    private OrderDetails orderDetails;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Uploads the picked certificate images before the refund request is sent.
     */
    private ApiRequestHelper fileUploader;
    /**
     * Request body built up across calls: orderId is set once in initData, and later steps add or
     * overwrite keys on this same object. A second submission therefore starts from the values
     * left by the first.
     */
    private com.google.gson.JsonObject requestParams;
    /**
     * Shown at the start of submitRefund and dismissed in that request's doFinally, so it closes
     * on success and on error alike.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Always created. Its selected option and typed text become sysReasonList and userReason in
     * the request.
     */
    private FeedbackHolder reasonHolder;
    /**
     * This and the next two holders stay null unless the order status is "204" or "203". Every
     * later use checks for null first or is reached only on that path.
     */
    private OrderAddressHolder addressHolder;
    private OrderLogisticsHolder shipHolder;
    private PicSelectHolder imageHolder;

    /**
     * Puts the order into the intent as a Parcelable under "order", the key initData reads back.
     */
    public static void show(Activity activity, OrderDetails orderDetails) {
        Intent intent = new Intent(activity, OrderReturnActivity.class);
        intent.putExtra("order", orderDetails);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The activity must be started through show: without the "order" extra the calls below
        // dereference null.
        orderDetails = getIntent().getParcelableExtra("order");
        requestParams = new com.google.gson.JsonObject();
        tvOrderTitle.setText(orderDetails.getProductName());
        tvTvHint.setText(orderDetails.getSourceName());
        fileUploader = new ApiRequestHelper(getApplicationContext());
        requestParams.addProperty("orderId", orderDetails.getOrderId());
        // Tapping outside cannot dismiss the loading popup, so it stays up until the submit
        // request finishes.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).asLoading(getString(R.string.app_loading));
        reasonHolder = new FeedbackHolder(getApplicationContext(), llContent);
        reasonHolder.addToParent();
        reasonHolder.setTitle("退款原因");
        reasonHolder.setHint("请输入退货原因描述");
        // Preselects the first reason, so a submit always has a selected option even if the user
        // picks none.
        reasonHolder.setSelectedIndex(0);
        // Builds the return sections only for status values "204" and "203". For a missing, empty
        // or other status the screen submits reasons only.
        if (orderDetails.getOrderDetailsStatus() != null && AppUtils.isValidString(orderDetails.getOrderDetailsStatus().getValue())
                && (orderDetails.getOrderDetailsStatus().getValue().equals("204")
                || orderDetails.getOrderDetailsStatus().getValue().equals("203"))) {
            addressHolder = new OrderAddressHolder(getApplicationContext(), llContent);
            addressHolder.setHeadTitle("退货地址");
            // Gives the address section a 10dp top margin, converted to pixels for this device.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) addressHolder.getContentView().getLayoutParams();
            lp.topMargin = com.jess.arms.utils.ArmsUtils.dip2px(getApplicationContext(), 10.0f);
            addressHolder.getContentView().setLayoutParams(lp);
            // The logistics section is created here but added to the layout only after the refund
            // info arrives, in loadRefundInfo.
            shipHolder = new OrderLogisticsHolder(getApplicationContext(), llContent);
            // Takes the activity rather than the application context. Picture selection results
            // come back through this activity's onActivityResult.
            imageHolder = new PicSelectHolder(this, llContent);
            imageHolder.addToParent();
        }
        loadRefundInfo();
    }

    private void loadRefundInfo() {
        // Fetches the reason options and the return address on an io thread and delivers them on
        // the main thread. The subscription ends with the activity lifecycle, and errors go to the
        // shared rxErrorHandler.
        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).getRefundApplyData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RefundInformation>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<RefundInformation> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<RefundInformation> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            reasonHolder.setOptions(response.getData().getReasonList());
                            // Posted so that it runs after the options are laid out. The minimum
                            // height is the reason count times 52dp; for example, 4 reasons give
                            // 208dp, converted to pixels.
                            nested_scroll_view.post(new Runnable() {
                                @Override
                                public void run() {
                                    reasonHolder.optionList.setMinimumHeight((int) (response.getData().getReasonList().size() * com.jess.arms.utils.DeviceUtils.dpToPixel(getApplicationContext(), 52.0f)));
                                }
                            });

                            // A non-null address holder marks the return path: it fills in the
                            // person, mobile and address, then attaches the logistics section.
                            if (addressHolder != null) {
                                addressHolder.bindNameAddress(response.getData().getPeople(), response.getData().getMobile(), response.getData().getAddress());
                                shipHolder.addToParent();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the loading popup, copies the logistics fields when present, and wraps the single
     * selected reason in a one-element array. It then posts requestParams. Success requires a
     * non-null data body; otherwise nothing further happens.
     */
    private void submitRefund() {
        loadingPopup.show();
        if (shipHolder != null) {
            requestParams.addProperty("shipCompany", shipHolder.logisticsCompanyEdit.getText().toString());
            requestParams.addProperty("shipCode", shipHolder.logisticsCodeEdit.getText().toString());
        }
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        array.add(reasonHolder.getSelectedOption());
        requestParams.add("sysReasonList", array.deepCopy());
        requestParams.addProperty("userReason", reasonHolder.getContent());
        appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).applyRefund(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<NoResult> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<NoResult> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // Closes every activity except MainActivity, then opens the refund
                            // screen with the status returned by the server. It also sets the
                            // static DFragment.needRefresh flag.
                            com.jess.arms.integration.AppManager.getAppManager().killAll(new Class[]{MainActivity.class});
                            OrderRefundActivity.show(OrderReturnActivity.this, response.getData().getStatus());
                            DFragment.needRefresh = true;
                        }
                    }
                });
    }

    /**
     * Declared to throw Exception so it can serve as the doFinally action.
     */
    private void dismissLoading() throws Exception {
        loadingPopup.dismiss();
    }

    /**
     * Only request code PictureConfig.CHOOSE_REQUEST with RESULT_OK is forwarded to the image section. Other results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    imageHolder.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_return;
    }

    /**
     * Both the post button and the content container route here, but only the post button has a
     * case that acts.
     */
    @OnClick({R.id.tv_post, R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post:
                // On the return path, if the order names a logistics company, its company and code
                // fields must be non-empty before submitting.
                if (shipHolder != null && AppUtils.isValidString(orderDetails.getLogisticsCompany()) && (AppUtils.isNullOrEmpty(shipHolder.logisticsCompanyEdit.getText().toString())
                        || AppUtils.isNullOrEmpty(shipHolder.logisticsCodeEdit.getText().toString()))) {
                    ToastUtils.showToast("请填写物流信息");
                    return;
                }
                // With images selected, each image's compressed path is uploaded first and the
                // refund is submitted from the upload callback. With no images, it submits
                // directly.
                if (imageHolder != null && imageHolder.selectedMedia != null && imageHolder.selectedMedia.size() != 0) {
                    ArrayList<File> files = new ArrayList<>();
                    for (LocalMedia media : imageHolder.selectedMedia) {
                        files.add(new File(media.getCompressPath()));
                    }
                    uploadCertificates(files);
                } else {
                    submitRefund();
                }
                break;
        }
    }

    /**
     * Uploads the files with the type argument "5". On success, the callback receives the URL
     * strings, stores them as the certificateImg array in requestParams, and then calls
     * submitRefund.
     */
    private void uploadCertificates(ArrayList<File> files) {
        fileUploader.uploadImages(files, "5", new ResultCallback() {
            @Override
            public void codeValue(Object obj) {
                // Assumes the callback passes an ArrayList of String URLs; any other type throws
                // ClassCastException here.
                ArrayList<String> data = (ArrayList<String>) obj;
                com.google.gson.JsonArray array = new com.google.gson.JsonArray();
                for (String url : data) {
                    array.add(url);
                }
                requestParams.add("certificateImg", array);
                submitRefund();
            }

            @Override
            public void error() {

            }
        });
    }
}
