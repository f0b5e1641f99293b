/*
 * Holds typed references to 43 views of the fragment_remote_samsung layout: four LinearLayouts,
 * two ImageViews and thirty-seven TextViews. A subclass constructor hands every view in, each is
 * stored once in a public final field, and the static inflate and bind methods let the data
 * binding library build that subclass either from the layout resource or from a view tree that is
 * already inflated. With this many parameters, keeping the constructor order and the field types
 * in step with the layout is the main thing a change must preserve.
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

/** Binding for fragment_remote_samsung, written by hand in the shape of the generated ones. */
public abstract class FragmentRemoteSamsungBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once, in the constructor, and its declared type must match the
   * view the layout holds under the matching id, because the subclass has to cast to this type
   * before passing the view in.
   */
  @NonNull public final LinearLayout cslHome;
  @NonNull public final TextView ivChApp;
  @NonNull public final TextView ivChDown;
  @NonNull public final TextView ivChUp;
  @NonNull public final TextView ivHome;
  @NonNull public final ImageView ivLockOk;
  @NonNull public final ImageView ivLockPower;
  @NonNull public final TextView ivMouse;
  @NonNull public final LinearLayout ivPower;
  @NonNull public final TextView ivRecord;
  @NonNull public final TextView ivRm1;
  @NonNull public final TextView ivRm2;
  @NonNull public final TextView ivRm3;
  @NonNull public final TextView ivSource;
  @NonNull public final TextView ivVolDown;
  @NonNull public final TextView ivVolUp;
  /**
   * llExit, llInfo, llReturn and llTools are typed TextView, unlike llNumber and llRemoteOk; the
   * type follows the view class in the layout, not the prefix.
   */
  @NonNull public final TextView llExit;
  @NonNull public final TextView llInfo;
  @NonNull public final LinearLayout llNumber;
  @NonNull public final TextView llRemoteDown;
  @NonNull public final TextView llRemoteLeft;
  @NonNull public final LinearLayout llRemoteOk;
  @NonNull public final TextView llRemoteRight;
  @NonNull public final TextView llRemoteUp;
  @NonNull public final TextView llReturn;
  @NonNull public final TextView llTools;
  @NonNull public final TextView tvChList;
  @NonNull public final TextView tvEight;
  @NonNull public final TextView tvFive;
  @NonNull public final TextView tvFour;
  @NonNull public final TextView tvMenu;
  @NonNull public final TextView tvMute;
  @NonNull public final TextView tvNine;
  @NonNull public final TextView tvOne;
  /**
   * The four tvProgram fields are declared alphabetically by colour and are distinct views, each
   * passed separately to the constructor.
   */
  @NonNull public final TextView tvProgramBlue;
  @NonNull public final TextView tvProgramGreen;
  @NonNull public final TextView tvProgramRed;
  @NonNull public final TextView tvProgramYellow;
  @NonNull public final TextView tvSeven;
  @NonNull public final TextView tvSix;
  @NonNull public final TextView tvThree;
  @NonNull public final TextView tvTwo;
  @NonNull public final TextView tvZero;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout,
   * so a subclass must pass all 43 views in exactly this position; swapping two TextViews, for
   * example tvProgramRed and tvProgramYellow, would still compile and bind the wrong views.
   */
  protected FragmentRemoteSamsungBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cslHome, TextView ivChApp, TextView ivChDown, TextView ivChUp, TextView ivHome,
      ImageView ivLockOk, ImageView ivLockPower, TextView ivMouse, LinearLayout ivPower,
      TextView ivRecord, TextView ivRm1, TextView ivRm2, TextView ivRm3, TextView ivSource,
      TextView ivVolDown, TextView ivVolUp, TextView llExit, TextView llInfo, LinearLayout llNumber,
      TextView llRemoteDown, TextView llRemoteLeft, LinearLayout llRemoteOk, TextView llRemoteRight,
      TextView llRemoteUp, TextView llReturn, TextView llTools, TextView tvChList, TextView tvEight,
      TextView tvFive, TextView tvFour, TextView tvMenu, TextView tvMute, TextView tvNine,
      TextView tvOne, TextView tvProgramBlue, TextView tvProgramGreen, TextView tvProgramRed,
      TextView tvProgramYellow, TextView tvSeven, TextView tvSix, TextView tvThree, TextView tvTwo,
      TextView tvZero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslHome = cslHome;
    this.ivChApp = ivChApp;
    this.ivChDown = ivChDown;
    this.ivChUp = ivChUp;
    this.ivHome = ivHome;
    this.ivLockOk = ivLockOk;
    this.ivLockPower = ivLockPower;
    this.ivMouse = ivMouse;
    this.ivPower = ivPower;
    this.ivRecord = ivRecord;
    this.ivRm1 = ivRm1;
    this.ivRm2 = ivRm2;
    this.ivRm3 = ivRm3;
    this.ivSource = ivSource;
    this.ivVolDown = ivVolDown;
    this.ivVolUp = ivVolUp;
    this.llExit = llExit;
    this.llInfo = llInfo;
    this.llNumber = llNumber;
    this.llRemoteDown = llRemoteDown;
    this.llRemoteLeft = llRemoteLeft;
    this.llRemoteOk = llRemoteOk;
    this.llRemoteRight = llRemoteRight;
    this.llRemoteUp = llRemoteUp;
    this.llReturn = llReturn;
    this.llTools = llTools;
    this.tvChList = tvChList;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvMenu = tvMenu;
    this.tvMute = tvMute;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvProgramBlue = tvProgramBlue;
    this.tvProgramGreen = tvProgramGreen;
    this.tvProgramRed = tvProgramRed;
    this.tvProgramYellow = tvProgramYellow;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  @NonNull
  public static FragmentRemoteSamsungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal attaches the result to root only when attachToRoot is true and returns the
    // binding built for the new tree.
    return ViewDataBinding.<FragmentRemoteSamsungBinding>inflateInternal(inflater, R.layout.fragment_remote_samsung,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoteSamsungBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build for the view; the cast assumes
    // that class extends this one.
    return (FragmentRemoteSamsungBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_remote_samsung);
  }
}
