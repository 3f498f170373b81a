/*
 * Holds two OrderApi requests for confirming an order. createOrder posts caller-built JsonObject
 * params, and submitOrder sends three ids. Both return an Observable of an OrderPay response
 * straight from the Retrofit service the repository manager supplies.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.OrderPayContract;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class OrderConfirmModel extends BaseModel implements OrderPayContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public OrderConfirmModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<OrderPay>> createOrder(com.google.gson.JsonObject params) {
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.createOrder(params);
	}

	@Override
	public Observable<BaseResponse<OrderPay>> submitOrder(String orderId, String supplierId, String memberId) {
		// The ids reach getShipPrice in the order orderId, supplierId, memberId. Swapping
		// arguments at a call site changes what the server receives under each name.
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.getShipPrice(orderId, supplierId, memberId);
	}
}
