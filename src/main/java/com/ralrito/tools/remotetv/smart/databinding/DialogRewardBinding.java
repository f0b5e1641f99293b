/*
 * Declares the binding type for dialog_reward with two text views, btnWatchAds and ivClose. The
 * subclass chosen by the library fills them, and inflate and bind look that subclass up through
 * the default binding component using this layout id.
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

public abstract class DialogRewardBinding extends ViewDataBinding {
  @NonNull public final TextView btnWatchAds;
  @NonNull public final TextView ivClose;

  protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWatchAds,
      TextView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatchAds = btnWatchAds;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding of a freshly inflated dialog_reward; root may be null, in which case no
    // layout parameters come from a parent.
    return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, R.layout.dialog_reward, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View view) {
    return (DialogRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reward);
  }
}
