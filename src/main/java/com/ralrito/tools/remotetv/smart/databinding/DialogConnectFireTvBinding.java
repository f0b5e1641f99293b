/*
 * Declares the binding type for dialog_connect_fire_tv with its one cancel text view. A subclass
 * selected by the library fills the field, and both static entry points resolve that subclass
 * through the default binding component and the layout id.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

public abstract class DialogConnectFireTvBinding extends ViewDataBinding {
  @NonNull public final TextView tvCancel;

  protected DialogConnectFireTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogConnectFireTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters and the view stays unattached.
    return ViewDataBinding.<DialogConnectFireTvBinding>inflateInternal(inflater, R.layout.dialog_connect_fire_tv, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectFireTvBinding bind(@NonNull View view) {
    return (DialogConnectFireTvBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_connect_fire_tv);
  }
}
