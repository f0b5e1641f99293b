/*
 * Gives typed access to the ten RelativeLayout keys, zero through nine, of the number pad layout,
 * whose root is a ConstraintLayout. The inflate methods create that layout and pass its root to
 * bind. bind finds every key under the root and fails on the first one that is absent, so any
 * instance it returns holds all ten.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrito.tools.remotetv.smart.R;

public final class LayoutNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rltEight;

  @NonNull
  public final RelativeLayout rltFive;

  @NonNull
  public final RelativeLayout rltFour;

  @NonNull
  public final RelativeLayout rltNine;

  @NonNull
  public final RelativeLayout rltOne;

  @NonNull
  public final RelativeLayout rltSeven;

  @NonNull
  public final RelativeLayout rltSix;

  @NonNull
  public final RelativeLayout rltThree;

  @NonNull
  public final RelativeLayout rltTwo;

  @NonNull
  public final RelativeLayout rltZero;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private LayoutNumberBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rltEight,
      @NonNull RelativeLayout rltFive, @NonNull RelativeLayout rltFour,
      @NonNull RelativeLayout rltNine, @NonNull RelativeLayout rltOne,
      @NonNull RelativeLayout rltSeven, @NonNull RelativeLayout rltSix,
      @NonNull RelativeLayout rltThree, @NonNull RelativeLayout rltTwo,
      @NonNull RelativeLayout rltZero) {
    this.rootView = rootView;
    this.rltEight = rltEight;
    this.rltFive = rltFive;
    this.rltFour = rltFour;
    this.rltNine = rltNine;
    this.rltOne = rltOne;
    this.rltSeven = rltSeven;
    this.rltSix = rltSix;
    this.rltThree = rltThree;
    this.rltTwo = rltTwo;
    this.rltZero = rltZero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so a given parent only supplies layout
    // parameters; the explicit addView below attaches it once.
    View root = inflater.inflate(R.layout.layout_number, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberBinding bind(@NonNull View rootView) {
    int id;
    // Keys are looked up in field order (eight, five, four, nine, one, seven, six, three, two,
    // zero), not numeric order, and id is updated before each lookup so a break leaves it on the
    // missing key. For example, if rlt_four and rlt_zero are both absent, eight and five are
    // found, the rlt_four lookup returns null, and the error names only rlt_four.
    missingId: {
      id = R.id.rlt_eight;
      RelativeLayout rltEight = ViewBindings.findChildViewById(rootView, id);
      if (rltEight == null) {
        break missingId;
      }

      id = R.id.rlt_five;
      RelativeLayout rltFive = ViewBindings.findChildViewById(rootView, id);
      if (rltFive == null) {
        break missingId;
      }

      id = R.id.rlt_four;
      RelativeLayout rltFour = ViewBindings.findChildViewById(rootView, id);
      if (rltFour == null) {
        break missingId;
      }

      id = R.id.rlt_nine;
      RelativeLayout rltNine = ViewBindings.findChildViewById(rootView, id);
      if (rltNine == null) {
        break missingId;
      }

      id = R.id.rlt_one;
      RelativeLayout rltOne = ViewBindings.findChildViewById(rootView, id);
      if (rltOne == null) {
        break missingId;
      }

      id = R.id.rlt_seven;
      RelativeLayout rltSeven = ViewBindings.findChildViewById(rootView, id);
      if (rltSeven == null) {
        break missingId;
      }

      id = R.id.rlt_six;
      RelativeLayout rltSix = ViewBindings.findChildViewById(rootView, id);
      if (rltSix == null) {
        break missingId;
      }

      id = R.id.rlt_three;
      RelativeLayout rltThree = ViewBindings.findChildViewById(rootView, id);
      if (rltThree == null) {
        break missingId;
      }

      id = R.id.rlt_two;
      RelativeLayout rltTwo = ViewBindings.findChildViewById(rootView, id);
      if (rltTwo == null) {
        break missingId;
      }

      id = R.id.rlt_zero;
      RelativeLayout rltZero = ViewBindings.findChildViewById(rootView, id);
      if (rltZero == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException even when all ten keys are found.
      return new LayoutNumberBinding((ConstraintLayout) rootView, rltEight, rltFive, rltFour,
          rltNine, rltOne, rltSeven, rltSix, rltThree, rltTwo, rltZero);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // key rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
