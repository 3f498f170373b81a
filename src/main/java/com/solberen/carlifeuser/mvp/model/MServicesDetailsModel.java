/*
 * Backs a service detail screen with two requests. queryServices reads details from ProductApi,
 * and collectService posts to UserApi.appendCollect. Both take a prebuilt Gson JsonObject and
 * return the Retrofit Observable unchanged, so the caller builds the params and subscribes.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.ServicesContract;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.ServicesEntity;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MServicesDetailsModel extends BaseModel implements ServicesContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public MServicesDetailsModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<ServicesEntity>> queryServices(com.google.gson.JsonObject params) {
		// The caller chooses the keys in params. This method neither adds fields nor checks them.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.getServiceDetail(params);
	}

	@Override
	public Observable<BaseResponse<NoResult>> collectService(com.google.gson.JsonObject params) {
		// This uses the same appendCollect call as MerchantDetailsModel.collectMerchant, and the
		// two differ only in the params the caller builds.
		return mRepositoryManager.obtainRetrofitService(UserApi.class)
			.appendCollect(params);
	}
}
