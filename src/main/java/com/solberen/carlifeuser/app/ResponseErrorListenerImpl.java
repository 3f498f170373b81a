/*
 * Logs the failure with Timber, then picks a message by exception type and shows it in a snackbar.
 */
package com.solberen.carlifeuser.app;

import android.content.Context;

import com.jess.arms.utils.ArmsUtils;

import java.io.IOException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Every request that fails ends here: the user is told in a short message.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.w(t);
        String msg = "请求失败";
        // An HTTP error status adds its code to the message, e.g. a 500 response ends the text
        // with 500; any other IOException gets the network text instead.
        if (t instanceof HttpException) {
            msg = "服务器错误 " + ((HttpException) t).code();
        } else if (t instanceof IOException) {
            msg = "网络连接失败";
        }
        ArmsUtils.snackbarText(msg);
    }
}
