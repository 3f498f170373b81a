/*
 * Runs the phone-and-code login request. phoneLogin gets the UserApi service from the inherited
 * repository manager and returns the Observable from login(), leaving subscription to the caller.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.PhoneLoginContract;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements PhoneLoginContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public LoginModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<NoResult>> phoneLogin(String phone, String verificationCode) {
		// The response payload is typed NoResult. phone and verificationCode go out exactly as
		// given, without trimming or format checks.
		return mRepositoryManager.obtainRetrofitService(UserApi.class)
			.login(phone, verificationCode);
	}
}
