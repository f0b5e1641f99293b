/*
 * Declares the typed view holder for items_on_boarding, an image view and a text view. An instance
 * comes from inflating the layout or from binding to a view already inflated from it, both through
 * the default DataBindingComponent.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

public abstract class ItemsOnBoardingBinding extends ViewDataBinding {
  @NonNull public final ImageView ivOnBoarding;
  @NonNull public final TextView tvContent;

  /**
   * Subclasses pass the image first and the text second; _localFieldCount is the number of
   * observed fields handed to ViewDataBinding.
   */
  protected ItemsOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOnBoarding,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnBoarding = ivOnBoarding;
    this.tvContent = tvContent;
  }

  /**
   * root may be null, in which case the inflated item is not attached.
   */
  @NonNull
  public static ItemsOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemsOnBoardingBinding>inflateInternal(inflater, R.layout.items_on_boarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an items_on_boarding layout.
   */
  @NonNull
  public static ItemsOnBoardingBinding bind(@NonNull View view) {
    return (ItemsOnBoardingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.items_on_boarding);
  }
}
