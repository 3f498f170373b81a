package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.app.callback.ResultCallback;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.ApiRequestHelper;

/**
 * SMS code input with a send-code button. checkCode(phone) gives the view the phone number and
 * enables the button for an 11-character number; a tap sends the code to it through
 * ApiRequestHelper.submitPosition and counts down 60 s on the button before it can send again.
 */
public class VerificationCodeView extends LinearLayout {

    /** Digits of an SMS code; the input takes no more. */
    private static final int CODE_LENGTH = 6;
    private static final long COUNTDOWN_MILLIS = 60 * 1000;
    /** The position sent with every SMS request. */
    private static final String SMS_POSITION = "1";

    private EditText etVerCode;
    public TextView btnSendCode;

    private String phone;
    private boolean countingDown;
    private CountDownTimer countDownTimer;
    private ApiRequestHelper requestHelper;
    private EtVerCodeListener etVerCodeListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        etVerCode = new EditText(context);
        etVerCode.setHint("请输入验证码");
        etVerCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etVerCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        etVerCode.setSingleLine(true);
        etVerCode.setTextColor(Color.parseColor("#333333"));
        etVerCode.setHintTextColor(Color.parseColor("#999999"));
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged();
            }
        });
        addView(etVerCode, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        btnSendCode = new TextView(context);
        btnSendCode.setText("获取验证码");
        btnSendCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnSendCode.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        btnSendCode.setPadding(padding, padding, padding, padding);
        btnSendCode.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{}},
                new int[]{Color.parseColor("#3072E9"), Color.parseColor("#BFBFBF")}));
        btnSendCode.setOnClickListener(this::onSendCodeClick);
        // Enabled by checkCode once there is a phone number to send to.
        btnSendCode.setEnabled(false);
        addView(btnSendCode, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static boolean isPhoneValid(String phone) {
        return AppUtils.isValidString(phone) && phone.length() == 11;
    }

    /**
     * Takes the phone number the code goes to. The send button is enabled for an 11-character
     * number and disabled otherwise; during a countdown it stays disabled.
     */
    public void checkCode(String phone) {
        this.phone = phone;
        if (!countingDown) {
            btnSendCode.setEnabled(isPhoneValid(phone));
        }
    }

    private void onSendCodeClick(View view) {
        if (countingDown || !isPhoneValid(phone)) {
            return;
        }
        if (requestHelper == null) {
            requestHelper = new ApiRequestHelper(getContext());
        }
        // The countdown starts with the request, so a second tap cannot send a second code.
        startCountdown();
        requestHelper.submitPosition(phone, SMS_POSITION, new ResultCallback() {
            @Override
            public void codeValue(Object data) {
                etVerCode.requestFocus();
            }

            @Override
            public void error() {
                stopCountdown();
            }
        });
    }

    private void startCountdown() {
        countingDown = true;
        btnSendCode.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendCode.setText(String.format("%ds后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                stopCountdown();
            }
        };
        countDownTimer.start();
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countingDown = false;
        btnSendCode.setText("重新获取");
        btnSendCode.setEnabled(isPhoneValid(phone));
    }

    /**
     * Tells the listener after every edit of the code: what is 1 once all CODE_LENGTH digits are
     * in and 0 before, obj is the code.
     */
    private void onCodeChanged() {
        if (etVerCodeListener != null) {
            String code = getVerCode();
            Message message = new Message();
            message.what = code.length() == CODE_LENGTH ? 1 : 0;
            message.obj = code;
            etVerCodeListener.finishCode(message);
        }
    }

    public void setEtVerCodeListener(EtVerCodeListener etVerCodeListener) {
        this.etVerCodeListener = etVerCodeListener;
    }

    /**
     * The code as typed, trimmed; "" when nothing is typed.
     */
    public String getVerCode() {
        return etVerCode.getText().toString().trim();
    }

    /**
     * Stops the countdown and drops the request helper, so a late answer only reaches the
     * callback. Call it when the page closes.
     */
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countingDown = false;
        if (requestHelper != null) {
            requestHelper.release();
            requestHelper = null;
        }
    }

    public interface EtVerCodeListener {
        void finishCode(Message msg);
    }
}
