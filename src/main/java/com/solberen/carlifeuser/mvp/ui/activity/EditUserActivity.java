/*
 * Shows the user's profile for editing: an avatar header and a four-row list of nickname, sex,
 * phone and address, built from the User passed in the intent. A tap on the sex row opens a dialog
 * through the presenter, which reports the choice back through setSex; the other rows launch
 * separate screens. The nickname editor's result returns through onActivityResult with request
 * code 2. Avatar changes run through the picture selector, an image upload and then a profile
 * update call. Name and avatar changes are posted on the "edit_user_info" event-bus tag so other
 * screens can refresh.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.ResultCallback;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.app.utils.GlideEngine;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.di.component.DaggerEditUserComponent;
import com.solberen.carlifeuser.di.module.EditUserModule;
import com.solberen.carlifeuser.mvp.contract.SexContract;
import com.solberen.carlifeuser.mvp.model.ApiRequestHelper;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.LayoutValue;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.User;
import com.solberen.carlifeuser.mvp.presenter.EditUserPresenter;
import com.solberen.carlifeuser.mvp.ui.adapter.EditUserAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class EditUserActivity extends BaseActivity<EditUserPresenter> implements SexContract.View2 {

    @BindView(R.id.iv_bar_back)
    ImageView ivBarBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_right)
    TextView tvBarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_me_head)
    RoundedImageView ivMeHead;
    @BindView(R.id.tv_edit_name)
    TextView tvEditName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private EditUserAdapter adapter;
    /**
     * Row models in display order; click positions and setSex index into this list, so index 0
     * must stay the nickname row and index 1 the sex row.
     */
    private List<LayoutValue> layoutValues;
    private ApiRequestHelper avatarUploader;
    private User user;
    private String imagePath;
    private AppComponent appComponent;
    private String sexText;
    /**
     * Row being edited by the nickname editor; it is set just before that editor launches and
     * updated when its result returns.
     */
    private LayoutValue selectedValue;
    /**
     * Spinner shown only while the avatar profile update is in flight.
     */
    private LoadingPopupView loadingPopup;

    public static void show(Activity activity, User user) {
        Intent intent = new Intent(activity, EditUserActivity.class);
        intent.putExtra("user", user);
        // Started without a result; this screen reports changes through the event bus rather than
        // setResult.
        ArmsUtils.startActivity(activity, intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditUserComponent
                .builder()
                .appComponent(appComponent)
                .editUserModule(new EditUserModule(this))
                .build()
                .inject(this);
        // Kept for the Retrofit call and error handler used in uploadAvatar.
        this.appComponent = appComponent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // dismissOnTouchOutside(false) keeps the spinner up until the request finishes and
        // doFinally dismisses it.
        loadingPopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asLoading("正在加载中");
        avatarUploader = new ApiRequestHelper(getApplicationContext());
        // Relies on setupActivityComponent having already injected mPresenter.
        mPresenter.initModel(recyclerView);
        user = getIntent().getParcelableExtra("user");
        // A missing extra falls back to an empty User so the rows can still be built.
        if (user == null) {
            user = new User();
        }
        // Sex code "1" maps to one label and any other value maps to the other; the label, not the
        // code, is what the row shows.
        if (user.getSex().equals("1")) {
            sexText = "男";
        } else {
            sexText = "女";
        }
        ImageUtils.loadAvatar(getApplicationContext(), user.getHeadImg(), ivMeHead);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getApplicationContext()));
        layoutValues = new ArrayList<>();
        layoutValues.add(new LayoutValue(0, "昵称", user.getUserName()));
        layoutValues.add(new LayoutValue(0, "性别", sexText));
        layoutValues.add(new LayoutValue(0, "手机号", user.getPassWordPhone()));
        // The address row shows no value; tapping it opens the address screen instead.
        layoutValues.add(new LayoutValue(0, "收货地址", ""));
        AppUtils.addLineDecoration(getApplicationContext(), recyclerView);
        adapter = new EditUserAdapter(layoutValues);
        recyclerView.setAdapter(adapter);
        // The cases follow the order of layoutValues above, so reordering the rows requires
        // changing these positions.
        adapter.setOnItemClickListener((view, viewType, item, position) -> {
            switch (position) {
                case 1:
                    // Passes the displayed label so the dialog can reflect the current choice; the
                    // new value comes back through setSex.
                    mPresenter.showSexDialog(getSupportFragmentManager(), layoutValues.get(1).getValue());
                    break;
                case 2:
                    EditMobile1Activity.show(this, user);
                    break;
                case 0:
                    selectedValue = layoutValues.get(position);
                    EditNameActivity.show(this, selectedValue.getValue());
                    break;
                case 3:
                    AddressActivity.show(this, 1);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.ll_edit_head)
    public void onClick() {
        showAvatarChooser();
    }

    private void showAvatarChooser() {
        // Each option passes its string resource id, which openPictureSelector compares with
        // R.string.camera to choose between camera and gallery.
        DialogUtils.showStringArrayDialog(this, new Integer[]{R.string.camera, R.string.album}, (value, resId) -> {
            openPictureSelector(value, resId);
        });
    }

    /**
     * Both branches use request code PictureConfig.CHOOSE_REQUEST, which onActivityResult matches. Only the gallery branch
     * asks for compression.
     */
    private void openPictureSelector(String value, int resId) {
        if (resId == R.string.camera) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(true)
                    .maxSelectNum(1)
                    .circleDimmedLayer(true)
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(true)
                    .maxSelectNum(1)
                    .showCropFrame(false)
                    .withAspectRatio(1, 1)
                    .circleDimmedLayer(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    String value = data.getStringExtra("name");
                    // selectedValue was set when the nickname row was tapped, so updating it
                    // changes row 0 in place before the list is redrawn.
                    selectedValue.setValue(value);
                    adapter.notifyDataSetChanged();
                    // what 1 carries the new name; the avatar path below posts what 3 with the
                    // uploaded URL under the same tag.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = value;
                    EventBus.getDefault().post(message, "edit_user_info");
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum(1) limits the selection to one item, so only the first entry is
                    // read.
                    LocalMedia media = list.get(0);
                    // Prefers the compressed file, which only the gallery branch requests, and
                    // falls back to the cropped file.
                    imagePath = media.getCompressPath();
                    if (AppUtils.isNullOrEmpty(imagePath)) {
                        imagePath = media.getCutPath();
                    }
                    if (AppUtils.isValidString(imagePath)) {
                        ArrayList<File> files = new ArrayList<>();
                        files.add(new File(imagePath));
                        uploadAvatar(files);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "选择头像为空");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads the file first, then sends the returned URL as the new avatar; the local imagePath
     * is used only to refresh the header image after the server accepts it.
     */
    private void uploadAvatar(ArrayList<File> files) {
        avatarUploader.uploadImages(files, "5", new ResultCallback() {
            @Override
            public void codeValue(Object value) {
                // The callback delivers the uploaded URLs as a list of strings, and only its first
                // entry is used.
                ArrayList<String> images = (ArrayList<String>) value;
                JsonObject params = new JsonObject();
                params.addProperty("content", images.get(0));
                params.addProperty("type", "0");
                // The spinner appears only after the upload succeeds; the upload itself runs
                // without it.
                loadingPopup.show();
                appComponent.repositoryManager()
                        .obtainRetrofitService(UserApi.class)
                        .changeInformation(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> dismissLoading())
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<NoResult> objectBaseResponse) {
                                // Other codes leave the old avatar in place and post no event.
                                if (objectBaseResponse.getCode() == 0) {
                                    Context context = getApplicationContext();
                                    if (context != null) {
                                        ToastUtils.showToast(getApplicationContext(), objectBaseResponse.getMsg());
                                        ImageUtils.loadAvatar(getApplicationContext(), imagePath, ivMeHead);
                                        Message message = new Message();
                                        message.what = 3;
                                        message.obj = images.get(0);
                                        EventBus.getDefault().post(message, "edit_user_info");
                                    }
                                }
                            }
                        });
            }

            private void dismissLoading() throws Exception {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }

            // When the upload fails, no profile update is sent; the spinner is only dismissed.
            @Override
            public void error() {
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Receives the chosen label for the sex row and updates only the displayed value at index 1.
     */
    @Override
    public void setSex(String value) {
        layoutValues.get(1).setValue(value);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload helper created in initData.
        avatarUploader.release();
    }
}
