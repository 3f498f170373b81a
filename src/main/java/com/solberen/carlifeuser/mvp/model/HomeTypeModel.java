/*
 * Fetches category data for one id. loadCategories asks the inherited repository manager for the
 * ProductApi service and returns the Observable from getHomeKkDetails as is.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.CategoryContract;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Level0Item;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class HomeTypeModel extends BaseModel implements CategoryContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public HomeTypeModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<ArrayList<Level0Item>>> loadCategories(String categoryId) {
		// The response wraps an ArrayList of Level0Item. categoryId is passed through without
		// checks, so a null reaches the API call unchanged.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.getHomeKkDetails(categoryId);
	}
}
