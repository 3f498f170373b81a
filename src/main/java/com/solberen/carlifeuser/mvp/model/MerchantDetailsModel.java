/*
 * Gathers a merchant page's three requests: loadMerchant and loadMerchantStoreProducts go to
 * ProductApi, and collectMerchant goes to UserApi. Each method fetches its Retrofit service from
 * the inherited repository manager on every call and returns the Observable untouched. The caller
 * can therefore subscribe to the store and product requests independently.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.MerchantContract;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Merchant;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.StoreProduct;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MerchantDetailsModel extends BaseModel implements MerchantContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public MerchantDetailsModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<Merchant>> loadMerchant(String id, int page, int pageSize) {
		// id, page and pageSize reach getStoreDetails in that order, without range checks.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.getStoreDetails(id, page, pageSize);
	}

	@Override
	public Observable<BaseResponse<BaseList<StoreProduct>>> loadMerchantStoreProducts(String storeId, String categoryId,
			int page, int pageSize) {
		// This has the same call and argument order as CommodityListModel.loadStoreProducts, so
		// keep the two in step if the endpoint's parameters change.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.getStoreProductList(storeId, categoryId, page, pageSize);
	}

	@Override
	public Observable<BaseResponse<NoResult>> collectMerchant(com.google.gson.JsonObject params) {
		// This shares appendCollect with MServicesDetailsModel.collectService, and params alone
		// distinguishes the request.
		return mRepositoryManager.obtainRetrofitService(UserApi.class)
			.appendCollect(params);
	}
}
