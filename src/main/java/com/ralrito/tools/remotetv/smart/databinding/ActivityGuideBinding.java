/*
 * Typed view holder for the activity_guide layout. It exposes the guide screen's next button, page
 * indicator, toolbar, text view and image pager as final fields, and carries an optional
 * GuideViewModel. Every static inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload ends in ViewDataBinding.bind with it. The concrete subclass
 * supplies the views and implements setViewModel.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrito.tools.remotetv.smart.R;
import com.ralrito.tools.remotetv.smart.ui.how_to_use.GuideViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGuideNext;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * The toolbar is held as its own binding object for that part of the layout, not as a plain
   * view.
   */
  @NonNull
  public final AppBarSecondaryBinding toolbar;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final ViewPager2 vpgGuideListImage;

  /**
   * Bindable field read by getViewModel; in the shown code only the subclass's setViewModel writes
   * it.
   */
  @Bindable
  protected GuideViewModel mViewModel;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGuideNext, DotsIndicator dotsIndicator, AppBarSecondaryBinding toolbar,
      TextView tvGuideText, ViewPager2 vpgGuideListImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGuideNext = btnGuideNext;
    this.dotsIndicator = dotsIndicator;
    this.toolbar = toolbar;
    this.tvGuideText = tvGuideText;
    this.vpgGuideListImage = vpgGuideListImage;
  }

  public abstract void setViewModel(@Nullable GuideViewModel viewModel);

  @Nullable
  public GuideViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout params are applied to the new
   * root.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_guide rather than inflating a new one.
   */
  @NonNull
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
