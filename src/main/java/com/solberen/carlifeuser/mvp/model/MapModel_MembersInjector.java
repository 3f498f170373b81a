/*
 * Assigns MapModel's gson and application fields directly, once the factory has built the
 * instance.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MapModel_MembersInjector {
  public static void injectGson(MapModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MapModel instance, Application application) {
    instance.application = application;
  }
}
