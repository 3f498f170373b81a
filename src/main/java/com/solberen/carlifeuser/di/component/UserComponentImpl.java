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

/**
 * Object graph for UserActivity. Unlike the other screens, it also supplies RxPermissions, a
 * layout manager and a list adapter to the activity.
 */
public final class UserComponentImpl implements UserComponent {
  private javax.a.a_2<com.jess.arms.b.i> repositoryManager;

  private javax.a.a_2<UserModel> userModel;

  private javax.a.a_2<PermissionContract.View2> userContract;

  private javax.a.a_2<RxErrorHandler> errorHandler;

  private javax.a.a_2<com.jess.arms.b.d> appManager;

  private javax.a.a_2<Application> application;

  private javax.a.a_2<List<UserTemp>> userTempList;

  private javax.a.a_2<RecyclerView.a_2> recyclerViewAdapter;

  private javax.a.a_2<UserPresenter> userPresenter;

  private javax.a.a_2<RxPermissions> rxPermissions;

  private javax.a.a_2<RecyclerView.i> layoutManager;

  /**
   * Reached only through Builder.build(), after both arguments have been passed through a.a.e.a.
   */
  private UserComponentImpl(com.jess.arms.a.a.a_2 appComponentParam, PermissionContract.View2 userContractParam) {

    initialize(appComponentParam, userContractParam);

  }

  public static UserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each factory receives the provider fields as they stand
   * when it is called. userTempList must precede recyclerViewAdapter, and both must precede
   * userPresenter. userContract must precede rxPermissions and layoutManager.
   */
  private void initialize(final com.jess.arms.a.a.a_2 appComponentParam,final PermissionContract.View2 userContractParam) {

    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);

    this.userModel = a.a.a_2.a(UserModelFactory.create(repositoryManager));

    this.userContract = a.a.c.a(userContractParam);

    this.errorHandler = new ErrorHandlerProvider(appComponentParam);

    this.appManager = new AppManagerProvider(appComponentParam);

    this.application = new ApplicationProvider(appComponentParam);

    // The presenter and the adapter both receive this same provider object, so what they get
    // depends on one source.
    this.userTempList = a.a.a_2.a(UserTempListFactory.create());

    this.recyclerViewAdapter = a.a.a_2.a(AdapterFactory.create(userTempList));

    this.userPresenter = a.a.a_2.a(UserPresenterFactory.create((javax.a.a_2) userModel, userContract, errorHandler, appManager, application, userTempList, recyclerViewAdapter));

    // Built from the view contract, after userContract is assigned. It is not used by the
    // presenter, only by injection below.
    this.rxPermissions = a.a.a_2.a(RxPermissionsFactory.create(userContract));

    this.layoutManager = a.a.a_2.a(LayoutManagerFactory.create(userContract));
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  /**
   * Presenter first, then the three UserActivityInjector fields. The adapter handed over here
   * comes from the same recyclerViewAdapter provider the presenter was built with.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    com.jess.arms.base.b_2.a(instance, userPresenter.b());
    UserActivityInjector.injectRxPermissions(instance, rxPermissions.b());
    UserActivityInjector.injectLayoutManager(instance, layoutManager.b());
    UserActivityInjector.injectAdapter(instance, recyclerViewAdapter.b());
    return instance;
  }

  /**
   * Both setters must run before build(). The builder names its app component appComponent2,
   * matching UserComponent.Builder.
   */
  private static final class Builder implements UserComponent.Builder {
    private PermissionContract.View2 userContract;

    private com.jess.arms.a.a.a_2 appComponent2;

    @Override
    public Builder userContract(PermissionContract.View2 userContract) {
      this.userContract = a.a.e.a(userContract);
      return this;
    }

    @Override
    public Builder appComponent2(com.jess.arms.a.a.a_2 appComponent2) {
      this.appComponent2 = a.a.e.a(appComponent2);
      return this;
    }

    @Override
    public UserComponent build() {
      a.a.e.a(userContract, PermissionContract.View2.class);
      a.a.e.a(appComponent2, com.jess.arms.a.a.a_2.class);
      return new UserComponentImpl(appComponent2, userContract);
    }
  }

  /**
   * Rereads appComponent.c() on every b() call, under the stated non-null rule.
   */
  private static class RepositoryManagerProvider implements javax.a.a_2<com.jess.arms.b.i> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.i b() {
      return a.a.e.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.e.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.e.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.b.d> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.d b() {
      return a.a.e.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
