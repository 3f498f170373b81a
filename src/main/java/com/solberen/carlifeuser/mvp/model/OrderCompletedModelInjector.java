/*
 * Static setters that OrderCompletedModelFactory uses to fill the model's package-private gson and
 * application fields after construction. They only compile from this package.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

public final class OrderCompletedModelInjector {
  public static void injectGson(OrderCompletedModel orderCompletedModel, com.google.gson.Gson gson) {
    orderCompletedModel.gson = gson;
  }

  public static void injectApplication(OrderCompletedModel orderCompletedModel, Application application) {
    orderCompletedModel.application = application;
  }
}
