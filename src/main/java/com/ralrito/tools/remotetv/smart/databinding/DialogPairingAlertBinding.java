/*
 * Declares the binding type for dialog_pairing_alert with its cancel and OK text views. The
 * subclass selected by the library fills both fields, and inflate or bind reach that subclass
 * through the default binding component keyed by this layout id.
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

public abstract class DialogPairingAlertBinding extends ViewDataBinding {
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnOk;

  protected DialogPairingAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @NonNull
  public static DialogPairingAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_pairing_alert; when attachToRoot is true the new view is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<DialogPairingAlertBinding>inflateInternal(inflater, R.layout.dialog_pairing_alert, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPairingAlertBinding bind(@NonNull View view) {
    return (DialogPairingAlertBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pairing_alert);
  }
}
