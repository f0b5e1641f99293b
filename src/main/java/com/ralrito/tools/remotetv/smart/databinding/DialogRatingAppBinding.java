/*
 * Declares the binding type for dialog_rating_app with seven views: four text views, an EditText,
 * an ImageView and a RatingBar. The subclass selected by the library fills them once, and inflate
 * and bind find that subclass by this layout id through the default binding component.
 */
package com.ralrito.tools.remotetv.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.R;

public abstract class DialogRatingAppBinding extends ViewDataBinding {
  @NonNull public final TextView btnLater;
  @NonNull public final TextView btnRate;
  @NonNull public final EditText editFeedback;
  @NonNull public final ImageView imgIcon;
  @NonNull public final RatingBar rtb;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order; the subclass maps each to the slot its id
   * occupies, which differs from this order.
   */
  protected DialogRatingAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLater,
      TextView btnRate,
      EditText editFeedback,
      ImageView imgIcon,
      RatingBar rtb,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.editFeedback = editFeedback;
    this.imgIcon = imgIcon;
    this.rtb = rtb;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_rating_app and returns its binding; attachToRoot true adds the new view to
    // root, false uses root only for layout parameters.
    return ViewDataBinding.<DialogRatingAppBinding>inflateInternal(inflater, R.layout.dialog_rating_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRatingAppBinding bind(@NonNull View view) {
    return (DialogRatingAppBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rating_app);
  }
}
