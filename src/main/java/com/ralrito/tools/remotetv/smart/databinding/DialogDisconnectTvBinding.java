/*
 * Declares the binding type for dialog_disconnect_tv with typed fields for its cancel, disconnect
 * and title text views. The concrete subclass supplies them, and inflate and bind locate that
 * subclass through the default binding component and this layout id.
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

public abstract class DialogDisconnectTvBinding extends ViewDataBinding {
  @NonNull public final TextView tvCancel;
  @NonNull public final TextView tvDisconnect;
  @NonNull public final TextView tvTitleDisconnect;

  /**
   * Takes the views in name order rather than layout order; the subclass chooses which mapped slot
   * feeds each parameter.
   */
  protected DialogDisconnectTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvDisconnect,
      TextView tvTitleDisconnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDisconnect = tvDisconnect;
    this.tvTitleDisconnect = tvTitleDisconnect;
  }

  @NonNull
  public static DialogDisconnectTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogDisconnectTvBinding>inflateInternal(inflater, R.layout.dialog_disconnect_tv, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDisconnectTvBinding bind(@NonNull View view) {
    // Expects the root view of an inflated dialog_disconnect_tv layout.
    return (DialogDisconnectTvBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_disconnect_tv);
  }
}
