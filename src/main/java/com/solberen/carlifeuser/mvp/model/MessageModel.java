package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.BlankContract;
import com.jess.arms.mvp.BaseModel;

/**
 * Adds no requests. It holds only the injected gson and application, which b() clears.
 */
public class MessageModel extends BaseModel implements BlankContract.Model {
	com.google.gson.e gson;
	Application application;

	public MessageModel(com.jess.arms.b.i repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void b() {
		super.b();
		this.gson = null;
		this.application = null;
	}
}
