/*
 * A Dagger factory for the DataManager binding. get() takes an AppDataManager from its provider
 * and has AppModule's data manager method return it as a DataManager. No instance is kept here, so
 * each get() repeats both calls unless the provider or the module hands back a shared object.
 */
package com.ralrito.tools.remotetv.smart.di;

import com.ralrito.tools.remotetv.smart.data.AppDataManager;
import com.ralrito.tools.remotetv.smart.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManager$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory implements Factory<DataManager> {
  private final AppModule module;

  /**
   * This provider supplies the concrete AppDataManager and is read only when get() runs, not when
   * the factory is built.
   */
  private final Provider<AppDataManager> appDataManagerProvider;

  public AppModule_ProvideDataManager$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(
      AppModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideDataManager$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(module, appDataManagerProvider.get());
  }

  public static AppModule_ProvideDataManager$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory create(
      AppModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new AppModule_ProvideDataManager$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(module, appDataManagerProvider);
  }

  public static DataManager provideDataManager$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(
      AppModule instance, AppDataManager appDataManager) {
    // A null result from the module method becomes a NullPointerException here instead of an
    // injected null DataManager.
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(appDataManager));
  }
}
