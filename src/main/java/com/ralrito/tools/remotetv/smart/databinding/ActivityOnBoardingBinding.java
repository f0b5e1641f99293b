/*
 * Gives typed access to the onboarding screen: a ViewPager2 with a dots indicator, two labels, an
 * ad frame and the included shimmer placeholder. inflate inflates R.layout.activity_on_boarding
 * with the default component, bind wraps an already inflated root, and the subclass assigns every
 * field from its id lookup.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralrito.tools.remotetv.smart.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull public final DotsIndicator dotsIndicator;
  @NonNull public final FrameLayout frAds;
  @NonNull public final LayoutShimmerNativeBinding shimmerAds;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvStart;
  @NonNull public final ViewPager2 viewPager2;

  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator,
      FrameLayout frAds,
      LayoutShimmerNativeBinding shimmerAds,
      TextView tvContent,
      TextView tvStart,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.frAds = frAds;
    this.shimmerAds = shimmerAds;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a null root leaves it unattached.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    // Routed through the registered mapper, which builds the concrete subclass and throws if the
    // root is untagged or tagged for another layout.
    return (ActivityOnBoardingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_on_boarding);
  }
}
