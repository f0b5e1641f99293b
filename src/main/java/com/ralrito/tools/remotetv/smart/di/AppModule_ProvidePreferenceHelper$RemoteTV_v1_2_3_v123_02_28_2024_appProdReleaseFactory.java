/*
 * A Dagger factory for IPreferenceHelper. Each get() takes a PreferencesHelper from its provider
 * and passes it to AppModule's preference helper method, whose result becomes the binding. The
 * static create and provide methods let callers build the factory, or run the same provision
 * without an instance of it.
 */
package com.ralrito.tools.remotetv.smart.di;

import com.ralrito.tools.remotetv.smart.data.local.IPreferenceHelper;
import com.ralrito.tools.remotetv.smart.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceHelper$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory implements Factory<IPreferenceHelper> {
  private final AppModule module;

  /**
   * This provider is read only inside get(), so building this factory does not create a
   * PreferencesHelper.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvidePreferenceHelper$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public IPreferenceHelper get() {
    return providePreferenceHelper$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(module, preferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferenceHelper$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory create(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvidePreferenceHelper$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(module, preferencesHelperProvider);
  }

  public static IPreferenceHelper providePreferenceHelper$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(
      AppModule instance, PreferencesHelper preferencesHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() always receive a non-null helper.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceHelper$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(preferencesHelper));
  }
}
