/*
 * A Dagger factory that exposes the app's ViewModelFactory as the androidx
 * ViewModelProvider.Factory binding. get() takes a ViewModelFactory from its provider and passes
 * it to AppModule.viewModelFactory, whose return value is what gets injected.
 */
package com.ralrito.tools.remotetv.smart.di;

import androidx.lifecycle.ViewModelProvider;

import com.ralrito.tools.remotetv.smart.ui.base.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelFactory> factoryProvider;

  public AppModule_ViewModelFactoryFactory(AppModule module,
      Provider<ViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory(module, factoryProvider.get());
  }

  public static AppModule_ViewModelFactoryFactory create(AppModule module,
      Provider<ViewModelFactory> factoryProvider) {
    return new AppModule_ViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(AppModule instance,
      ViewModelFactory factory) {
    // A null result from the module method fails here with a NullPointerException rather than
    // reaching a ViewModelProvider.
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(factory));
  }
}
