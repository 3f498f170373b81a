/*
 * Builds the object graph for AddressActivity by hand. The Builder collects an AddressModule and
 * an AppComponent, and the private constructor wires every provider once in initialize. inject
 * then hands the activity a presenter through BaseActivity_MembersInjector. App-wide services
 * (repository manager, Gson, Application, error handler, image loader, app manager) come from thin
 * providers that ask the AppComponent again on each get(). The model, the contract model, the
 * contract view and the presenter are wrapped in DoubleCheck, so each is created at most once per
 * component instance and shared by every later inject call.
 */
package com.solberen.carlifeuser.di.component;

import android.app.Application;

import com.solberen.carlifeuser.di.module.AddressModule;
import com.solberen.carlifeuser.di.module.AddressViewFactory;
import com.solberen.carlifeuser.mvp.contract.AddressCarContract;
import com.solberen.carlifeuser.mvp.model.AddressModel;
import com.solberen.carlifeuser.mvp.model.AddressModelFactory;
import com.solberen.carlifeuser.mvp.presenter.AddressPresenter;
import com.solberen.carlifeuser.mvp.presenter.AddressPresenterFactory;
import com.solberen.carlifeuser.mvp.ui.activity.AddressActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddressComponent implements AddressComponent {
    /**
     * Cached AddressModel provider; it is assigned inline inside the contractModel expression and
     * read nowhere else.
     */
    private javax.inject.Provider<AddressModel> addressModel;

    private javax.inject.Provider<Application> applicationProvider;

    /**
     * Cached presenter provider: the presenter is constructed on the first get() and that one
     * instance is returned afterwards.
     */
    private javax.inject.Provider<AddressPresenter> addressPresenter;

    /**
     * Uncached; each get() goes back to AppComponent.repositoryManager().
     */
    private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> cacheManagerProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * The presenter receives this module-produced model, not addressModel directly.
     */
    private javax.inject.Provider<AddressCarContract.Model> contractModel;

    private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Cached AddressCarContract.View2, obtained from the module on first use.
     */
    private javax.inject.Provider<AddressCarContract.View2> contractView;

    /**
     * Private, so the only way in is Builder.build, which has already checked both arguments.
     */
    private DaggerAddressComponent(AddressModule addressModuleParam, com.jess.arms.di.component.AppComponent appComponentParam) {
        initialize(addressModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Every create call reads the provider fields as they are at that moment,
     * so a provider assigned after the line that uses it would be passed as null. The presenter
     * therefore comes last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddressModule addressModuleParam, final com.jess.arms.di.component.AppComponent appComponentParam) {
        this.cacheManagerProvider = new CacheManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // addressModel is assigned in the argument list and then wrapped by the di.module
        // AddressModelFactory, a different class from the imported model factory, to give the
        // contract model.
        this.contractModel = dagger.internal.DoubleCheck.provider(com.solberen.carlifeuser.di.module.AddressModelFactory.create(addressModuleParam,
                this.addressModel = dagger.internal.DoubleCheck.provider(AddressModelFactory.create(cacheManagerProvider, gsonProvider, applicationProvider))));
        this.contractView = dagger.internal.DoubleCheck.provider(AddressViewFactory.create(addressModuleParam));
        // The error handler, image loader and app manager providers are used only by the
        // presenter, so they are built right before it.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.addressPresenter = dagger.internal.DoubleCheck.provider(AddressPresenterFactory.create(contractModel, contractView, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(AddressActivity activity) {
        // The instance returned by the helper is discarded.
        injectAddressActivity(activity);
    }

    /**
     * A fresh get() call on addressPresenter is made for every inject; the same instance is
     * returned.
     */
    private AddressActivity injectAddressActivity(AddressActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, addressPresenter.get());
        return instance;
    }

    /**
     * Both setters must be called before build(). A field left unset is still null when it reaches
     * Preconditions.checkBuilderRequirement.
     */
    public static final class Builder {
        /**
         * Null until addressModule(...) runs; a null argument there throws at once from
         * checkNotNull instead of at build().
         */
        private AddressModule addressModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public AddressComponent build() {
            // Throws IllegalStateException naming the missing class when its setter was skipped.
            dagger.internal.Preconditions.checkBuilderRequirement(addressModule, AddressModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerAddressComponent(addressModule, appComponent);
        }

        /**
         * Calling this again overwrites the earlier module; it returns this for chaining.
         */
        public Builder addressModule(AddressModule addressModule) {
            this.addressModule = dagger.internal.Preconditions.checkNotNull(addressModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Forwarding provider with no cache: each get() calls appComponent.appManager() and throws
     * NullPointerException with the message below if that returns null.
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
