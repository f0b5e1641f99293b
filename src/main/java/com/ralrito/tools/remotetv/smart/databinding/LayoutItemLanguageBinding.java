/*
 * Gives typed access to the views of one row of layout_item_language: a picture, a radio button,
 * the row's RelativeLayout and a title. The static inflate builds a new row from that layout, and
 * bind wraps a row that is already inflated. Both pass the default binding component to
 * ViewDataBinding. A subclass such as LayoutItemLanguageBindingImpl hands the four views to the
 * protected constructor, which only stores them.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

public abstract class LayoutItemLanguageBinding extends ViewDataBinding {
  @NonNull public final ImageView imgAvatar;
  @NonNull public final RadioButton rbActive;
  @NonNull public final RelativeLayout relayLanguage;
  @NonNull public final TextView tvTitle;

  protected LayoutItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAvatar,
      RadioButton rbActive,
      RelativeLayout relayLanguage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.rbActive = rbActive;
    this.relayLanguage = relayLanguage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutItemLanguageBinding>inflateInternal(inflater, R.layout.layout_item_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View view) {
    // The cast holds only when the binding found for the view belongs to layout_item_language.
    return (LayoutItemLanguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_language);
  }
}
