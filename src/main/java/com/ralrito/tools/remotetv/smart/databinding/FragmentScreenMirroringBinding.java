/*
 * Declares the typed view holder for fragment_screen_mirroring, which exposes one button view. A
 * binding can come from inflating the layout fresh or from attaching to a view already inflated
 * from it. Both paths use the default DataBindingComponent, and a concrete subclass supplies the
 * button from the views it has mapped.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

/** Binding for fragment_screen_mirroring, written by hand in the shape of the generated ones. */
public abstract class FragmentScreenMirroringBinding extends ViewDataBinding {
  @NonNull public final TextView btnStartScreenMirroring;

  /**
   * Subclasses pass the view they found for btn_start_screen_mirroring; _localFieldCount is the
   * number of observed fields handed to ViewDataBinding.
   */
  protected FragmentScreenMirroringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartScreenMirroring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartScreenMirroring = btnStartScreenMirroring;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static FragmentScreenMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentScreenMirroringBinding>inflateInternal(inflater, R.layout.fragment_screen_mirroring,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view was inflated from fragment_screen_mirroring.
   */
  @NonNull
  public static FragmentScreenMirroringBinding bind(@NonNull View view) {
    return (FragmentScreenMirroringBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_screen_mirroring);
  }
}
