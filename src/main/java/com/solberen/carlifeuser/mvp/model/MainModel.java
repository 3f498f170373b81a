/*
 * Loads the home screen payload. loadHome obtains the ProductApi service from the inherited
 * repository manager and returns the Observable of a Home response from getHomePropaganda.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.HomeContract;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Home;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements HomeContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public MainModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<Home>> loadHome() {
		// No arguments are sent, and no caching is done here.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.getHomePropaganda();
	}
}
