/*
 * Holds a login form made of a phone field, a clear icon, a login button and an embedded
 * VerificationCodeView. Each phone edit toggles the clear icon, then either hands the number to
 * checkCode or disables the send-code button, and both phone edits and code completion lead to
 * checkPhoneBtnLogin. That check runs one second later and enables login only for an 11-character
 * phone with a code the validity check accepts. Callers attach the login action with
 * setOnClickListener, read getPhone and getCode, and call onDestroy to release the code view.
 */
package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.ui.holder.BaseHolder;

public class LoginViewHolder extends BaseHolder implements View.OnClickListener {
    public EditText etLoginPhone;
    ImageView ivPhoneDel;
    TextView btnLogin;

    public VerificationCodeView verificationCodeView;

    public LoginViewHolder(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public void init() {
        etLoginPhone = findViewById(R.id.et_login_phone);
        ivPhoneDel = findViewById(R.id.iv_phone_del);
        btnLogin = findViewById(R.id.btn_login);

        verificationCodeView = findViewById(R.id.ver);

        ivPhoneDel.setOnClickListener(this);
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself rather than the Editable argument; both hold the same
                // text here.
                if (etLoginPhone.getText().length() > 0) {
                    ivPhoneDel.setVisibility(View.VISIBLE);
                    verificationCodeView.checkCode(etLoginPhone.getText().toString());
                } else {
                    ivPhoneDel.setVisibility(View.GONE);
                    // An empty phone disables the send-code button directly, without going through
                    // checkCode.
                    verificationCodeView.btnSendCode.setEnabled(false);
                }
                checkPhoneBtnLogin();
            }
        });


        verificationCodeView.setEtVerCodeListener(new VerificationCodeView.EtVerCodeListener() {
            @Override
            public void finishCode(Message msg) {
                checkPhoneBtnLogin();
            }
        });

    }

    public void setBtnVisibility() {
        btnLogin.setVisibility(View.GONE);
    }

    private String phone;

    /**
     * Each call posts a separate runnable that checks the field and code as they are when it runs,
     * one second later, not as they were at the call. For example, a 10-digit number leaves login
     * disabled.
     */
    public void checkPhoneBtnLogin() {
        //延迟1秒钟在判断
        btnLogin.postDelayed(() -> {
            phone = etLoginPhone.getText().toString();
            // After onDestroy has cleared verificationCodeView, a runnable still pending disables
            // the button instead of dereferencing the view.
            if (verificationCodeView == null || !AppUtils.isValidString(phone) ||
                    phone.length() != 11 || !AppUtils.isValidString(verificationCodeView.getVerCode())) {
                btnLogin.setEnabled(false);
            } else {
                btnLogin.setEnabled(true);
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged, which hides the icon, disables send-code and
        // re-runs the login check.
        if (v.getId() == R.id.iv_phone_del) {
            //点击删除电话
            etLoginPhone.setText("");
        }
    }

    public void setBtnValue(String value) {
        btnLogin.setText(value);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        btnLogin.setOnClickListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared after destroying the view so that pending delayed checks take the
        // null branch.
        verificationCodeView.onDestroy();
        verificationCodeView = null;
    }

    public String getPhone() {
        //返回手机号码
        return etLoginPhone.getText().toString();
    }

    public String getCode() {
        //返回手机号码验证码
        return verificationCodeView.getVerCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_login_view;
    }
}
