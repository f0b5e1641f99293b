/*
 * Dagger factory that builds an AppDataManager from an IPreferenceHelper. get asks the stored
 * provider for a helper on each call and passes it to newInstance, so each call builds a new
 * manager. The static create wraps a provider in a factory, and newInstance builds the manager
 * directly from a helper.
 */
package com.ralrito.tools.remotetv.smart.data;

import com.ralrito.tools.remotetv.smart.data.local.IPreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<IPreferenceHelper> mPreferencesHelperProvider;

  public AppDataManager_Factory(Provider<IPreferenceHelper> mPreferencesHelperProvider) {
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  @Override
  public AppDataManager get() {
    return newInstance(mPreferencesHelperProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<IPreferenceHelper> mPreferencesHelperProvider) {
    return new AppDataManager_Factory(mPreferencesHelperProvider);
  }

  public static AppDataManager newInstance(IPreferenceHelper mPreferencesHelper) {
    return new AppDataManager(mPreferencesHelper);
  }
}
