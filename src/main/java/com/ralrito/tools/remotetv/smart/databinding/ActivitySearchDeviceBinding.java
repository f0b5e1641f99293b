/*
 * Gives typed access to the device search screen: two labels, two linear containers, an image, a
 * list, an ad frame and two included layouts. inflate builds it from
 * R.layout.activity_search_device with the default component, and bind wraps an already inflated
 * root; the concrete subclass fills every field.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.tools.remotetv.smart.R;

public abstract class ActivitySearchDeviceBinding extends ViewDataBinding {
  @NonNull public final TextView btnConnect;
  @NonNull public final FrameLayout frAds;
  @NonNull public final ImageView lavLoadingGift;
  @NonNull public final LinearLayout llConnect;
  @NonNull public final LinearLayout llDevices;
  @NonNull public final RecyclerView rclDevices;
  /**
   * This field and toolbar are nested bindings of included layouts rather than plain views.
   */
  @NonNull public final LayoutShimmerNativeBinding shimmerAds;
  @NonNull public final AppBarSecondaryBinding toolbar;
  @NonNull public final TextView tvStatusWifi;

  protected ActivitySearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConnect,
      FrameLayout frAds,
      ImageView lavLoadingGift,
      LinearLayout llConnect,
      LinearLayout llDevices,
      RecyclerView rclDevices,
      LayoutShimmerNativeBinding shimmerAds,
      AppBarSecondaryBinding toolbar,
      TextView tvStatusWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.frAds = frAds;
    this.lavLoadingGift = lavLoadingGift;
    this.llConnect = llConnect;
    this.llDevices = llDevices;
    this.rclDevices = rclDevices;
    this.shimmerAds = shimmerAds;
    this.toolbar = toolbar;
    this.tvStatusWifi = tvStatusWifi;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed here as in bind, so both entry points build the binding with
    // the same component.
    return ViewDataBinding.<ActivitySearchDeviceBinding>inflateInternal(inflater, R.layout.activity_search_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View view) {
    // The registered mapper rejects the root unless its tag is "layout/activity_search_device_0",
    // and returns the subclass built from it.
    return (ActivitySearchDeviceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_device);
  }
}
