/*
 * Gives typed access to the main screen: the included bottom bar and toolbar as nested bindings,
 * and a ViewPager2. Instances come from inflate, which inflates R.layout.activity_main with the
 * default component, or from bind over an inflated root; the subclass supplies the fields.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrito.tools.remotetv.smart.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull public final LayoutBottomBarBinding bottomBar;
  @NonNull public final AppBarMainBinding toolbar;
  @NonNull public final ViewPager2 viewPager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomBarBinding bottomBar,
      AppBarMainBinding toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Fails with an exception unless the root carries the tag "layout/activity_main_0", as the
    // registered mapper checks.
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
