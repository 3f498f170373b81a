/*
 * Order-submission screen that gathers either a receipt scan (position 0) or two uploaded images
 * (other positions) and posts a createOrder request. newInstance packs position, order id and
 * address id into arguments, and initData reads them back and adjusts the layout. Taps on the two
 * image rows record which slot is being filled in selectedType and open a camera/album choice,
 * whose picture comes back through onActivityResult. There the file is uploaded asynchronously and
 * the returned URL is stored into payImage or billImage. The submit tap later puts those URLs into
 * the JSON body together with fields read from orderParameter.
 */
package com.solberen.carlifeuser.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.ResultCallback;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.app.utils.GlideEngine;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.ApiRequestHelper;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.ui.activity.ApplicationPackageActivity;
import com.solberen.carlifeuser.mvp.ui.activity.CommunityDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.PackageDetailsActivity;
import com.google.gson.JsonObject;
import com.jess.arms.integration.AppManager;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Application1Fragment extends BaseFragment {

    /**
     * pos selects the variant. id and receiverAddressId are read back in initData(Bundle).
     */
    public static Application1Fragment newInstance(int pos, String id, String receiverAddressId) {
        Application1Fragment fragment = new Application1Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("id", id);
        bundle.putString("receiverAddressId", receiverAddressId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handed in by setupFragmentComponent; supplies the Retrofit service and the error handler
     * used when submitting.
     */
    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_application1, container, false);
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tao_c)
    TextView tvTaoC;
    @BindView(R.id.tv_look_mx)
    TextView tvLookMx;
    @BindView(R.id.tv_tv_select_image)
    TextView tvTvSelectImage;
    @BindView(R.id.tv_pos_select)
    TextView tvPostSelect;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_pos_icon)
    ImageView ivPosIcon;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.ll_post)
    LinearLayout llPost;

    private int position;

    /**
     * Remote URLs of the uploaded images. They stay null until the upload callback stores them,
     * and they are what the submit tap sends.
     */
    private String payImage;

    private String billImage;

    /**
     * 1 means the payment-image row (ll_post), 2 the bill-image row (ll_po). It is read when the
     * upload callback fires, not when the picker opened, so it reflects the most recent row
     * tapped.
     */
    private int selectedType;

    private ApiRequestHelper imageUploader;

    private OrderParameter orderParameter;

    private JsonObject orderParams;

    private String orderId;
   private String    receiverAddressId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // One orderParams object is created per setup and reused by every submit click.
        orderParams = new JsonObject();
        AppUtils.setHighlightText("退款须知：甲方与乙方签定本服务协议后，获取产品不符合国家《产品质量法》，甲方有权申请退货退款。详请查阅《示例平台协议》", "《示例平台协议》", "#3072E9", tvHint);
        this.position = getArguments().getInt("pos");
        orderId = getArguments().getString("id");
        receiverAddressId = getArguments().getString("receiverAddressId");
        // imageUploader is created for every position, since ll_po can pick an image on any of them.
        imageUploader = new ApiRequestHelper(getActivity());
        // Position 0 hides the payment-image row and turns the remaining picker row into a scan
        // prompt; any other position shows both rows.
        if (position == 0) {
            llPost.setVisibility(View.GONE);
            tvTvSelectImage.setText("扫描收据二维码");
            tvTvSelectImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.scan, 0, 0);
        } else {
            llPost.setVisibility(View.VISIBLE);
        }
        initViews();
    }

    @OnClick({R.id.tv_look_mx, R.id.ll_post, R.id.ll_po, R.id.tv_hint, R.id.tv_post})
    public void onClick(View view) {
        // Both picker rows share showPickerDialog; only selectedType tells the later result which
        // slot it fills.
        switch (view.getId()) {
            case R.id.ll_post:
                selectedType = 1;
                showPickerDialog();
                break;
            case R.id.ll_po:
                selectedType = 2;
                showPickerDialog();
                break;
            case R.id.tv_post:
                // Position 0 sends a fixed billCode. Other positions send the two image URLs,
                // which are null for any slot whose upload has not completed.
                if (position == 0) {
                    orderParams.addProperty("billCode", "92939393");
                } else {
                    orderParams.addProperty("payImg", payImage);
                    orderParams.addProperty("billImg", billImage);
                }
                // addProperty replaces an existing key, so repeated taps on the reused orderParams
                // overwrite the same entries rather than adding new ones.
                orderParams.addProperty("orderPrice", orderParameter.getOrderPrice());
                orderParams.addProperty("productId", orderParameter.getProductId());
                orderParams.addProperty("sourceId", orderParameter.getSourceId());
                // The quantity is always sent as the string "1".
                orderParams.addProperty("productNum", "1");
                orderParams.addProperty("productPrice", orderParameter.getProductPrice());
                orderParams.addProperty("sourceType", orderParameter.getSourceType());
                orderParams.addProperty("storeId", orderParameter.getStoreId());
                orderParams.addProperty("skuRecordId", orderParameter.getSkuRecordId());
                orderParams.addProperty("shipPrice", orderParameter.getShipPrice());
                orderParams.addProperty("shipPrice", orderParameter.getShipPrice());
                orderParams.addProperty("receiverAddressId", receiverAddressId);
                // The request runs on the io scheduler and delivers on the main thread. The
                // lifecycle binding disposes it when the fragment's lifecycle ends, so onNext does
                // not run after that.
                appComponent.repositoryManager().obtainRetrofitService(OrderApi.class).createOrder(orderParams).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderPay>>(appComponent.rxErrorHandler()) {

                            @Override
                            public void onNext(BaseResponse<OrderPay> orderDeatilsEntityBaseResponse) {
                                // The server message is shown whatever the outcome. Only a success
                                // with non-null data closes ApplicationPackageActivity,
                                // CommunityDetailsActivity and the host activity.
                                ToastUtils.showToast(getActivity(), orderDeatilsEntityBaseResponse.getMsg());
                                if (orderDeatilsEntityBaseResponse.isSuccess() && orderDeatilsEntityBaseResponse.getData() != null) {
                                    AppManager.getAppManager().killActivity(ApplicationPackageActivity.class);
                                    AppManager.getAppManager().killActivity(CommunityDetailsActivity.class);
                                    getActivity().finish();
                                }
                            }
                        });
                break;
            case R.id.tv_look_mx:
                // Details open only once orderParameter is set; otherwise the tap does nothing.
                if (orderParameter != null) {
                    PackageDetailsActivity.show((Activity) mContext, orderParameter.getProductId(), orderParameter.getSourceType());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CHOOSE_REQUEST is handled; a cancelled camera or album
        // returns here and changes nothing.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                String realPath;
                // Only the first selected item is used. The compressed file is preferred, and the
                // original path is used when the compress path is null or empty.
                LocalMedia localMedia = selectList.get(0);
                realPath = localMedia.getCompressPath();
                if (AppUtils.isNullOrEmpty(realPath)) {
                    realPath = localMedia.getPath();
                }
                ArrayList<File> imageFile = new ArrayList<>();
                imageFile.add(new File(realPath));
                // The upload is asynchronous, so codeValue may run after the preview below is
                // already shown. If the callback lists several URLs, each overwrites the slot in
                // turn and the last one wins.
                imageUploader.uploadImages(imageFile, "5", new ResultCallback() {
                    @Override
                    public void codeValue(Object value) {
                        ArrayList<String> images = (ArrayList<String>) value;
                        for (String picUrl : images) {
                            switch (selectedType) {
                                case 1:
                                    payImage = picUrl;
                                    break;
                                case 2:
                                    billImage = picUrl;
                                    break;
                            }
                        }
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToast(getActivity(), "图片上传失败，请重新选择");
                    }
                });
                // Previews appear only for position 1. There the picked image replaces the
                // payment-row label when selectedType is 1 and the bill-row label when it is 2;
                // other positions show no preview.
                switch (position) {
                    case 1:
                        switch (selectedType) {
                            case 1:
                                ImageUtils.loadAvatar(getActivity().getApplicationContext(), realPath, ivPosIcon);

                                tvPostSelect.setVisibility(View.GONE);
                                ivPosIcon.setVisibility(View.VISIBLE);

                                break;
                            case 2:
                                ImageUtils.loadAvatar(getActivity().getApplicationContext(), realPath, ivIcon);
                                tvTvSelectImage.setVisibility(View.GONE);
                                ivIcon.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                }

            }
        }
    }

    private void showPickerDialog() {
        // The dialog passes back the chosen string resource id as its second argument, and
        // openPicker compares that id with R.string.camera.
        DialogUtils.showStringArrayDialog(getActivity(), new Integer[]{R.string.camera, R.string.album},
                (title, position) -> openPicker(title, position));
    }

    /**
     * The parameter position shadows the field and holds a resource id, not the fragment position.
     * Both branches request CHOOSE_REQUEST, so onActivityResult handles camera and album results
     * alike.
     */
    private void openPicker(String title, int position) {
        if (position == R.string.camera) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .compress(true)
                    .minimumCompressSize(100)// 默认大于100kb的图片才会被压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            // 拍照
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .compress(true)
                    .minimumCompressSize(100)// 默认大于100kb的图片才会被压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    private void initViews() {
    }
}
