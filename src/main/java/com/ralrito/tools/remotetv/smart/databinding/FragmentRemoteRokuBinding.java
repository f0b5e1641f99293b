/*
 * Holds typed references to 29 views of the fragment_remote_roku layout: four LinearLayouts, two
 * ImageViews and twenty-three TextViews. A subclass constructor hands every view in, each is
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

/** Binding for fragment_remote_roku, written by hand in the shape of the generated ones. */
public abstract class FragmentRemoteRokuBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once, in the constructor, and its declared type must match the
   * view the layout holds under the matching id, because the subclass casts to this type before
   * passing the view in.
   */
  @NonNull public final LinearLayout cslHome;
  @NonNull public final TextView ivBack;
  @NonNull public final TextView ivChDown;
  @NonNull public final TextView ivChUp;
  @NonNull public final TextView ivExit;
  @NonNull public final TextView ivFastForward;
  @NonNull public final TextView ivFastRewind;
  @NonNull public final TextView ivGuide;
  @NonNull public final TextView ivHome;
  /**
   * The two ImageView fields sit among TextViews; changing a view's class in the layout means
   * changing its type here and the cast in the subclass together.
   */
  @NonNull public final ImageView ivLockOk;
  @NonNull public final ImageView ivLockPower;
  @NonNull public final TextView ivMouse;
  @NonNull public final TextView ivMute;
  @NonNull public final TextView ivPlayPause;
  @NonNull public final LinearLayout ivPower;
  @NonNull public final TextView ivRecord;
  @NonNull public final TextView ivRm1;
  @NonNull public final TextView ivRm2;
  @NonNull public final TextView ivRm3;
  @NonNull public final TextView ivSearch;
  @NonNull public final TextView ivSource;
  @NonNull public final TextView ivVolDown;
  @NonNull public final TextView ivVolUp;
  @NonNull public final LinearLayout llNumber;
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
  protected FragmentRemoteRokuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cslHome, TextView ivBack, TextView ivChDown, TextView ivChUp, TextView ivExit,
      TextView ivFastForward, TextView ivFastRewind, TextView ivGuide, TextView ivHome,
      ImageView ivLockOk, ImageView ivLockPower, TextView ivMouse, TextView ivMute,
      TextView ivPlayPause, LinearLayout ivPower, TextView ivRecord, TextView ivRm1, TextView ivRm2,
      TextView ivRm3, TextView ivSearch, TextView ivSource, TextView ivVolDown, TextView ivVolUp,
      LinearLayout llNumber, TextView llRemoteDown, TextView llRemoteLeft, LinearLayout llRemoteOk,
      TextView llRemoteRight, TextView llRemoteUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslHome = cslHome;
    this.ivBack = ivBack;
    this.ivChDown = ivChDown;
    this.ivChUp = ivChUp;
    this.ivExit = ivExit;
    this.ivFastForward = ivFastForward;
    this.ivFastRewind = ivFastRewind;
    this.ivGuide = ivGuide;
    this.ivHome = ivHome;
    this.ivLockOk = ivLockOk;
    this.ivLockPower = ivLockPower;
    this.ivMouse = ivMouse;
    this.ivMute = ivMute;
    this.ivPlayPause = ivPlayPause;
    this.ivPower = ivPower;
    this.ivRecord = ivRecord;
    this.ivRm1 = ivRm1;
    this.ivRm2 = ivRm2;
    this.ivRm3 = ivRm3;
    this.ivSearch = ivSearch;
    this.ivSource = ivSource;
    this.ivVolDown = ivVolDown;
    this.ivVolUp = ivVolUp;
    this.llNumber = llNumber;
    this.llRemoteDown = llRemoteDown;
    this.llRemoteLeft = llRemoteLeft;
    this.llRemoteOk = llRemoteOk;
    this.llRemoteRight = llRemoteRight;
    this.llRemoteUp = llRemoteUp;
  }

  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal attaches the result to root only when attachToRoot is true and returns the
    // binding built for the new tree.
    return ViewDataBinding.<FragmentRemoteRokuBinding>inflateInternal(inflater, R.layout.fragment_remote_roku,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteRokuBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build for the view; the cast assumes
    // that class extends this one.
    return (FragmentRemoteRokuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_remote_roku);
  }
}
