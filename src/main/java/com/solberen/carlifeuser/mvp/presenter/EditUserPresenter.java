/*
 * Creates the request helper through initModel and shows the sex selection dialog. The current
 * value goes into the dialog, and the value chosen there comes back to the view through setSex.
 */
package com.solberen.carlifeuser.mvp.presenter;

import android.app.Application;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solberen.carlifeuser.app.callback.FragmentListener;
import com.solberen.carlifeuser.mvp.contract.SexContract;
import com.solberen.carlifeuser.mvp.model.ApiRequestHelper;
import com.solberen.carlifeuser.mvp.ui.dialog.SexSelectDialog;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EditUserPresenter extends BasePresenter<SexContract.Model, SexContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;
    private ApiRequestHelper userModel;

    public EditUserPresenter(SexContract.Model model, SexContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        userModel = null;
    }

    public void initModel(View view) {
        // Builds userModel from the application; onDestroy sets it back to null.
        userModel = new ApiRequestHelper(application);
    }

    /**
     * 弹出性别选择框
     * @param manager
     * @param value 传递的值（是动态传，不是写死的）
     */
    public void showSexDialog(FragmentManager manager, String value) {
        SexSelectDialog dialog = new SexSelectDialog();
        Bundle bundle = new Bundle();
        // Stored under the key "value" in the dialog's arguments.
        bundle.putString("value", value);
        dialog.setArguments(bundle);
        dialog.setListener(new FragmentListener() {
            @Override
            public void fragmentListener(Message message) {
                // The chosen value arrives as a String in the message's obj; any other type would
                // fail the cast.
                mRootView.setSex((String) message.obj);
            }
        });
        dialog.show(manager, "showSexDialog");
    }
}
