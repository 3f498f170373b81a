/*
 * Retrofit endpoints for sending an SMS code and uploading an image, each answered as an
 * Observable of BaseResponse.
 */
package com.solberen.carlifeuser.mvp.model.api;

import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonApi {

    @POST("eatbeancar-ebcm-user/sms/send")
    Observable<BaseResponse<NoResult>> sendSms(@Body JsonObject json);
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * that the base URL carries.
     */
    @POST( "/api/zuul/eatbeancar-ebcm-system/sendImg/upload")
    Observable<BaseResponse<ArrayList<String>>> uploadImage(@Body RequestBody file);


}
