/*
 * Assembles the dependencies of CarBusinessDetailsActivity. Builder gathers a
 * CarBusinessDetailsModule and an AppComponent, and the private constructor runs initialize once
 * to wire every provider. inject then sets the activity's presenter through
 * BaseActivity_MembersInjector. Shared app services are read from the AppComponent by small
 * forwarding providers that cache nothing. The details model, the SimpleContract model and view,
 * and the presenter sit behind DoubleCheck, so one component instance creates each of them at most
 * once and reuses it across inject calls.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.CarBusinessDetailsModule;
import com.solberen.carlifeuser.di.module.CarBusinessDetailsViewFactory;
import com.solberen.carlifeuser.mvp.contract.SimpleContract;
import com.solberen.carlifeuser.mvp.model.CarBusinessDetailsModel;
import com.solberen.carlifeuser.mvp.model.CarBusinessDetailsModelFactory;
import com.solberen.carlifeuser.mvp.presenter.CarBusinessDetailsPresenter;
import com.solberen.carlifeuser.mvp.presenter.CarBusinessDetailsPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.CarBusinessDetailsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCarBusinessDetailsComponent implements CarBusinessDetailsComponent {
    /**
     * Cached provider of the concrete model; it is assigned inline while building contractModel
     * and read nowhere else.
     */
    private javax.inject.Provider<CarBusinessDetailsModel> carBusinessDetailsModel;

    /**
     * Shared by two consumers: the model factory and the presenter factory both receive this same
     * provider.
     */
    private javax.inject.Provider<Application> applicationProvider;

    /**
     * Forwards to AppComponent.repositoryManager() on every get(). It is passed to the model
     * factory together with gsonProvider and applicationProvider.
     */
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> cacheManagerProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Module-built SimpleContract.Model that the presenter factory takes as its first argument.
     */
    private javax.inject.Provider<SimpleContract.Model> contractModel;

    /**
     * Cached SimpleContract.View2 from the module, created on first get().
     */
    private javax.inject.Provider<SimpleContract.View2> contractView;

    /**
     * Cached presenter; the first get() builds it and later calls return that same object.
     */
    private javax.inject.Provider<CarBusinessDetailsPresenter> carBusinessDetailsPresenter;

    /**
     * Reachable only from Builder.build, after both arguments have passed the builder checks.
     */
    private DaggerCarBusinessDetailsComponent(CarBusinessDetailsModule carBusinessDetailsModuleParam,
                                              com.jess.arms.di.component.AppComponent appComponentParam) {
        initialize(carBusinessDetailsModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order because each create call copies the provider field
     * values present at that moment. A field still null when read would be passed on as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final CarBusinessDetailsModule carBusinessDetailsModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
        this.cacheManagerProvider = new CacheManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // The fully qualified di.module CarBusinessDetailsPresenterFactory is a different class
        // from the imported presenter factory used below. Here it takes the module and the freshly
        // cached model provider and yields the contract model.
        this.contractModel = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.di.module.CarBusinessDetailsPresenterFactory.create(
                carBusinessDetailsModuleParam,
                this.carBusinessDetailsModel = dagger.internal.DoubleCheck.provider(CarBusinessDetailsModelFactory.create(
                        cacheManagerProvider, gsonProvider, applicationProvider))));
        this.contractView =
                dagger.internal.DoubleCheck.provider(CarBusinessDetailsViewFactory.create(carBusinessDetailsModuleParam));
        // These three are needed only by the presenter, so they are created just before it.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Takes six providers in the order model, view, error handler, application, image loader,
        // app manager; all must already be assigned above.
        this.carBusinessDetailsPresenter =
                dagger.internal.DoubleCheck.provider(CarBusinessDetailsPresenterFactory.create(
                        contractModel, contractView, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(CarBusinessDetailsActivity activity) {
        // Delegates to the private helper; its return value is dropped here.
        injectCarBusinessDetailsActivity(activity);
    }

    /**
     * Each call asks carBusinessDetailsPresenter.get() again and passes that result with the
     * instance; the instance it received is returned.
     */
    private CarBusinessDetailsActivity injectCarBusinessDetailsActivity(CarBusinessDetailsActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, carBusinessDetailsPresenter.get());
        return instance;
    }

    /**
     * Only builder() can create one, since the constructor is private; setters return this for
     * chaining.
     */
    public static final class Builder {
        /**
         * Null until the matching setter runs; passing null to that setter throws at once from
         * checkNotNull.
         */
        private CarBusinessDetailsModule carBusinessDetailsModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first. A field never set is still null when passed to
         * Preconditions.checkBuilderRequirement.
         */
        public CarBusinessDetailsComponent build() {
            // Throws IllegalStateException naming the missing class if its setter was skipped.
            dagger.internal.Preconditions.checkBuilderRequirement(carBusinessDetailsModule, CarBusinessDetailsModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerCarBusinessDetailsComponent(carBusinessDetailsModule, appComponent);
        }

        /**
         * A second call overwrites the first value, so only the last one reaches build().
         */
        public Builder carBusinessDetailsModule(CarBusinessDetailsModule carBusinessDetailsModule) {
            this.carBusinessDetailsModule = dagger.internal.Preconditions.checkNotNull(carBusinessDetailsModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Plain forwarding provider: every get() calls appComponent.appManager() and, if that yields
     * null, throws NullPointerException carrying the message below. Nothing is cached.
     */
    private static class AppManagerProvider implements javax.inject.Provider {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.jess.arms.integration.AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for imageLoader().
     */
    private static class ImageLoaderProvider implements javax.inject.Provider {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.jess.arms.http.imageloader.ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for rxErrorHandler().
     */
    private static class ErrorHandlerProvider implements javax.inject.Provider {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for application().
     */
    private static class ApplicationProvider implements javax.inject.Provider {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for gson().
     */
    private static class GsonProvider implements javax.inject.Provider {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.google.gson.Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for repositoryManager().
     */
    private static class CacheManagerProvider implements javax.inject.Provider {
        private final com.jess.arms.di.component.AppComponent appComponent;

        CacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.jess.arms.integration.IRepositoryManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
