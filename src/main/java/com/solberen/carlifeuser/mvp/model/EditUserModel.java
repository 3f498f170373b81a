package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.SexContract;
import com.jess.arms.mvp.BaseModel;

/**
 * Adds no requests. It holds only the injected gson and application, which onDestroy() clears.
 */
public class EditUserModel extends BaseModel implements SexContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public EditUserModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
