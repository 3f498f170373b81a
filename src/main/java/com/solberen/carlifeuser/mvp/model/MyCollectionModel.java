package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.PlainContract;
import com.jess.arms.mvp.BaseModel;

/**
 * Declares no requests of its own. It holds only the injected fields, which b() clears.
 */
public class MyCollectionModel extends BaseModel implements PlainContract.Model {
	com.google.gson.e gson;
	Application application;

	public MyCollectionModel(com.jess.arms.b.i repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void b() {
		super.b();
		this.gson = null;
		this.application = null;
	}
}
