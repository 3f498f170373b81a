/*
 * Runs a product search. loadSopMallList passes caller-built JsonObject params to
 * ProductApi.searchProducts and returns the Observable untouched.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.RedeemListContract;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SearchShoppingModel extends BaseModel implements RedeemListContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public SearchShoppingModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<ArrayList<SopMallList>>> loadSopMallList(com.google.gson.JsonObject params) {
		// The result is a bare ArrayList of SopMallList rather than a BaseList, and there are no
		// page arguments. Any paging fields would have to travel inside params.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.searchProducts(params);
	}
}
