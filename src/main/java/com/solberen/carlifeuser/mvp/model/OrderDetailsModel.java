/*
 * Drives one order's detail view through OrderApi: one call loads the OrderDetails, and two act on
 * the order by id. Every method obtains the service from the inherited repository manager on each
 * call and returns its Observable unaltered, for the caller to subscribe.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderDetailsContract;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class OrderDetailsModel extends BaseModel implements OrderDetailsContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public OrderDetailsModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<OrderDetails>> loadOrderDetails(String orderId) {
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.getOrderDetails(orderId);
	}

	@Override
	public Observable<BaseResponse<NoResult>> deleteOrder(String orderId) {
		// The id goes to OrderApi.cancelOrder, and the reply is typed NoResult.
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.cancelOrder(orderId);
	}

	@Override
	public Observable<BaseResponse<NoResult>> confirmReceipt(String orderId) {
		// Like the call above, this takes orderId alone and returns a NoResult response, with no
		// local state change.
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.confirmReceipt(orderId);
	}
}
