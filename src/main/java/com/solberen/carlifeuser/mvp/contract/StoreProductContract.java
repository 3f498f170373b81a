/*
 * The model pages a store's products by id and name, and the view shows them as a list.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StoreProductContract {
    interface View2 extends IView {
        void setStoreProductList(List<StoreProduct> list);
    }


    interface Model extends IModel {
        /**
         * The reply is a BaseList while setStoreProductList takes a List, so the rows must be
         * pulled out first. Page and size are ints.
         */
        Observable<BaseResponse<BaseList<StoreProduct>>> loadStoreProducts(String id, String name, int page, int size);
    }
}
