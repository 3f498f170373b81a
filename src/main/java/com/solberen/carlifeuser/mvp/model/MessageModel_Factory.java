package com.solberen.carlifeuser.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.i;

public final class MessageModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<i> repositoryManagerProvider;

  private final javax.a.a_2<Gson> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  @Override
  public Object b() {
    return get();
  }

  public MessageModel_Factory(javax.a.a_2<i> repositoryManagerProvider,
      javax.a.a_2<Gson> gsonProvider, javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public MessageModel get() {
    MessageModel instance = new MessageModel(repositoryManagerProvider.b());
    MessageModel_MembersInjector.injectGson(instance, gsonProvider.b());
    MessageModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  public static MessageModel_Factory create(
      javax.a.a_2<i> repositoryManagerProvider,
      javax.a.a_2<Gson> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new MessageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
