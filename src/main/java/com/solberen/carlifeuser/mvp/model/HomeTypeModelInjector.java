/*
 * Assigns Gson and Application directly to a HomeTypeModel's gson and application fields; each
 * call replaces the previous value, null included.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;
import com.google.gson.Gson;

public final class HomeTypeModelInjector {
  public static void setGson(HomeTypeModel model, Gson gson) {
    model.gson = gson;
  }
  
  public static void setApplication(HomeTypeModel model, Application application) {
    model.application = application;
  }
}
