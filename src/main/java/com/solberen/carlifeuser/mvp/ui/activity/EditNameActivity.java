/*
 * Lets the user edit a nickname and save it to the server. The screen is opened for a result with
 * the current name, and the save button is enabled only while the trimmed text is non-empty.
 * Saving sends the text through the user API's changeInformation call. A reply with code 0 shows
 * the server message, hides the keyboard and returns the field's text under the "name" extra with
 * RESULT_OK. The view fields and the onClick routing for the clear icon and save button are wired
 * by EditNameActivity_ViewBinding.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.iv_phone_del)
    ImageView ivPhoneDel;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Starts the editor for a result with request code 2, the code
     * EditUserActivity.onActivityResult matches to read back the edited name.
     */
    public static void show(Activity activity, String name) {
        Intent intent = new Intent(activity, EditNameActivity.class);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must supply a non-null name extra, because its length is used to put the
        // cursor at the end of the prefilled text.
        String name = getIntent().getStringExtra("name");
        etLoginPhone.setText(name);
        etLoginPhone.setHint("设置昵称");
        etLoginPhone.setSelection(name.length());
        etLoginPhone.setMaxLines(Integer.MAX_VALUE);
        etLoginPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        // The listener is added after setText, so the initial text does not change the button;
        // until the first edit, its state comes from the layout.
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so "  " keeps save disabled while "a "
                // enables it.
                if (etLoginPhone.getText().toString().trim().length() > 0) {
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_name;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.iv_phone_del, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_del:
                // Clearing the field triggers afterTextChanged, which disables the save button.
                etLoginPhone.setText("");
                break;
            case R.id.btn_save:
                //编辑姓名
                String value = etLoginPhone.getText().toString();
                changeInformation(value);
                break;
            default:
                break;
        }
    }

    private void changeInformation(final String value) {
        // Type "1" is sent with the nickname here; the avatar update in EditUserActivity uses the
        // same call with type "0" and a URL as content.
        JsonObject params = new JsonObject();
        params.addProperty("content", value);
        params.addProperty("type", "1");
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        appComponent.repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .changeInformation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NoResult>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<NoResult> objectBaseResponse) {
                        // A non-zero code leaves the screen open with no result set and no
                        // message; transport errors go to the shared rxErrorHandler instead.
                        if (objectBaseResponse.getCode() == 0) {
                            ToastUtils.showToast(getApplicationContext(), objectBaseResponse.getMsg());
                            DeviceUtils.hideSoftKeyboard(getApplicationContext(), etLoginPhone);
                            returnResult();
                        }
                    }
                });
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Reads the field again rather than reusing the sent value; the two match unless the text
        // was edited while the request was in flight.
        intent.putExtra("name", etLoginPhone.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
