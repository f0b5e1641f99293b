/*
 * A Dagger factory that supplies a Context. get() asks the Application provider for the
 * application and passes it to AppModule's context method. Nothing is cached here, so each get()
 * calls both the provider and the module again.
 */
package com.ralrito.tools.remotetv.smart.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContext$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * This provider is read only inside get(), so creating the factory does not resolve the
   * Application.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(module, applicationProvider.get());
  }

  public static AppModule_ProvideContext$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContext$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(module, applicationProvider);
  }

  public static Context provideContext$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(AppModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null Context never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideContext$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(application));
  }
}
