/*
 * Serves an order list screen with ProductApi and OrderApi calls. loadOrderList pages through
 * ProductApi.getRecommendList, while deleteOrder and loadOrderDetails take an order id and go to
 * OrderApi. Each method returns the Retrofit Observable as produced, so subscription, threading
 * and error handling stay with the caller.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderListContract;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.api.ProductApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class OrderCompletedModel extends BaseModel implements OrderListContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public OrderCompletedModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<BaseList<SopMallList>>> loadOrderList(int page, int pageSize) {
		// Items are SopMallList wrapped in a BaseList. page and pageSize pass through without
		// bounds checks.
		return mRepositoryManager.obtainRetrofitService(ProductApi.class)
			.getRecommendList(page, pageSize);
	}

	@Override
	public Observable<BaseResponse<NoResult>> deleteOrder(String orderId) {
		// orderId is forwarded to OrderApi.queryUserProductOfOrder, and the response is typed
		// NoResult.
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.queryUserProductOfOrder(orderId);
	}

	@Override
	public Observable<BaseResponse<OrderDetails>> loadOrderDetails(String orderId) {
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.getOrderDetails(orderId);
	}
}
