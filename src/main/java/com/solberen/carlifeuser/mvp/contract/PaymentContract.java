/*
 * Covers paying for an order: the model creates payment data with createWxPay or createAliPay and
 * redeems an order by id. The view gets the WxPay result, a countdown text and a redeem notice.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.WxPay;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PaymentContract {
    interface View2 extends IView {
        void paySuccess(WxPay wxPay);
        void aliPaymentSuccess(WxPay wxPay);
        /**
         * The countdown arrives already formatted as a String.
         */
        void setCountDownTimer(String timer);
        void redeemOrderSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<WxPay>> createWxPay(String out_trade_no, double amount, double price);
        /**
         * Takes the same three parameters as createWxPay and also returns WxPay, which is why
         * aliPaymentSuccess receives a WxPay too.
         */
        Observable<BaseResponse<WxPay>> createAliPay(String out_trade_no, double amount, double price);
        Observable<BaseResponse<NoResult>> redeemOrder(String orderId);

    }
}
