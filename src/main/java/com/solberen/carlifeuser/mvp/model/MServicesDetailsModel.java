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

/**
 * Backs one service's detail page: querying the service and adding it to the user's collection.
 */
public class MServicesDetailsModel extends BaseModel implements ServicesContract.Model {
	com.google.gson.e gson;
	Application application;

	public MServicesDetailsModel(com.jess.arms.b.i repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void b() {
		super.b();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<ServicesEntity>> queryServices(com.google.gson.m params) {
		return c.a(ProductApi.class)
			.getServiceDetail(params);
	}

	@Override
	public Observable<BaseResponse<NoResult>> collectService(com.google.gson.m params) {
		// Uses the same appendCollect request as MerchantDetailsModel.collectMerchant. The params
		// object alone decides what gets collected.
		return c.a(UserApi.class)
			.appendCollect(params);
	}
}
