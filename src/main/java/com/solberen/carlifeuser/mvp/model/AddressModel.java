/*
 * Supplies the address screen's data calls. Each method fetches the UserApi Retrofit service from
 * the repository manager inherited from BaseModel and returns that service's Observable unchanged,
 * so the caller handles subscribing, threading and errors.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.AddressCarContract;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class AddressModel extends BaseModel implements AddressCarContract.Model {
	/**
	 * AddressModelFactory.get() sets this and application through AddressModelInjector after
	 * construction.
	 */
	com.google.gson.Gson gson;
	Application application;

	public AddressModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		// The parent's onDestroy() runs first, then both injected references are dropped.
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<List<AddressCar>>> loadAddressList() {
		// getAddressList takes no arguments, so the whole list comes back in one response with no
		// page parameters.
		return mRepositoryManager.obtainRetrofitService(UserApi.class)
			.getAddressList();
	}

	@Override
	public Observable<BaseResponse<NoResult>> deleteAddress(String addressId) {
		return mRepositoryManager.obtainRetrofitService(UserApi.class)
			.removeAddress(addressId);
	}

	@Override
	public Observable<BaseResponse<NoResult>> setDefaultAddress(String addressId) {
		// addressId goes to tolerateAddress as given, and a null or empty id is not checked here.
		return mRepositoryManager.obtainRetrofitService(UserApi.class)
			.tolerateAddress(addressId);
	}
}
