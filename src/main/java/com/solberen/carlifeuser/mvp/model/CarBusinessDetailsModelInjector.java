/*
 * Writes Gson and Application straight into a CarBusinessDetailsModel's gson and application
 * fields, overwriting whatever they held, null included.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;
import com.google.gson.Gson;

public final class CarBusinessDetailsModelInjector {
  public static void setGson(CarBusinessDetailsModel model, Gson gson) {
    model.gson = gson;
  }
  
  public static void setApplication(CarBusinessDetailsModel model, Application application) {
    model.application = application;
  }
}
