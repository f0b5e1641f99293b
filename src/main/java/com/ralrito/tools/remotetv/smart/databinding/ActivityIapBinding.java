/*
 * Typed view holder for the activity_iap purchase screen. Its final fields expose a video player,
 * volume and close icons, monthly and yearly plan blocks with labels, prices and icons, purchase
 * and cancel buttons, and privacy and terms text. It declares no bindable variable, so nothing in
 * it updates the views from data. The constructor stores the views it is given. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal with the activity_iap layout id, and
 * every bind overload ends in ViewDataBinding.bind with it. The concrete subclass builds the
 * actual instance.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralrito.tools.remotetv.smart.R;

public abstract class ActivityIapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancelPremium;

  @NonNull
  public final AppCompatButton btnPurchaseNow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMonthly;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final AppCompatImageView ivYearly;

  @NonNull
  public final ConstraintLayout layoutMonthly;

  @NonNull
  public final ConstraintLayout layoutYearly;

  /**
   * ExoPlayer's view widget; the binding only holds a reference, and playback setup happens
   * elsewhere.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final TextView textYearly;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermOfService;

  /**
   * Typed as ImageView, so it shows an image rather than text.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * Each argument is stored in the field of the same name; _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding.
   */
  protected ActivityIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancelPremium, AppCompatButton btnPurchaseNow, Guideline guideline,
      ImageView ivClose, AppCompatImageView ivMonthly, ImageView ivVolume,
      AppCompatImageView ivYearly, ConstraintLayout layoutMonthly, ConstraintLayout layoutYearly,
      PlayerView playerView, RelativeLayout rlAction, TextView textYearly, TextView tvAnd,
      TextView tvDes1, TextView tvDes2, TextView tvDes3, TextView tvMonthly,
      TextView tvPriceMonthly, TextView tvPriceYearly, TextView tvPrivacyPolicy,
      TextView tvTermOfService, ImageView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelPremium = btnCancelPremium;
    this.btnPurchaseNow = btnPurchaseNow;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivMonthly = ivMonthly;
    this.ivVolume = ivVolume;
    this.ivYearly = ivYearly;
    this.layoutMonthly = layoutMonthly;
    this.layoutYearly = layoutYearly;
    this.playerView = playerView;
    this.rlAction = rlAction;
    this.textYearly = textYearly;
    this.tvAnd = tvAnd;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvMonthly = tvMonthly;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermOfService = tvTermOfService;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component; the non-deprecated overloads pass
   * the default one here.
   */
  @NonNull
  @Deprecated
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIapBinding>inflateInternal(inflater, R.layout.activity_iap, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent, so it is not attached anywhere and gets no parent layout
   * params.
   */
  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIapBinding>inflateInternal(inflater, R.layout.activity_iap, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_iap instead of creating a new one.
   */
  @NonNull
  public static ActivityIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIapBinding)bind(component, view, R.layout.activity_iap);
  }
}
