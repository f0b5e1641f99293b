/*
 * Holds the views of the bottom navigation bar, looked up by id in a view that is already
 * inflated, without any data-binding machinery. bind is the only way to get an instance. It wraps
 * the given root in a new object, whose constructor casts the root to LinearLayout and then finds
 * the banner container and each item's container, icon and label once.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrito.tools.remotetv.smart.R;

/** View binding of the included layout layout_bottom_bar. */
public final class LayoutBottomBarBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FrameLayout frBanner;
  @NonNull
  public final LinearLayout llRemote, llSm, llChannel, llSetting;
  @NonNull
  public final ImageView ivRemote, ivSm, ivChannel, ivCast, ivSetting;
  @NonNull
  public final TextView tvRemote, tvSm, tvChannel, tvCast, tvSetting;

  /**
   * Every lookup happens once here, so later code reads fields instead of searching the tree;
   * findViewById searches the subtree under root.
   */
  private LayoutBottomBarBinding(@NonNull View root) {
    // Throws ClassCastException if the bound view is not a LinearLayout.
    rootView = (LinearLayout) root;
    frBanner = root.findViewById(R.id.fr_banner);
    llRemote = root.findViewById(R.id.ll_remote);
    llSm = root.findViewById(R.id.ll_sm);
    llChannel = root.findViewById(R.id.ll_channel);
    llSetting = root.findViewById(R.id.ll_setting);
    ivRemote = root.findViewById(R.id.iv_remote);
    ivSm = root.findViewById(R.id.iv_sm);
    ivChannel = root.findViewById(R.id.iv_channel);
    ivCast = root.findViewById(R.id.iv_cast);
    ivSetting = root.findViewById(R.id.iv_setting);
    tvRemote = root.findViewById(R.id.tv_remote);
    tvSm = root.findViewById(R.id.tv_sm);
    tvChannel = root.findViewById(R.id.tv_channel);
    tvCast = root.findViewById(R.id.tv_cast);
    tvSetting = root.findViewById(R.id.tv_setting);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a new holder on every call; nothing is stored on the view, so binding twice repeats
   * every lookup.
   */
  @NonNull
  public static LayoutBottomBarBinding bind(@NonNull View rootView) {
    return new LayoutBottomBarBinding(rootView);
  }
}
