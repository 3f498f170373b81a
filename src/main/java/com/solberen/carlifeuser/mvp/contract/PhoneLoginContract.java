/*
 * The model logs in with a phone number and a code, and the view is told of success along with
 * that phone.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PhoneLoginContract {
    interface View2 extends IView {
        void phoneLoginSuccess(String phone);
    }

    interface Model extends IModel {
        /**
         * The reply is NoResult, so the phone given to phoneLoginSuccess has to come from the
         * caller's input.
         */
        Observable<BaseResponse<NoResult>> phoneLogin(String phone, String code);
    }
}
