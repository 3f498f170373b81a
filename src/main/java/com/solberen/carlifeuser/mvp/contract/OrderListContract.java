/*
 * Connects a paged order list with per-order actions. The model loads pages of SopMallList,
 * deletes an order by id and loads one order's details. The view takes the list and has several
 * callbacks.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseList;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.OrderDetails;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface OrderListContract {
    interface View2 extends IView {
        void setDataValue(ArrayList<SopMallList> orderMallRes);
        void setQueryOrderUserProduct(NoResult noResult);
        /**
         * Takes no argument, so OrderDetails loaded by the model are not handed over through this
         * call.
         */
        void entryOrderDetails();
        void setOnfin();
        /**
         * A plain message hook that any outcome, such as a delete reply, can use.
         */
        void toastMsg(String msg);
    }

    interface Model extends IModel {
        /**
         * The reply is a BaseList, but setDataValue takes an ArrayList, so the rows have to be
         * pulled out before they reach the view.
         */
        Observable<BaseResponse<BaseList<SopMallList>>> loadOrderList(int page, int size);
        Observable<BaseResponse<NoResult>> deleteOrder(String id);
        Observable<BaseResponse<OrderDetails>> loadOrderDetails(String id);
    }
}
