/*
 * Wraps a view inflated from layout_shimmer_native, whose root must be a FrameLayout, and finds
 * its ShimmerFrameLayout by id once, so callers reach both without further lookups.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrito.tools.remotetv.smart.R;

/** View binding of the included layout layout_shimmer_native. */
public final class LayoutShimmerNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ShimmerFrameLayout shimmerNativeLarge;

  private LayoutShimmerNativeBinding(@NonNull View root) {
    // A root of any other type throws ClassCastException here, when bind is called.
    rootView = (FrameLayout) root;
    shimmerNativeLarge = root.findViewById(R.id.shimmer_native_large);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerNativeBinding bind(@NonNull View rootView) {
    return new LayoutShimmerNativeBinding(rootView);
  }
}
