/*
 * A Dagger module that declares MainActivitySubcomponent and binds its Factory into the multibound
 * map of AndroidInjector factories under the MainActivity class key. dagger.android looks up an
 * activity's injector in that map.
 */
package com.ralrito.tools.remotetv.smart.di;

import com.ralrito.tools.remotetv.smart.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = 
        ActivityBuilder_BindMainActivity$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease {
  /**
   * The private constructor keeps the module from being instantiated; Dagger uses only its
   * abstract binding.
   */
  private ActivityBuilder_BindMainActivity$RemoteTV_v1_2_3_v123_02_28_2024_appProdRelease() {}

  @Binds
  @ClassKey(MainActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
