package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OrderPayContract {

    interface View2 extends IView {
        void setNumberValue(String s);
        void createOrderSuccess(OrderPay orderPay);
        void setShip(String address);
    }

    interface Model extends IModel {
        Observable<BaseResponse<OrderPay>> createOrder(JsonObject jsonObject);
        /**
         * submitOrder takes ship, coupon and aid ids as Strings. createOrder takes its request as
         * a JsonObject argument instead.
         */
        Observable<BaseResponse<OrderPay>> submitOrder(String shipId, String useCouponId, String aid);
    }
}
