package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StubContract;
import com.jess.arms.mvp.BaseModel;

/**
 * Declares no requests of its own. It holds only the injected fields, which onDestroy() clears.
 */
public class SaleDetailsModel extends BaseModel implements StubContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public SaleDetailsModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
