/*
 * Assigns Gson and Application directly to an OrderConfirmModel's gson and application fields;
 * each call replaces the previous value, null included.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;
import com.google.gson.Gson;

public final class OrderConfirmModelInjector {
  public static void setGson(OrderConfirmModel model, Gson gson) {
    model.gson = gson;
  }
  
  public static void setApplication(OrderConfirmModel model, Application application) {
    model.application = application;
  }
}
