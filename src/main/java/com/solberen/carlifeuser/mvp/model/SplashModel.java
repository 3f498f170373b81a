package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.SplashContract;
import com.jess.arms.mvp.BaseModel;

/**
 * Adds no requests. It holds only the injected gson and application, which b() clears.
 */
public class SplashModel extends BaseModel implements SplashContract.Model {
	com.google.gson.e gson;
	Application application;

	public SplashModel(com.jess.arms.b.i repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void b() {
		super.b();
		this.gson = null;
		this.application = null;
	}
}
