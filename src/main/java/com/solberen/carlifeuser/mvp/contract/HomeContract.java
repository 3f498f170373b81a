/*
 * The model loads the home screen's Home data as an Observable, and the view receives it through
 * homePromotion.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Home;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HomeContract {
    interface View2 extends IView {
        /**
         * Receives the whole Home object, not a part of it.
         */
        void homePromotion(Home home);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Home>> loadHome();
    }
}
