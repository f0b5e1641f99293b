/*
 * Gives typed access to the four text views of the app_bar_secondary layout, each looked up once
 * by id beneath a LinearLayout root. Callers get an instance only through bind and then read the
 * public fields directly.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrito.tools.remotetv.smart.R;

/** View binding of the included layout app_bar_secondary. */
public final class AppBarSecondaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final TextView ivHelp;
  @NonNull
  public final TextView ivReload;
  @NonNull
  public final TextView tvTitle;

  /**
   * Casts the root to LinearLayout, so binding a view of another type throws ClassCastException
   * before any lookup runs.
   */
  private AppBarSecondaryBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    ivBack = root.findViewById(R.id.iv_back);
    ivHelp = root.findViewById(R.id.iv_help);
    ivReload = root.findViewById(R.id.iv_reload);
    tvTitle = root.findViewById(R.id.tv_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarSecondaryBinding bind(@NonNull View rootView) {
    return new AppBarSecondaryBinding(rootView);
  }
}
