/*
 * Loads a list of stores. loadStores forwards a caller-built JsonObject to
 * ProductApi.getHomeKkCategoryStores and returns the Observable of a BaseList of Store.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.StoreListContract;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Store;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class StoreListModel extends BaseModel implements StoreListContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public StoreListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<BaseList<Store>>> loadStores(com.google.gson.JsonObject jsonObject) {
		// Any filters and paging live in jsonObject, and this method adds no fields and checks
		// none.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.getHomeKkCategoryStores(jsonObject);
	}
}
