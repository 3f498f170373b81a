/*
 * Couples a Baidu MapView with a model that queries nearby MapEntity lists and loads a
 * BenefitCardMap, which the view receives through setToRefuel.
 */
package com.solberen.carlifeuser.mvp.contract;

import com.baidu.mapapi.map.MapView;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardMap;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MapContract {
    interface View2 extends IView {
        void setToRefuel(BenefitCardMap benefitCardMap);
        /**
         * The view hands out its MapView so callers can work with the map directly instead of
         * going through a setter.
         */
        MapView getMapView();
    }

    interface Model extends IModel {
        /**
         * The nearby query takes a JsonObject argument. The benefit card call takes none.
         */
        Observable<BaseResponse<List<MapEntity>>> loadNearbyMaps(JsonObject jsonObject);
        /**
         * Its BenefitCardMap result has the same type that setToRefuel accepts.
         */
        Observable<BaseResponse<BenefitCardMap>> loadBenefitCardMap();
    }
}
