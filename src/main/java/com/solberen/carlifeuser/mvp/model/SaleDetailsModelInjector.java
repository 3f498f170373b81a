/*
 * Assigns Gson and Application directly to a SaleDetailsModel's gson and application fields; each
 * call replaces the previous value, null included.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;
import com.google.gson.Gson;

public final class SaleDetailsModelInjector {
  public static void setGson(SaleDetailsModel model, Gson gson) {
    model.gson = gson;
  }
  
  public static void setApplication(SaleDetailsModel model, Application application) {
    model.application = application;
  }
}
