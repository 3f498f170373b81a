/*
 * Provides two map screen requests through the UserApi service. loadNearbyMaps sends caller-built
 * JsonObject params and yields a list of MapEntity. loadBenefitCardMap fetches a single
 * BenefitCardMap with no arguments. Both return the Retrofit Observable unmodified.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.MapContract;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardMap;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class MapModel extends BaseModel implements MapContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public MapModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<List<MapEntity>>> loadNearbyMaps(com.google.gson.JsonObject params) {
		return mRepositoryManager.obtainRetrofitService(UserApi.class)
			.getNearbyMaps(params);
	}

	@Override
	public Observable<BaseResponse<BenefitCardMap>> loadBenefitCardMap() {
		// Backed by UserApi.getRefuelTemplate, so trace this call by that name rather than the
		// contract's.
		return mRepositoryManager.obtainRetrofitService(UserApi.class)
			.getRefuelTemplate();
	}
}
