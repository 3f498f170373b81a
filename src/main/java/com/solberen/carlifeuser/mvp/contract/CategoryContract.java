package com.solberen.carlifeuser.mvp.contract;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.Level0Item;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * The model fetches Level0Item lists for a parent id as an Observable, and the view receives a
 * list through setData.
 */
public interface CategoryContract {
    public interface View2 extends IView{
        void setData(ArrayList<Level0Item> list);
    }

    interface Model extends IModel {
        /**
         * The wrapped result is an ArrayList of Level0Item, the same type setData takes, so it can
         * be passed across unchanged.
         */
        Observable<BaseResponse<ArrayList<Level0Item>>> loadCategories(String parentId);
    }
}
