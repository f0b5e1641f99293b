/*
 * Holds typed references to 23 views of the fragment_remote_fire_tv layout: three LinearLayouts,
 * two ImageViews and eighteen TextViews. A subclass constructor hands every view in, each is
 * stored once in a public final field, and the static inflate and bind methods let the data
 * binding library build that subclass either from the layout resource or from a view tree that is
 * already inflated.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

/** Binding for fragment_remote_fire_tv, written by hand in the shape of the generated ones. */
public abstract class FragmentRemoteFireTvBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once, in the constructor, and its declared type must match the
   * view the layout holds under the matching id, because the subclass casts to this type before
   * passing the view in.
   */
  @NonNull public final LinearLayout cslHome;
  @NonNull public final TextView ivChDown;
  @NonNull public final TextView ivChUp;
  @NonNull public final TextView ivGuide;
  @NonNull public final TextView ivHome;
  @NonNull public final TextView ivInputChanel;
  /**
   * The two ImageView fields sit among TextViews; changing a view's class in the layout means
   * changing its type here and the cast in the subclass together.
   */
  @NonNull public final ImageView ivLockOk;
  @NonNull public final ImageView ivLockPower;
  @NonNull public final TextView ivMouse;
  @NonNull public final TextView ivNext;
  @NonNull public final TextView ivPlayPause;
  @NonNull public final LinearLayout ivPower;
  @NonNull public final TextView ivRemoteChanel;
  @NonNull public final TextView ivRewind;
  @NonNull public final TextView ivRm1;
  @NonNull public final TextView ivRm2;
  @NonNull public final TextView ivVolDown;
  @NonNull public final TextView ivVolUp;
  @NonNull public final TextView llRemoteDown;
  @NonNull public final TextView llRemoteLeft;
  @NonNull public final LinearLayout llRemoteOk;
  @NonNull public final TextView llRemoteRight;
  @NonNull public final TextView llRemoteUp;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout,
   * so a subclass must pass each view in exactly this position; swapping two TextViews would still
   * compile and bind the wrong views.
   */
  protected FragmentRemoteFireTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cslHome, TextView ivChDown, TextView ivChUp, TextView ivGuide, TextView ivHome,
      TextView ivInputChanel, ImageView ivLockOk, ImageView ivLockPower, TextView ivMouse,
      TextView ivNext, TextView ivPlayPause, LinearLayout ivPower, TextView ivRemoteChanel,
      TextView ivRewind, TextView ivRm1, TextView ivRm2, TextView ivVolDown, TextView ivVolUp,
      TextView llRemoteDown, TextView llRemoteLeft, LinearLayout llRemoteOk, TextView llRemoteRight,
      TextView llRemoteUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslHome = cslHome;
    this.ivChDown = ivChDown;
    this.ivChUp = ivChUp;
    this.ivGuide = ivGuide;
    this.ivHome = ivHome;
    this.ivInputChanel = ivInputChanel;
    this.ivLockOk = ivLockOk;
    this.ivLockPower = ivLockPower;
    this.ivMouse = ivMouse;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPower = ivPower;
    this.ivRemoteChanel = ivRemoteChanel;
    this.ivRewind = ivRewind;
    this.ivRm1 = ivRm1;
    this.ivRm2 = ivRm2;
    this.ivVolDown = ivVolDown;
    this.ivVolUp = ivVolUp;
    this.llRemoteDown = llRemoteDown;
    this.llRemoteLeft = llRemoteLeft;
    this.llRemoteOk = llRemoteOk;
    this.llRemoteRight = llRemoteRight;
    this.llRemoteUp = llRemoteUp;
  }

  @NonNull
  public static FragmentRemoteFireTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal attaches the result to root only when attachToRoot is true and returns the
    // binding built for the new tree.
    return ViewDataBinding.<FragmentRemoteFireTvBinding>inflateInternal(inflater, R.layout.fragment_remote_fire_tv,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteFireTvBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build for the view; the cast assumes
    // that class extends this one.
    return (FragmentRemoteFireTvBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_remote_fire_tv);
  }
}
