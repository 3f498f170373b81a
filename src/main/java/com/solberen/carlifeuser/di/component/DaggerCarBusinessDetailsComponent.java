package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.CarBusinessDetailsModule;
import com.solberen.carlifeuser.di.module.CarBusinessDetailsModuleModelFactory;
import com.solberen.carlifeuser.di.module.CarBusinessDetailsViewFactory;
import com.solberen.carlifeuser.mvp.contract.CarBusinessDetailsContract;
import com.solberen.carlifeuser.mvp.model.CarBusinessDetailsModel;
import com.solberen.carlifeuser.mvp.model.CarBusinessDetailsModelFactory;
import com.solberen.carlifeuser.mvp.presenter.CarBusinessDetailsPresenter;
import com.solberen.carlifeuser.mvp.presenter.CarBusinessDetailsPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.CarBusinessDetailsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the CarBusinessDetailsActivity object graph once, from one module and one app component.
 */
public final class DaggerCarBusinessDetailsComponent implements CarBusinessDetailsComponent {
    private javax.a.a_2<CarBusinessDetailsModel> carBusinessDetailsModel;

    private javax.a.a_2<Application> applicationProvider;

    private javax.a.a_2<com.jess.arms.b.i> cacheManagerProvider;

    private javax.a.a_2<RxErrorHandler> errorHandlerProvider;

    private javax.a.a_2<com.google.gson.e> gsonProvider;

    private javax.a.a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

    private javax.a.a_2<com.jess.arms.b.d> appManagerProvider;

    private javax.a.a_2<CarBusinessDetailsContract.Model> contractModel;

    private javax.a.a_2<CarBusinessDetailsContract.View> contractView;

    private javax.a.a_2<CarBusinessDetailsPresenter> carBusinessDetailsPresenter;

    /**
     * Private, so only Builder.build() creates instances, passing its two stored fields straight
     * through.
     */
    private DaggerCarBusinessDetailsComponent(CarBusinessDetailsModule carBusinessDetailsModuleParam,
                                              com.jess.arms.a.a.a_2 appComponentParam) {
        initialize(carBusinessDetailsModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final CarBusinessDetailsModule carBusinessDetailsModuleParam, final com.jess.arms.a.a.a_2 appComponentParam) {
        // These three must be assigned before the model factory below reads them. A field read
        // before its assignment is still null, and the factory would receive that null.
        this.cacheManagerProvider = new CacheManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // carBusinessDetailsModel is assigned inside the argument list, so it exists before the
        // module factory receives it as its second argument.
        this.contractModel = a.a.a_2.a(CarBusinessDetailsModuleModelFactory.create(
                carBusinessDetailsModuleParam,
                this.carBusinessDetailsModel = a.a.a_2.a(CarBusinessDetailsModelFactory.create(
                        cacheManagerProvider, gsonProvider, applicationProvider))));
        // Needs only the module parameter, so its position relative to the model does not matter.
        this.contractView =
                a.a.a_2.a(CarBusinessDetailsViewFactory.create(carBusinessDetailsModuleParam));
        // Used only by the presenter factory below, so these lines must stay above it.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Must stay last: it reads contractModel, contractView and the error handler, application,
        // image loader and app manager providers.
        this.carBusinessDetailsPresenter =
                a.a.a_2.a(CarBusinessDetailsPresenterFactory.create(
                        contractModel, contractView, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(CarBusinessDetailsActivity activity) {
        injectCarBusinessDetailsActivity(activity);
    }

    /**
     * Each call asks carBusinessDetailsPresenter.b() again and passes that result with the
     * instance; the instance it received is returned.
     */
    private CarBusinessDetailsActivity injectCarBusinessDetailsActivity(CarBusinessDetailsActivity instance) {
        com.jess.arms.base.b_2.a(instance, carBusinessDetailsPresenter.b());
        return instance;
    }

    /**
     * Collects the module and app component; build() hands both to the private constructor.
     */
    public static final class Builder {
        private CarBusinessDetailsModule carBusinessDetailsModule;

        private com.jess.arms.a.a.a_2 appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first. A field never set is still null when passed to
         * a.a.e.a.
         */
        public CarBusinessDetailsComponent build() {
            a.a.e.a(carBusinessDetailsModule, CarBusinessDetailsModule.class);
            a.a.e.a(appComponent, com.jess.arms.a.a.a_2.class);
            return new DaggerCarBusinessDetailsComponent(carBusinessDetailsModule, appComponent);
        }

        /**
         * Returns this for chaining; a second call overwrites the module set earlier.
         */
        public Builder carBusinessDetailsModule(CarBusinessDetailsModule carBusinessDetailsModule) {
            this.carBusinessDetailsModule = a.a.e.a(carBusinessDetailsModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = a.a.e.a(appComponent);
            return this;
        }
    }

    /**
     * Holds only the app component; every get() asks it for the value again and stores nothing.
     */
    private static class AppManagerProvider implements javax.a.a_2 {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        public com.jess.arms.b.d get() {
            // The message states the rule: this component method may not return null.
            return a.a.e.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }

        /**
         * b() simply delegates to get(), so each call asks the app component again.
         */
        @Override
        public Object b() {
            return get();
        }
    }

    private static class ImageLoaderProvider implements javax.a.a_2 {
        private final com.jess.arms.a.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        public com.jess.arms.http.imageloader.c get() {
            return a.a.e.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return get();
        }
    }

    private static class ErrorHandlerProvider implements javax.a.a_2 {
        private final com.jess.arms.a.a.a_2 appComponent;

        ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        public RxErrorHandler get() {
            return a.a.e.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return get();
        }
    }

    private static class ApplicationProvider implements javax.a.a_2 {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        public Application get() {
            return a.a.e.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return get();
        }
    }

    private static class GsonProvider implements javax.a.a_2 {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        public com.google.gson.e get() {
            return a.a.e.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return get();
        }
    }

    /**
     * Like the other providers here, it repeats the app component lookup on every get() call.
     */
    private static class CacheManagerProvider implements javax.a.a_2 {
        private final com.jess.arms.a.a.a_2 appComponent;

        CacheManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        public com.jess.arms.b.i get() {
            return a.a.e.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return get();
        }
    }
}
