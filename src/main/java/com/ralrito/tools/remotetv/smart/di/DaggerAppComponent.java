/*
 * Builds the AppComponent graph: the Builder takes the Application, and build() creates an
 * AppModule and an AppComponentImpl. initialize then links one Provider per binding, each taking
 * the providers it depends on. initialize creates none of the objects; each is made on the first
 * get() of its provider, following the chain from ViewModelFactory or DataManager down to the
 * Context and preferences. Providers wrapped in DoubleCheck keep their first result, so the
 * context, preference helper, data manager, scheduler and view model factory are each made at most
 * once per component.
 */
package com.ralrito.tools.remotetv.smart.di;

import android.app.Application;
import android.content.Context;

import com.ralrito.tools.remotetv.smart.data.AppDataManager;
import com.ralrito.tools.remotetv.smart.data.AppDataManager_Factory;
import com.ralrito.tools.remotetv.smart.data.DataManager;
import com.ralrito.tools.remotetv.smart.data.local.IPreferenceHelper;
import com.ralrito.tools.remotetv.smart.data.local.PreferencesHelper;
import com.ralrito.tools.remotetv.smart.data.local.PreferencesHelper_Factory;
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider;
import com.ralrito.tools.remotetv.smart.ui.base.ViewModelFactory;
import com.ralrito.tools.remotetv.smart.ui.base.ViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger generates for AppComponent, from the committed factories.
 * The @Singleton bindings are wrapped in DoubleCheck; the Application is the bound instance.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application throws NullPointerException here rather than later inside a provider.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AppModule(), application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each provider field is assigned once, in initialize.
     */
    private Provider<Application> applicationProvider;

    private Provider<Context> provideContextProvider;

    private Provider<String> providePreferenceNameProvider;

    private Provider<PreferencesHelper> preferencesHelperProvider;

    private Provider<IPreferenceHelper> providePreferenceHelperProvider;

    private Provider<AppDataManager> appDataManagerProvider;

    private Provider<DataManager> provideDataManagerProvider;

    private Provider<ISchedulerProvider> provideSchedulerProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private AppComponentImpl(AppModule appModule, Application applicationParam) {
      initialize(appModule, applicationParam);
    }

    private void initialize(final AppModule appModule, final Application applicationParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Factories capture the provider objects passed to create, so each provider must be assigned
      // before a later line passes it on. Reordering these lines would hand a null provider down
      // the chain.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContext$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory.create(appModule, applicationProvider));
      // Unscoped, like preferencesHelperProvider below, but both are reached only through the
      // DoubleCheck two lines down, so in this graph each is asked once.
      this.providePreferenceNameProvider = AppModule_ProvidePreferenceName$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory.create(appModule);
      this.preferencesHelperProvider = PreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider);
      this.providePreferenceHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferenceHelper$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory.create(appModule, preferencesHelperProvider));
      this.appDataManagerProvider = AppDataManager_Factory.create(providePreferenceHelperProvider);
      this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManager$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory.create(appModule, appDataManagerProvider));
      this.provideSchedulerProvider = DoubleCheck.provider(AppModule_ProvideScheduler$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory.create(appModule));
      // The factory gets the same Context, DataManager and scheduler instances that the accessors
      // return, since it reads the same DoubleCheck providers.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(provideContextProvider, provideDataManagerProvider, provideSchedulerProvider));
    }

    @Override
    public ViewModelFactory viewModelFactory() {
      // The first call builds the whole chain the factory needs; later calls return the cached
      // factory.
      return viewModelFactoryProvider.get();
    }

    @Override
    public DataManager dataManager() {
      return provideDataManagerProvider.get();
    }

    @Override
    public ISchedulerProvider schedulerProvider() {
      return provideSchedulerProvider.get();
    }
  }
}
