/*
 * Loads one page of a store's products. loadStoreProducts obtains the ProductApi Retrofit service
 * from the inherited repository manager and returns its Observable with no operators added, so the
 * caller subscribes and picks threads.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StoreProductContract;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CommodityListModel extends BaseModel implements StoreProductContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public CommodityListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<BaseList<StoreProduct>>> loadStoreProducts(String storeId, String categoryId, int page,
			int pageSize) {
		// The arguments are forwarded in order. Page numbering and pageSize limits are not checked
		// here.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.getStoreProductList(storeId, categoryId, page, pageSize);
	}
}
