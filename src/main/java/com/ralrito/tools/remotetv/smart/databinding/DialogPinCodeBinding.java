/*
 * Declares the binding type for dialog_pin_code with an EditText and two text views for cancel and
 * OK. The subclass the library selects sets these once, and the static inflate and bind resolve it
 * through the default binding component with this layout id.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

public abstract class DialogPinCodeBinding extends ViewDataBinding {
  @NonNull public final EditText edtPinCodeInput;
  @NonNull public final TextView tvCancel;
  @NonNull public final TextView tvOk;

  /**
   * Field order follows the names, not the layout; the concrete constructor picks the slot for
   * each.
   */
  protected DialogPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPinCodeInput,
      TextView tvCancel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPinCodeInput = edtPinCodeInput;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPinCodeBinding>inflateInternal(inflater, R.layout.dialog_pin_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPinCodeBinding bind(@NonNull View view) {
    // The passed view must be the root of a dialog_pin_code layout.
    return (DialogPinCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pin_code);
  }
}
