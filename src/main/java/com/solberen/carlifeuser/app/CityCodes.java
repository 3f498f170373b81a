package com.solberen.carlifeuser.app;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * City name (as the location fix gives it, e.g. "重庆市") to the server's region id of that city
 * (e.g. "500100"), the id the app saves as its location and sends to the region and store calls.
 */
public final class CityCodes {
    /**
     * Never null: empty until loadCities has filled it, so a lookup before that gives null.
     */
    public static Map<String, String> cityIds = Collections.synchronizedMap(new HashMap<>());

    private CityCodes() {
    }

    /**
     * Blocks on the network, so it runs on a worker thread. Asks the region service for the
     * provinces (level 1 under id 0), then for each province's cities (level 2), the same levels
     * the area picker walks. Does nothing once the table is filled; a failed load leaves what was
     * read so far, and the next caller that finds the table empty tries again.
     */
    public static synchronized void loadCities() {
        if (cityIds.size() != 0) {
            return;
        }
        try {
            UserApi api = ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getApplication())
                    .repositoryManager().obtainRetrofitService(UserApi.class);
            BaseResponse<ArrayList<City>> provinces = api.getAreas(1, 0).blockingFirst();
            if (!provinces.isSuccess() || provinces.getData() == null) {
                return;
            }
            for (City province : provinces.getData()) {
                BaseResponse<ArrayList<City>> cities = api.getAreas(2, Integer.parseInt(province.getId())).blockingFirst();
                if (cities.isSuccess() && cities.getData() != null) {
                    for (City city : cities.getData()) {
                        cityIds.put(city.getName(), city.getId());
                    }
                }
            }
        } catch (RuntimeException e) {
            timber.log.Timber.w(e, "city codes not loaded");
        }
    }
}
