/*
 * Declares the typed view holder for layout_item_channel, an icon image and a name text view. An
 * instance comes from inflating the layout or from binding to a view already inflated from it,
 * both through the default DataBindingComponent.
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

public abstract class LayoutItemChannelBinding extends ViewDataBinding {
  @NonNull public final ImageView iconColor;
  @NonNull public final TextView tvName;

  /**
   * Subclasses pass the icon first and the name view second; _localFieldCount is the number of
   * observed fields.
   */
  protected LayoutItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconColor,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconColor = iconColor;
    this.tvName = tvName;
  }

  /**
   * root may be null, in which case the inflated item is not attached.
   */
  @NonNull
  public static LayoutItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutItemChannelBinding>inflateInternal(inflater, R.layout.layout_item_channel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a layout_item_channel layout.
   */
  @NonNull
  public static LayoutItemChannelBinding bind(@NonNull View view) {
    return (LayoutItemChannelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_channel);
  }
}
