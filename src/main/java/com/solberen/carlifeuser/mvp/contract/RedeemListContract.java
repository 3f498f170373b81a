/*
 * The model loads SopMallList entries from a JsonObject request, and the view exposes its
 * RecyclerView and opens a detail by id.
 */
package com.solberen.carlifeuser.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.SopMallList;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RedeemListContract {
    interface View2 extends IView {
        RecyclerView getRecycler();
        void entryDetail(String id);
    }

    interface Model extends IModel {
        /**
         * Returns a plain ArrayList rather than a paged BaseList. No view method takes it, so it
         * reaches the screen through getRecycler.
         */
        Observable<BaseResponse<ArrayList<SopMallList>>> loadSopMallList(JsonObject jsonObject);
    }
}
