/*
 * Holds the views of the included app bar, found by id under a LinearLayout root, and needs no
 * data binding machinery. bind is the only way to build one, and it wraps any view passed in
 * without checking it.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrito.tools.remotetv.smart.R;

/** View binding of the included layout app_bar_main. */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivCast;
  @NonNull
  public final TextView ivHelp;
  @NonNull
  public final TextView ivVip;
  @NonNull
  public final LinearLayout lnKey;
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final TextView tvTitle;

  private AppBarMainBinding(@NonNull View root) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException; each
    // findViewById below returns null if its id is absent.
    rootView = (LinearLayout) root;
    ivCast = root.findViewById(R.id.iv_cast);
    ivHelp = root.findViewById(R.id.iv_help);
    ivVip = root.findViewById(R.id.iv_vip);
    lnKey = root.findViewById(R.id.ln_key);
    tvCount = root.findViewById(R.id.tv_count);
    tvTitle = root.findViewById(R.id.tv_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    return new AppBarMainBinding(rootView);
  }
}
