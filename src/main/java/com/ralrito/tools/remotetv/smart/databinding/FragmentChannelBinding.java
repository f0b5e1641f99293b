/*
 * Declares the binding type for fragment_channel with a LinearLayout, a RecyclerView and a
 * TextView. The subclass the library picks assigns them once, and inflate and bind resolve that
 * subclass through the default binding component using this layout id.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.tools.remotetv.smart.R;

/** Binding for fragment_channel: the app list and the "no TV connected" prompt. */
public abstract class FragmentChannelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoDevice;

  @NonNull
  public final RecyclerView rclChannel;

  @NonNull
  public final TextView tvConnect;

  /**
   * Views arrive in field-name order; the subclass picks the slot each comes from, which is not
   * the layout order.
   */
  protected FragmentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoDevice, RecyclerView rclChannel, TextView tvConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoDevice = llNoDevice;
    this.rclChannel = rclChannel;
    this.tvConnect = tvConnect;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_channel; with attachToRoot false, a non-null root only supplies layout
    // parameters and the caller adds the view itself.
    return ViewDataBinding.<FragmentChannelBinding>inflateInternal(inflater, R.layout.fragment_channel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View view) {
    return (FragmentChannelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_channel);
  }
}
