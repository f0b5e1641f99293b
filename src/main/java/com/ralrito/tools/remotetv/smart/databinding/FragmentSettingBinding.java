/*
 * Declares the typed view holder for fragment_setting: ten final view fields, set once by the
 * constructor from views that a concrete subclass has located. Callers get an instance by
 * inflating the layout or by binding to a view already inflated from it. Both paths go through the
 * default DataBindingComponent.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

/** Binding for fragment_setting, written by hand in the shape of the generated ones. */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull public final TextView llFeedback;
  @NonNull public final TextView llHowToUse;
  @NonNull public final LinearLayout llLanguage;
  @NonNull public final TextView llPrivacy;
  @NonNull public final TextView llRateUs;
  @NonNull public final TextView llShare;
  @NonNull public final LinearLayout llVibrate;
  /**
   * The only toggle among the fields; the other fields are TextView or LinearLayout rows.
   */
  @NonNull public final SwitchCompat swVibrate;
  @NonNull public final TextView tvLanguage;
  @NonNull public final TextView tvWifi;

  /**
   * Views arrive sorted by field name, from llFeedback to tvWifi, not in layout order. A subclass
   * must match each view to its parameter by name. Several TextView parameters sit side by side,
   * so swapping two of them would still compile.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView llFeedback, TextView llHowToUse, LinearLayout llLanguage, TextView llPrivacy,
      TextView llRateUs, TextView llShare, LinearLayout llVibrate, SwitchCompat swVibrate,
      TextView tvLanguage, TextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFeedback = llFeedback;
    this.llHowToUse = llHowToUse;
    this.llLanguage = llLanguage;
    this.llPrivacy = llPrivacy;
    this.llRateUs = llRateUs;
    this.llShare = llShare;
    this.llVibrate = llVibrate;
    this.swVibrate = swVibrate;
    this.tvLanguage = tvLanguage;
    this.tvWifi = tvWifi;
  }

  /**
   * Inflates fragment_setting and returns its binding; root may be null, in which case nothing is
   * attached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a fragment_setting layout.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return (FragmentSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_setting);
  }
}
