/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), written for this project: receives the errors of the app's requests. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
