/*
 * Declares a binding type for fragment_cast that exposes no child views, only the root the base
 * class holds. The subclass the library selects does the setup, and inflate and bind obtain it by
 * this layout id through the default binding component.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

/** Binding for fragment_cast, written by hand in the shape of the generated ones. */
public abstract class FragmentCastBinding extends ViewDataBinding {
  /**
   * With no child fields there is nothing else to store.
   */
  protected FragmentCastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCastBinding>inflateInternal(inflater, R.layout.fragment_cast,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCastBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_cast layout.
    return (FragmentCastBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cast);
  }
}
