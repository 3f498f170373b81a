package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.model.entity.ServicesEntity;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ServicesContract {
    interface View2 extends IView {
        void setDataValue(ServicesEntity servicesEntity);

        void onError();

        void showCollect(String msg);
    }

    interface Model extends IModel {
        /**
         * Both calls take their request as a JsonObject argument. The collect reply is NoResult, so
         * showCollect only gets a message string.
         */
        Observable<BaseResponse<ServicesEntity>> queryServices(JsonObject jsonObject);
        Observable<BaseResponse<NoResult>> collectService(JsonObject jsonObject);
    }
}
