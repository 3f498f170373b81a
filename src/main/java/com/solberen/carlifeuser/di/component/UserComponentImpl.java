/*
 * Builds the object graph for UserActivity from AppComponent and a PermissionContract.View2 given
 * to the builder. initialize() sets up a cached model, the view as a fixed instance, and one
 * cached UserTemp list shared by the adapter and the presenter. It also creates the cached
 * presenter, and the cached RxPermissions and LayoutManager, both derived from the view. inject()
 * writes the presenter, permissions helper, layout manager and adapter into the activity. The
 * adapter set on the activity is the same cached instance whose provider the presenter received.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.solberen.carlifeuser.di.module.AdapterFactory;
import com.solberen.carlifeuser.di.module.LayoutManagerFactory;
import com.solberen.carlifeuser.di.module.RxPermissionsFactory;
import com.solberen.carlifeuser.di.module.UserTempListFactory;
import com.solberen.carlifeuser.mvp.contract.PermissionContract;
import com.solberen.carlifeuser.mvp.model.UserModel;
import com.solberen.carlifeuser.mvp.model.UserModelFactory;
import com.solberen.carlifeuser.mvp.model.entity.UserTemp;
import com.solberen.carlifeuser.mvp.presenter.UserPresenter;
import com.solberen.carlifeuser.mvp.presenter.UserPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.UserActivity;
import com.solberen.carlifeuser.mvp.ui.activity.UserActivityInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserComponentImpl implements UserComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  /**
   * Only the repository manager feeds the model here; no Gson or Application provider is passed to
   * UserModelFactory.
   */
  private javax.inject.Provider<UserModel> userModel;

  private javax.inject.Provider<PermissionContract.View2> userContract;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

  private javax.inject.Provider<Application> application;

  /**
   * DoubleCheck returns the same List to every get(), which is what lets the adapter and the
   * presenter work on one list.
   */
  private javax.inject.Provider<List<UserTemp>> userTempList;

  private javax.inject.Provider<RecyclerView.Adapter> recyclerViewAdapter;

  private javax.inject.Provider<UserPresenter> userPresenter;

  private javax.inject.Provider<RxPermissions> rxPermissions;

  private javax.inject.Provider<RecyclerView.LayoutManager> layoutManager;

  /**
   * Reached only through Builder.build(), after both arguments have been passed through Preconditions.checkBuilderRequirement.
   */
  private UserComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, PermissionContract.View2 userContractParam) {

    initialize(appComponentParam, userContractParam);

  }

  /**
   * Returns the interface type, so the concrete Builder stays private.
   */
  public static UserComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam,final PermissionContract.View2 userContractParam) {

    // Must come first, because UserModelFactory.create receives this field's current value.
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);

    this.userModel = dagger.internal.DoubleCheck.provider(UserModelFactory.create(repositoryManager));

    // Wraps the caller's view so every get() returns that same object; RxPermissions and the
    // layout manager are later derived from it.
    this.userContract = dagger.internal.InstanceFactory.create(userContractParam);

    this.errorHandler = new ErrorHandlerProvider(appComponentParam);

    this.appManager = new AppManagerProvider(appComponentParam);

    this.application = new ApplicationProvider(appComponentParam);

    // Created before recyclerViewAdapter and userPresenter, both of which are handed this
    // provider.
    this.userTempList = dagger.internal.DoubleCheck.provider(UserTempListFactory.create());

    // Built from the shared list provider and cached, so the adapter given to the presenter and
    // the one injected into the activity are one object.
    this.recyclerViewAdapter = dagger.internal.DoubleCheck.provider(AdapterFactory.create(userTempList));

    // The raw cast drops the compile-time generic check on userModel, so a mismatch would only
    // appear at runtime. This line needs all six providers above to be assigned first.
    this.userPresenter = dagger.internal.DoubleCheck.provider(UserPresenterFactory.create((javax.inject.Provider) userModel, userContract, errorHandler, appManager, application, userTempList, recyclerViewAdapter));

    // Both view-derived helpers are cached, so repeated injection with this component reuses the
    // same RxPermissions and LayoutManager.
    this.rxPermissions = dagger.internal.DoubleCheck.provider(RxPermissionsFactory.create(userContract));

    this.layoutManager = dagger.internal.DoubleCheck.provider(LayoutManagerFactory.create(userContract));
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  private UserActivity injectUserActivity(UserActivity instance) {
    // Each get() here returns the component's cached instance, so two activities injected by one
    // component would share the presenter, helpers and adapter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, userPresenter.get());
    UserActivityInjector.injectRxPermissions(instance, rxPermissions.get());
    UserActivityInjector.injectLayoutManager(instance, layoutManager.get());
    UserActivityInjector.injectAdapter(instance, recyclerViewAdapter.get());
    return instance;
  }

  /**
   * Both setters must run before build().
   */
  private static final class Builder implements UserComponent.Builder {
    /**
     * Set through userContract(); build() refuses to proceed while it is still null.
     */
    private PermissionContract.View2 userContract;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder userContract(PermissionContract.View2 userContract) {
      // A null argument fails here with NullPointerException, before build() runs.
      this.userContract = dagger.internal.Preconditions.checkNotNull(userContract);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserComponent build() {
      // Fails with IllegalStateException naming the missing type if either setter was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(userContract, PermissionContract.View2.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new UserComponentImpl(appComponent, userContract);
    }
  }

  /**
   * Rereads appComponent.repositoryManager() on every get() call, under the stated non-null rule.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appComponent.application() on each get(); only the presenter uses it in this
   * component.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appComponent.rxErrorHandler() on each get(), rejecting a null result with the stated
   * message.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appComponent.appManager() on each get(), under the same non-null rule.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
