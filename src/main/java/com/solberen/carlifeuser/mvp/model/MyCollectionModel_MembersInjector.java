/*
 * Static setters that write gson and application straight into a MyCollectionModel's
 * package-private fields. That is why this class must live in the same package.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

public final class MyCollectionModel_MembersInjector {
  public static void injectGson(MyCollectionModel myCollectionModel, com.google.gson.Gson gson) {
    myCollectionModel.gson = gson;
  }

  public static void injectApplication(MyCollectionModel myCollectionModel, Application application) {
    myCollectionModel.application = application;
  }
}
