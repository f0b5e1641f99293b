/*
 * Declares the typed view holder for layout_item_device: two image views, a progress bar and a
 * text view, set once by the constructor from views a subclass has found. An instance comes from
 * inflating the layout or from binding to a view already inflated from it, both through the
 * default DataBindingComponent.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

public abstract class LayoutItemDeviceBinding extends ViewDataBinding {
  @NonNull public final ImageView imgConnect;
  @NonNull public final ImageView imgDevice;
  @NonNull public final ProgressBar progressConnect;
  @NonNull public final TextView textDeviceType;

  /**
   * Views arrive sorted by field name (imgConnect, imgDevice, progressConnect, textDeviceType),
   * not in layout order. The two ImageView parameters sit side by side, so swapping them would
   * still compile.
   */
  protected LayoutItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgConnect,
      ImageView imgDevice,
      ProgressBar progressConnect,
      TextView textDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgConnect = imgConnect;
    this.imgDevice = imgDevice;
    this.progressConnect = progressConnect;
    this.textDeviceType = textDeviceType;
  }

  /**
   * root may be null, in which case the inflated item is not attached.
   */
  @NonNull
  public static LayoutItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutItemDeviceBinding>inflateInternal(inflater, R.layout.layout_item_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a layout_item_device layout.
   */
  @NonNull
  public static LayoutItemDeviceBinding bind(@NonNull View view) {
    return (LayoutItemDeviceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_device);
  }
}
