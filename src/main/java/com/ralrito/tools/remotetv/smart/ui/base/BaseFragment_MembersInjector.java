/*
 * Fills the data manager, view model factory and scheduler fields of a BaseFragment from three
 * Dagger providers kept in final fields. Each injectMembers call pulls one value from every
 * provider and passes it to a static setter that writes the field directly, so those fields cannot
 * be private in BaseFragment. The scheduler value goes into a field named schedule.
 */
package com.ralrito.tools.remotetv.smart.ui.base;

import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.data.DataManager;
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends BaseViewModel, DB extends ViewDataBinding> implements MembersInjector<BaseFragment<VM, DB>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<ISchedulerProvider> scheduleProvider;

  public BaseFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<ViewModelFactory> factoryProvider, Provider<ISchedulerProvider> scheduleProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.factoryProvider = factoryProvider;
    this.scheduleProvider = scheduleProvider;
  }

  /**
   * Has the same effect as the constructor. Its arguments come in data manager, factory, scheduler
   * order, which differs from the activity injector, so callers must not swap them.
   */
  public static <VM extends BaseViewModel, DB extends ViewDataBinding> MembersInjector<BaseFragment<VM, DB>> create(
      Provider<DataManager> dataManagerProvider, Provider<ViewModelFactory> factoryProvider,
      Provider<ISchedulerProvider> scheduleProvider) {
    return new BaseFragment_MembersInjector<VM, DB>(dataManagerProvider, factoryProvider, scheduleProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM, DB> instance) {
    // The data manager is set first here. The setters only assign, so the order just fixes which
    // provider's get runs first.
    injectDataManager(instance, dataManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectSchedule(instance, scheduleProvider.get());
  }

  public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectDataManager(
      BaseFragment<VM, DB> instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectFactory(
      BaseFragment<VM, DB> instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectSchedule(
      BaseFragment<VM, DB> instance, ISchedulerProvider schedule) {
    instance.schedule = schedule;
  }
}
