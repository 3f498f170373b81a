/*
 * Sends two CommonApi requests, a signed position submission and a multipart image upload, running
 * each on the io scheduler and delivering the result on the main thread to a ResultCallback. The
 * constructor resolves the AppComponent and repository manager once from the context, and both
 * requests reuse them. The upload keeps a loading dialog in progressDialog for as long as its
 * stream is subscribed. After release() clears the references no request may start; responses
 * already in flight still arrive but skip the toast.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Dialog;
import android.content.Context;

import com.solberen.carlifeuser.app.callback.ResultCallback;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.DialogUtils;
import com.solberen.carlifeuser.app.utils.ToastUtils;
import com.solberen.carlifeuser.mvp.model.api.CommonApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * CommonApi相关接口请求
 */
public class ApiRequestHelper {
    private com.jess.arms.di.component.AppComponent appComponent;
    private IRepositoryManager repositoryManager;
    private Context context;
    private Dialog progressDialog;

    public ApiRequestHelper(Context context) {
        this.context = context;
        appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        repositoryManager = appComponent.repositoryManager();
    }

    /**
     * @param mobile   手机号
     */
    public void submitPosition(String mobile, String position, final ResultCallback callback) {
        // One timestamp string feeds both the hash and the body, so the two match; mobile "m",
        // position "p" and time 1700000000000 hash the fixed constant, then "mp1700000000000",
        // then the constant again.
        String timestamp = System.currentTimeMillis() + "";
        String sign = AppUtils.md5("SIGN_SALT_PLACEHOLDER" + mobile + position + timestamp
                + "SIGN_SALT_PLACEHOLDER");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("position", position);
        jsonObject.addProperty("sign", sign);
        jsonObject.addProperty("timestamp", timestamp);
        repositoryManager.obtainRetrofitService(CommonApi.class).
                sendSms(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    // Receives the raw BaseResponse from onNext and hands getData() to the
                    // callback whether or not the response reports success.
                    public void handleResponse(BaseResponse<NoResult> data) {
                        if (context != null) {
                            ToastUtils.showToast(context, data.getMsg());
                        }
                        callback.codeValue(data.getData());
                    }
                });
    }

    public void uploadImages(ArrayList<File> files, String type, final ResultCallback callback) {
        try {
            RequestBody requestBody;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // Each file becomes its own "file" part typed image/jpeg with a URL-encoded name, so
            // "a b.jpg" goes out as "a+b.jpg"; an empty list leaves only the type part.
            for (File file : files) {
                requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            }
            builder.addFormDataPart("type", type);
            repositoryManager.obtainRetrofitService(CommonApi.class).
                    uploadImage(builder.build())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showProgress(disposable)).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideProgress())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                @Override
                public void onNext(BaseResponse data) {
                    handleUploadResponse(data);
                }

                public void handleUploadResponse(BaseResponse<ArrayList<String>> response) {
                    // error() is called for an unsuccessful response; only success passes the list
                    // of strings to codeValue. Network errors are left to the
                    // ErrorHandleSubscriber and never reach this callback.
                    if (callback == null || !response.isSuccess()) {
                        if (callback != null) {
                            callback.error();
                        }
                    } else {
                        callback.codeValue(response.getData());
                    }

                }
            });
        } catch (Exception e) {
            // Failures while building or subscribing, such as encoding a file name, dismiss any
            // dialog already created and report error().
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (callback != null) {
                callback.error();
            }
        }
    }

    private void showProgress(Disposable disposable) throws Exception {
        progressDialog=DialogUtils.createLoadingDialog(context);
    }

    private void hideProgress() throws Exception {
        progressDialog.dismiss();
    }
    public void release(){
        context=null;
        appComponent=null;
        repositoryManager=null;
    }
}
