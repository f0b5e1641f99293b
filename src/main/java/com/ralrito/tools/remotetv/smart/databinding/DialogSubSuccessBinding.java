/*
 * Declares the binding type for dialog_sub_success with its single btnOkay text view. The subclass
 * selected by the library sets it, and inflate and bind obtain that subclass by this layout id
 * through the default binding component.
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

public abstract class DialogSubSuccessBinding extends ViewDataBinding {
  @NonNull public final TextView btnOkay;

  protected DialogSubSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOkay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
  }

  @NonNull
  public static DialogSubSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSubSuccessBinding>inflateInternal(inflater, R.layout.dialog_sub_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubSuccessBinding bind(@NonNull View view) {
    // Expects the root view of an inflated dialog_sub_success layout; the returned binding is the
    // one the library maps to that id.
    return (DialogSubSuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_sub_success);
  }
}
