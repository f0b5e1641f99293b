/*
 * A Dagger factory for a String binding taken from AppModule's preference name method. It has no
 * dependencies, so get() only forwards to the module through the static provide method.
 */
package com.ralrito.tools.remotetv.smart.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceName$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePreferenceName$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(
      AppModule module) {
    // The module is the only state; each get() asks it for the name again rather than keeping an
    // earlier result.
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(module);
  }

  public static AppModule_ProvidePreferenceName$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvidePreferenceName$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(module);
  }

  public static String providePreferenceName$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(
      AppModule instance) {
    // A null name from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceName$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease());
  }
}
