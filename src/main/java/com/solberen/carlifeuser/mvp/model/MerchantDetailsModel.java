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

/**
 * Backs the merchant page: the store itself, pages of its products, and adding it to the
 * collection.
 */
public class MerchantDetailsModel extends BaseModel implements MerchantContract.Model {
	com.google.gson.e gson;
	Application application;

	public MerchantDetailsModel(com.jess.arms.b.i repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void b() {
		super.b();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<Merchant>> loadMerchant(String id, int page, int pageSize) {
		return c.a(ProductApi.class)
			.getStoreDetails(id, page, pageSize);
	}

	@Override
	public Observable<BaseResponse<BaseList<StoreProduct>>> loadMerchantStoreProducts(String storeId, String categoryId,
			int page, int pageSize) {
		// Same request and argument order as CommodityListModel.loadStoreProducts. Keep the two in
		// step if that request's signature changes.
		return c.a(ProductApi.class)
			.getStoreProductList(storeId, categoryId, page, pageSize);
	}

	@Override
	public Observable<BaseResponse<NoResult>> collectMerchant(com.google.gson.m params) {
		// Shares appendCollect with MServicesDetailsModel.collectService.
		return c.a(UserApi.class)
			.appendCollect(params);
	}
}
