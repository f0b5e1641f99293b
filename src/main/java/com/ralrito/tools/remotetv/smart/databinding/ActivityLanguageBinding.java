/*
 * Gives typed access to the language screen's views: an ad frame, a done label, the language list
 * and the included shimmer placeholder. Instances come from inflate, which inflates
 * R.layout.activity_language with the default component, or from bind on an already inflated root;
 * the concrete subclass fills the fields.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.tools.remotetv.smart.R;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull public final FrameLayout frAds;
  @NonNull public final TextView ivDone;
  @NonNull public final RecyclerView rclLanguage;
  /**
   * Wraps the included placeholder layout as a binding of its own.
   */
  @NonNull public final LayoutShimmerNativeBinding shimmerAds;

  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAds,
      TextView ivDone,
      RecyclerView rclLanguage,
      LayoutShimmerNativeBinding shimmerAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAds = frAds;
    this.ivDone = ivDone;
    this.rclLanguage = rclLanguage;
    this.shimmerAds = shimmerAds;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View view) {
    // Goes through the registered mapper, which throws unless the view's tag is
    // "layout/activity_language_0".
    return (ActivityLanguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_language);
  }
}
