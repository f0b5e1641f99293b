/*
 * A Dagger factory for the ISchedulerProvider binding. get() needs no other dependency: it
 * forwards to AppModule's scheduler method through the static provide method and keeps no result
 * between calls.
 */
package com.ralrito.tools.remotetv.smart.di;

import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideScheduler$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory implements Factory<ISchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideScheduler$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(
      AppModule module) {
    // The module is stored once and used on every get(); create is a static shortcut to this
    // constructor.
    this.module = module;
  }

  @Override
  public ISchedulerProvider get() {
    return provideScheduler$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(module);
  }

  public static AppModule_ProvideScheduler$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideScheduler$RemoteTV_v1_2_3_v123_02_28_2024_appProdReleaseFactory(module);
  }

  public static ISchedulerProvider provideScheduler$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease(
      AppModule instance) {
    // checkNotNullFromProvides rejects a null scheduler provider from the module with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease());
  }
}
