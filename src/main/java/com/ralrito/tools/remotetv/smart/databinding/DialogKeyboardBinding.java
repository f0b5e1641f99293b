/*
 * Declares the binding type for dialog_keyboard, holding its EditText and its cancel and send text
 * views. A subclass chosen by the library sets the fields once in the constructor, and inflate or
 * bind obtain that subclass using this layout id with the default binding component.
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

/** Binding for dialog_keyboard, written by hand in the shape of the generated ones. */
public abstract class DialogKeyboardBinding extends ViewDataBinding {
  @NonNull public final EditText edtText;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvSend;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, passed straight to the
   * library base.
   */
  protected DialogKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtText, TextView tvCancel, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtText = edtText;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogKeyboardBinding>inflateInternal(inflater, R.layout.dialog_keyboard,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogKeyboardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_keyboard layout.
    return (DialogKeyboardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_keyboard);
  }
}
