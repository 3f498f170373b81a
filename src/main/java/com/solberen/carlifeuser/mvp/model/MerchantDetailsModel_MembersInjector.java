/*
 * Sets MerchantDetailsModel's gson and application fields directly, after the factory has
 * constructed the model.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MerchantDetailsModel_MembersInjector {
  public static void injectGson(MerchantDetailsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MerchantDetailsModel instance, Application application) {
    instance.application = application;
  }
}
