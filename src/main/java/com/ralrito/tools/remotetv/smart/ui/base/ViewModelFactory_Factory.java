/*
 * Builds ViewModelFactory instances for Dagger from a Context, a DataManager and an
 * ISchedulerProvider. Each get call pulls values from the three providers and passes them to
 * newInstance, which calls the constructor directly. newInstance can also be used without
 * providers when the arguments are already at hand.
 */
package com.ralrito.tools.remotetv.smart.ui.base;

import android.content.Context;

import com.ralrito.tools.remotetv.smart.data.DataManager;
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ISchedulerProvider> mSchedulerProvider;

  public ViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<ISchedulerProvider> mSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public ViewModelFactory get() {
    // A new ViewModelFactory is constructed on every call, and this method never caches one.
    // Sharing a single instance would have to come from scoping outside this factory.
    return newInstance(contextProvider.get(), mDataManagerProvider.get(), mSchedulerProvider.get());
  }

  public static ViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<ISchedulerProvider> mSchedulerProvider) {
    return new ViewModelFactory_Factory(contextProvider, mDataManagerProvider, mSchedulerProvider);
  }

  public static ViewModelFactory newInstance(Context context, DataManager mDataManager,
      ISchedulerProvider mSchedulerProvider) {
    return new ViewModelFactory(context, mDataManager, mSchedulerProvider);
  }
}
