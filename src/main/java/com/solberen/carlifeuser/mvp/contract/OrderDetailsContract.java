/*
 * The model loads, deletes or confirms receipt of one order by its String id, and the view shows
 * the OrderDetails or reacts to a cancel with a string.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OrderDetailsContract {
    interface View2 extends IView {
        void setDetailsValue(OrderDetails orderDetails);
        void cancelOrder(String s);
    }

    interface Model extends IModel {
        Observable<BaseResponse<OrderDetails>> loadOrderDetails(String id);
        Observable<BaseResponse<NoResult>> deleteOrder(String id);
        /**
         * Same String id input and BaseResponse of NoResult reply as deleteOrder.
         */
        Observable<BaseResponse<NoResult>> confirmReceipt(String id);

    }
}
