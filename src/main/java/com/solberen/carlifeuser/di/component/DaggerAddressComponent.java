package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.AddressModule;
import com.solberen.carlifeuser.di.module.AddressModuleModelFactory;
import com.solberen.carlifeuser.di.module.AddressViewFactory;
import com.solberen.carlifeuser.mvp.contract.AddressContract;
import com.solberen.carlifeuser.mvp.model.AddressModel;
import com.solberen.carlifeuser.mvp.model.AddressModelFactory;
import com.solberen.carlifeuser.mvp.presenter.AddressPresenter;
import com.solberen.carlifeuser.mvp.presenter.AddressPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.AddressActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the AddressActivity object graph once, from one AddressModule and one app component.
 */
public final class DaggerAddressComponent implements AddressComponent {
    private javax.a.a_2<AddressModel> addressModel;

    private javax.a.a_2<Application> applicationProvider;

    private javax.a.a_2<AddressPresenter> addressPresenter;

    private javax.a.a_2<com.jess.arms.b.i> cacheManagerProvider;

    private javax.a.a_2<RxErrorHandler> errorHandlerProvider;

    private javax.a.a_2<AddressContract.Model> contractModel;

    private javax.a.a_2<com.google.gson.e> gsonProvider;

    private javax.a.a_2<com.jess.arms.http.imageloader.c> imageLoaderProvider;

    private javax.a.a_2<com.jess.arms.b.d> appManagerProvider;

    private javax.a.a_2<AddressContract.View> contractView;

    /**
     * Private, so instances come only from Builder.build(), which passes both arguments through.
     */
    private DaggerAddressComponent(AddressModule addressModuleParam, com.jess.arms.a.a.a_2 appComponentParam) {
        initialize(addressModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressModule addressModuleParam, final com.jess.arms.a.a.a_2 appComponentParam) {
        // Order matters: every field must be assigned before a later create() call reads it,
        // otherwise that call receives null.
        this.cacheManagerProvider = new CacheManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // The nested assignment sets addressModel first, because its new value is the second
        // argument to the module factory.
        this.contractModel = a.a.a_2.a(AddressModuleModelFactory.create(addressModuleParam,
                this.addressModel = a.a.a_2.a(AddressModelFactory.create(cacheManagerProvider, gsonProvider, applicationProvider))));
        // Depends only on the module, so it can be created anywhere before the presenter.
        this.contractView = a.a.a_2.a(AddressViewFactory.create(addressModuleParam));
        // These three are read only by the presenter factory, so they only need to come before it.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Created last because it reads contractModel, contractView and four providers assigned
        // above.
        this.addressPresenter = a.a.a_2.a(AddressPresenterFactory.create(contractModel, contractView, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(AddressActivity activity) {
        injectAddressActivity(activity);
    }

    /**
     * A fresh b() call on addressPresenter is made for every inject; the same instance is
     * returned.
     */
    private AddressActivity injectAddressActivity(AddressActivity instance) {
        com.jess.arms.base.b_2.a(instance, addressPresenter.b());
        return instance;
    }

    /**
     * Both setters must be called before build(). A field left unset is still null when it reaches
     * a.a.e.a.
     */
    public static final class Builder {
        private AddressModule addressModule;

        private com.jess.arms.a.a.a_2 appComponent;

        private Builder() {
        }

        public AddressComponent build() {
            a.a.e.a(addressModule, AddressModule.class);
            a.a.e.a(appComponent, com.jess.arms.a.a.a_2.class);
            return new DaggerAddressComponent(addressModule, appComponent);
        }

        /**
         * Returns this so calls chain; calling it again replaces the module stored earlier.
         */
        public Builder addressModule(AddressModule addressModule) {
            this.addressModule = a.a.e.a(addressModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = a.a.e.a(appComponent);
            return this;
        }
    }

    /**
     * The providers below keep only the app component and ask it again on every get(); no result
     * is stored here.
     */
    private static class AppManagerProvider implements javax.a.a_2 {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        public com.jess.arms.b.d get() {
            // The message names the rule that this component method must not return null.
            return a.a.e.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }

        /**
         * Delegates to get(), so each call reads the component anew.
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
