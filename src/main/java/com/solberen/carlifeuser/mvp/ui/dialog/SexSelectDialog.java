/*
 * Bottom sheet for picking 男 or 女 that saves the choice to the server before reporting it.
 * onActivityCreated highlights the current value from the "value" argument. A tap sends a change
 * request, and only a response with code 0 shows the server message, posts an EventBus event,
 * notifies the optional listener and dismisses. Any other code leaves the dialog open, and failed
 * requests go to the app's rxErrorHandler.
 */
package com.solberen.carlifeuser.mvp.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.callback.FragmentListener;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class SexSelectDialog extends BaseDialogFragment {
    TextView maleView;
    TextView femaleView;
    private FragmentListener listener5;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sex;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog;
    }

    @Override
    protected boolean isCancelableOutside() {
        return true;
    }

    @Override
    protected void configureWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments leave both labels unstyled and without click listeners.
        if (arguments == null) {
            return;
        }
        maleView = contentView.findViewById(R.id.tv_nan);
        femaleView = contentView.findViewById(R.id.tv_nv);
        String value = arguments.getString("value");
        // Any value other than "男" highlights 女, so an unknown value looks as if 女 is selected.
        if (value.equals("男")) {
            maleView.setTextColor(Color.parseColor("#ff3072e9"));
            femaleView.setTextColor(Color.parseColor("#ff1b1b1b"));
        } else {
            femaleView.setTextColor(Color.parseColor("#ff3072e9"));
            maleView.setTextColor(Color.parseColor("#ff1b1b1b"));
        }
        maleView.setOnClickListener(this::onMaleClick);
        femaleView.setOnClickListener(this::onFemaleClick);
    }

    private void onMaleClick(View v) {
        // The server receives 1 for 男 and 0 for 女. Listeners receive the label string, EventBus
        // subscribers the number as a string.
        updateGender("男", 1);
    }

    private void onFemaleClick(View v) {
        updateGender("女", 0);
    }

    private void updateGender(String sexStr, int sex) {
        JsonObject params = new JsonObject();
        // For 男 the request body becomes {"content":1,"type":"2"}; only content changes between
        // the two choices.
        params.addProperty("content", Integer.valueOf(sex));
        params.addProperty("type", "2");
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getActivity());
        // The request runs on the IO scheduler and onNext on the main thread, which the toast, the
        // event and the dismiss rely on.
        appComponent.repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .changeInformation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object value) {
                        // The result is cast to BaseResponse<NoResult>, and code 0 is the only
                        // value acted on.
                        BaseResponse<NoResult> response = (BaseResponse<NoResult>) value;
                        if (response.getCode() == 0) {
                            ToastUtils.showToast(context, response.getMsg());
                            Message message1 = new Message();
                            // Subscribers on the "edit_user_info" tag get what = 2 with the
                            // server's value in obj.
                            message1.what = 2;
                            message1.obj = String.valueOf(sex);
                            EventBus.getDefault().post(message1, "edit_user_info");
                            // The listener and the dismissal run only after the server has
                            // accepted the change, so the dialog stays open while the request is
                            // pending.
                            onGenderSelected(sexStr);
                        }
                    }
                });
    }

    private void onGenderSelected(String sexStr) {
        // The listener is optional; the dialog is dismissed either way.
        if (listener5 != null) {
            Message message = new Message();
            message.obj = sexStr;
            listener5.fragmentListener(message);
        }
        dismissDialog();
    }

    public void setListener(FragmentListener listener) {
        this.listener5 = listener;
    }
}
