/*
 * Dagger factory that builds a PreferencesHelper from a Context and a preference file name. Each
 * of the two values comes from its own provider. create wraps the two providers in a factory.
 * newInstance skips the providers and calls the constructor directly.
 */
package com.ralrito.tools.remotetv.smart.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  public PreferencesHelper_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Both providers are queried on every get, context first, and the pair is passed in
    // constructor order.
    return newInstance(contextProvider.get(), prefFileNameProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new PreferencesHelper_Factory(contextProvider, prefFileNameProvider);
  }

  public static PreferencesHelper newInstance(Context context, String prefFileName) {
    return new PreferencesHelper(context, prefFileName);
  }
}
