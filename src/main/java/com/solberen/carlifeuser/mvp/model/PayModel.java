/*
 * Starts payments and settles orders through OrderApi. createWxPay and createAliPay send the order
 * id with two amounts and both decode into a WxPay response, while redeemOrder sends only the id.
 * Each method returns the Retrofit Observable unchanged.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.solberen.carlifeuser.mvp.contract.PaymentContract;
import com.solberen.carlifeuser.mvp.model.api.OrderApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.WxPay;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PayModel extends BaseModel implements PaymentContract.Model {
	com.google.gson.Gson gson;
	Application application;

	public PayModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}

	@Override
	public Observable<BaseResponse<WxPay>> createWxPay(String orderId, double payAmount, double refuelCard) {
		// payAmount and refuelCard are doubles passed through without rounding or range checks.
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.payWithWechat(orderId, payAmount, refuelCard);
	}

	@Override
	public Observable<BaseResponse<WxPay>> createAliPay(String orderId, double payAmount, double refuelCard) {
		// WxPay is also the response type for this Alipay request, so both payment paths share one
		// entity.
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.payWithAlipay(orderId, payAmount, refuelCard);
	}

	@Override
	public Observable<BaseResponse<NoResult>> redeemOrder(String orderId) {
		// Sends only orderId, to OrderApi.determineOrder.
		return mRepositoryManager.obtainRetrofitService(OrderApi.class)
			.determineOrder(orderId);
	}
}
