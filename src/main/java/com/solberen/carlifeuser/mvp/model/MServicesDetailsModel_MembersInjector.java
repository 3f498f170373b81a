/*
 * Assigns MServicesDetailsModel's gson and application fields directly, once the factory has
 * created the instance.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MServicesDetailsModel_MembersInjector {
  public static void injectGson(MServicesDetailsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MServicesDetailsModel instance, Application application) {
    instance.application = application;
  }
}
