/*
 * Pairs a view that exposes its RecyclerView with a model that loads, deletes and sets as default
 * the user's AddressCar entries, each call returning an Observable of BaseResponse.
 */
package com.solberen.carlifeuser.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AddressCarContract {
    interface View2 extends IView {
       /**
        * There is no data setter, so loaded addresses have to reach the screen through this
        * RecyclerView.
        */
       RecyclerView getRecyclerView();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<AddressCar>>> loadAddressList();
        /**
         * Delete and set-default both take the address id as a String.
         */
        Observable<BaseResponse<NoResult>> deleteAddress(String id);
        Observable<BaseResponse<NoResult>> setDefaultAddress(String id);
    }


}
