/*
 * Builds the presenter for MessageActivity from a MessageModule and the app component. The module
 * supplies the contract model and view; the app component supplies the repository manager, Gson,
 * Application, error handler, image loader and app manager. build() passes both inputs to
 * initialize(), which only links providers. The first inject() call creates the presenter and
 * everything beneath it, once for this component.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.MessageModule;
import com.solberen.carlifeuser.di.module.MessagePresenterFactory;
import com.solberen.carlifeuser.di.module.MessageViewFactory;
import com.solberen.carlifeuser.mvp.contract.BlankContract;
import com.solberen.carlifeuser.mvp.model.MessageModel;
import com.solberen.carlifeuser.mvp.model.MessageModel_Factory;
import com.solberen.carlifeuser.mvp.presenter.MessagePresenter;
import com.solberen.carlifeuser.mvp.ui.activity.MessageActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for MessageActivity, built from one MessageModule and the app component. The presenter is
 * built once, on the first inject, and kept for the life of this component.
 */
public final class MessageComponentImpl implements MessageComponent {
  /**
   * Comes from the app component; the model factory receives this provider and calls it when the
   * model is first built.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * One provider, read by both the model factory and the presenter factory.
   */
  private javax.inject.Provider<Application> application;

  /**
   * DoubleCheck ensures one model per component: built on the first get(), then reused.
   */
  private javax.inject.Provider<MessageModel> messageModel;

  /**
   * The presenter depends on this contract-typed view of the model.
   */
  private javax.inject.Provider<BlankContract.Model> contractModel;

  private javax.inject.Provider<BlankContract.View2> contractView;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<MessagePresenter> messagePresenter;

  /**
   * Only Builder.build() can call this, after its checks pass.
   */
  private MessageComponentImpl(MessageModule messageModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
    initialize(messageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the providers as they stand when it is created, so every
   * field must be assigned before a later create() reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MessageModule messageModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
    this.repositoryManager = new AppComponentProviders.RepositoryManagerProvider(appComponentParam);
    this.gson = new AppComponentProviders.GsonProvider(appComponentParam);
    this.application = new AppComponentProviders.ApplicationProvider(appComponentParam);
    // The lock inside DoubleCheck covers only the first creation, so concurrent first calls still
    // share one model.
    this.messageModel = dagger.internal.DoubleCheck.provider(MessageModel_Factory.create(repositoryManager, gson, application));
    // The module's factory hands the model on, typed as the contract.
    this.contractModel = dagger.internal.DoubleCheck.provider(MessagePresenterFactory.create(messageModuleParam, messageModel));
    // Needs nothing but the module; it is cached per component like the model.
    this.contractView = dagger.internal.DoubleCheck.provider(MessageViewFactory.create(messageModuleParam));
    // These three are not wrapped, so repeated get() calls go back to the app component each time.
    this.errorHandler = new AppComponentProviders.ErrorHandlerProvider(appComponentParam);
    this.imageLoader = new AppComponentProviders.ImageLoaderProvider(appComponentParam);
    this.appManager = new AppComponentProviders.AppManagerProvider(appComponentParam);
    // The providers go in this fixed order; application is the same provider used by the model
    // factory.
    this.messagePresenter = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.mvp.presenter.MessagePresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  /**
   * Implements the MessageComponent interface.
   */
  @Override
  public void inject(MessageActivity activity) {
    // The first call drives the whole chain (presenter, contractModel, model, the app-component
    // inputs, contractView and the services). Any later call on this component gets the same
    // presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, messagePresenter.get());
  }

  /**
   * Both setters must be called before build(); an unset one makes build() throw.
   */
  public static final class Builder {
    /**
     * Null until messageModule() is called.
     */
    private MessageModule messageModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws a NullPointerException immediately on null; a second call overwrites the first.
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = dagger.internal.Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns a new component on each call; presenters are not shared between builds.
     */
    public MessageComponent build() {
      // Throws IllegalStateException if this setter was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(messageModule, MessageModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new MessageComponentImpl(messageModule, appComponent);
    }
  }
}
