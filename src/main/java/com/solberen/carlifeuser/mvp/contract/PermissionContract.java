/*
 * Pairs a view that supplies RxPermissions and its Activity, plus start and end hooks for
 * load-more, with a model that loads pages of UserTemp.
 */
package com.solberen.carlifeuser.mvp.contract;

import android.app.Activity;

import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface PermissionContract {
    interface View2 extends IView {
       RxPermissions getRxPermissions();
       Activity getActivity();

        void startLoadMore();
        void endLoadMore();
    }

    interface Model extends IModel {
        /**
         * Returns the list directly, without a BaseResponse wrapper. The int since marks where the
         * page starts.
         */
        Observable<List<UserTemp>> loadUserPage(int since, boolean pullToRefresh);
    }
}
