/*
 * Declares the typed view holder for item_guide, which holds a single image view. An instance
 * comes from inflating the layout or from binding to a view already inflated from it, both through
 * the default DataBindingComponent.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

public abstract class ItemGuideBinding extends ViewDataBinding {
  @NonNull public final ImageView imvItemGuide;

  /**
   * The image view is supplied by a subclass that has found it in the tree; _localFieldCount is
   * the number of observed fields.
   */
  protected ItemGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvItemGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvItemGuide = imvItemGuide;
  }

  /**
   * root may be null, in which case nothing is attached, and the binding's root is the inflated
   * item.
   */
  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemGuideBinding>inflateInternal(inflater, R.layout.item_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from item_guide.
   */
  @NonNull
  public static ItemGuideBinding bind(@NonNull View view) {
    return (ItemGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_guide);
  }
}
