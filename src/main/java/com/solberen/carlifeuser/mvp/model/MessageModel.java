package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.BlankContract;
import com.jess.arms.mvp.BaseModel;

/**
 * Adds no requests. It holds only the injected gson and application, which onDestroy() clears.
 */
public class MessageModel extends BaseModel implements BlankContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public MessageModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
}
