/*
 * Holds typed references to 35 views of the fragment_remote_other layout: four LinearLayouts, two
 * ImageViews and twenty-nine TextViews. A subclass constructor hands every view in, each is stored
 * once in a public final field, and the static inflate and bind methods let the data binding
 * library build that subclass from the layout resource or from a tree that is already inflated.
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

/** Binding for fragment_remote_other, written by hand in the shape of the generated ones. */
public abstract class FragmentRemoteOtherBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once, in the constructor, and its declared type must match the
   * view the layout holds under the matching id, because the subclass casts to this type before
   * passing the view in.
   */
  @NonNull public final LinearLayout cslHome;
  @NonNull public final TextView ivChDown;
  @NonNull public final TextView ivChUp;
  @NonNull public final TextView ivEnter;
  @NonNull public final TextView ivHome;
  @NonNull public final TextView ivKeyboard;
  @NonNull public final ImageView ivLockOk;
  @NonNull public final ImageView ivLockPower;
  @NonNull public final TextView ivMouse;
  @NonNull public final TextView ivMute;
  @NonNull public final TextView ivPlayPause;
  @NonNull public final LinearLayout ivPower;
  @NonNull public final TextView ivRemoteChannelList;
  @NonNull public final TextView ivRemoteProgramList;
  @NonNull public final TextView ivRm1;
  @NonNull public final TextView ivRm2;
  @NonNull public final TextView ivRm3;
  @NonNull public final TextView ivVolDown;
  @NonNull public final TextView ivVolUp;
  @NonNull public final LinearLayout llNumber;
  @NonNull public final TextView llRemoteDown;
  @NonNull public final TextView llRemoteLeft;
  @NonNull public final LinearLayout llRemoteOk;
  @NonNull public final TextView llRemoteRight;
  @NonNull public final TextView llRemoteUp;
  /**
   * The tv fields are declared alphabetically by spelled name, so eight comes first and zero last;
   * match them by name, not by position.
   */
  @NonNull public final TextView tvEight;
  @NonNull public final TextView tvFive;
  @NonNull public final TextView tvFour;
  @NonNull public final TextView tvNine;
  @NonNull public final TextView tvOne;
  @NonNull public final TextView tvSeven;
  @NonNull public final TextView tvSix;
  @NonNull public final TextView tvThree;
  @NonNull public final TextView tvTwo;
  @NonNull public final TextView tvZero;

  /**
   * Parameters follow the fields' alphabetical order rather than layout order, 35 views in all; a
   * subclass must pass each one in exactly this position, since swapping two TextViews such as
   * tvOne and tvTwo would still compile and bind the wrong views.
   */
  protected FragmentRemoteOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cslHome, TextView ivChDown, TextView ivChUp, TextView ivEnter, TextView ivHome,
      TextView ivKeyboard, ImageView ivLockOk, ImageView ivLockPower, TextView ivMouse,
      TextView ivMute, TextView ivPlayPause, LinearLayout ivPower, TextView ivRemoteChannelList,
      TextView ivRemoteProgramList, TextView ivRm1, TextView ivRm2, TextView ivRm3,
      TextView ivVolDown, TextView ivVolUp, LinearLayout llNumber, TextView llRemoteDown,
      TextView llRemoteLeft, LinearLayout llRemoteOk, TextView llRemoteRight, TextView llRemoteUp,
      TextView tvEight, TextView tvFive, TextView tvFour, TextView tvNine, TextView tvOne,
      TextView tvSeven, TextView tvSix, TextView tvThree, TextView tvTwo, TextView tvZero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslHome = cslHome;
    this.ivChDown = ivChDown;
    this.ivChUp = ivChUp;
    this.ivEnter = ivEnter;
    this.ivHome = ivHome;
    this.ivKeyboard = ivKeyboard;
    this.ivLockOk = ivLockOk;
    this.ivLockPower = ivLockPower;
    this.ivMouse = ivMouse;
    this.ivMute = ivMute;
    this.ivPlayPause = ivPlayPause;
    this.ivPower = ivPower;
    this.ivRemoteChannelList = ivRemoteChannelList;
    this.ivRemoteProgramList = ivRemoteProgramList;
    this.ivRm1 = ivRm1;
    this.ivRm2 = ivRm2;
    this.ivRm3 = ivRm3;
    this.ivVolDown = ivVolDown;
    this.ivVolUp = ivVolUp;
    this.llNumber = llNumber;
    this.llRemoteDown = llRemoteDown;
    this.llRemoteLeft = llRemoteLeft;
    this.llRemoteOk = llRemoteOk;
    this.llRemoteRight = llRemoteRight;
    this.llRemoteUp = llRemoteUp;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  @NonNull
  public static FragmentRemoteOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal attaches the result to root only when attachToRoot is true and returns the
    // binding built for the new tree.
    return ViewDataBinding.<FragmentRemoteOtherBinding>inflateInternal(inflater, R.layout.fragment_remote_other,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteOtherBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build for the view; the cast assumes
    // that class extends this one.
    return (FragmentRemoteOtherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_remote_other);
  }
}
