/*
 * The model loads pages of Store from a JsonObject request, and the view takes a ready
 * StoreWithProductsAdapter.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Store;
import com.solberen.carlifeuser.mvp.ui.adapter.StoreWithProductsAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StoreListContract {
    interface View2 extends IView {
        /**
         * The view receives a whole adapter rather than data, so the adapter is built and filled
         * outside the view.
         */
        void setAdapterList(StoreWithProductsAdapter adapter);

    }

    interface Model extends IModel {
        /**
         * Stores come back paged inside BaseList, with the request passed as a JsonObject argument.
         */
        Observable<BaseResponse<BaseList<Store>>> loadStores(JsonObject jsonObject);
    }
}
