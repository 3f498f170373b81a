/*
 * Drives a merchant screen: the model fetches a Merchant, sends a collect request and pages the
 * merchant's products by category. The view shows the merchant, the product list and a collect
 * message.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Merchant;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MerchantContract {
    interface View2 extends IView {
        void setDataValue(Merchant store);
        void setStoreProductList(List<StoreProduct> list);
        void showCollect(String msg);
    }


    interface Model extends IModel {
        /**
         * Takes page and size alongside the store id, yet replies with a single Merchant.
         */
        Observable<BaseResponse<Merchant>> loadMerchant(String storeId, int page, int size);
        Observable<BaseResponse<NoResult>> collectMerchant(JsonObject jsonObject);
        /**
         * The reply is a BaseList, while setStoreProductList takes a plain List, so the products
         * must be taken out of the BaseList before reaching the view.
         */
        Observable<BaseResponse<BaseList<StoreProduct>>> loadMerchantStoreProducts(String storeId, String categoryId, int page, int size);

    }
}
