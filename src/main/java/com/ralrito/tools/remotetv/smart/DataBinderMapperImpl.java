/*
 * Resolves a layout resource id and a root view into the matching binding object for data binding
 * layouts. A static table, filled once when the class loads, keeps two lookups per layout: id to
 * constructor reference, and root tag to id. getDataBinder checks that the root's tag agrees with
 * the requested id before building. getLayoutId turns a tag back into an id, and the remaining
 * overrides name variables and report the base adapters mapper this one depends on.
 */
package com.ralrito.tools.remotetv.smart;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrito.tools.remotetv.smart.databinding.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Written by hand in place of the data binding compiler's output: maps each data binding layout
 * (root tagged "layout/NAME_0") to its BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds a binding over an inflated root; each entry is a BindingImpl constructor reference
   * taking the component and the root.
   */
  private interface Maker {
    ViewDataBinding make(DataBindingComponent component, View root);
  }

  private static final SparseArray<Maker> MAKERS = new SparseArray<>();
  private static final HashMap<String, Integer> TAGS = new HashMap<>();

  /**
   * Registers one layout in both tables. For example, add("activity_main", R.layout.activity_main,
   * ...) stores the maker under that id and maps the tag "layout/activity_main_0" to the same id.
   * A repeated name or id overwrites the earlier entry.
   */
  private static void add(String name, int layoutId, Maker maker) {
    MAKERS.put(layoutId, maker);
    TAGS.put("layout/" + name + "_0", layoutId);
  }

  static {
    add("activity_guide", R.layout.activity_guide, ActivityGuideBindingImpl::new);
    add("activity_iap", R.layout.activity_iap, ActivityIapBindingImpl::new);
    add("activity_language", R.layout.activity_language, ActivityLanguageBindingImpl::new);
    add("activity_main", R.layout.activity_main, ActivityMainBindingImpl::new);
    add("activity_on_boarding", R.layout.activity_on_boarding, ActivityOnBoardingBindingImpl::new);
    add("activity_search_device", R.layout.activity_search_device, ActivitySearchDeviceBindingImpl::new);
    add("activity_splash", R.layout.activity_splash, ActivitySplashBindingImpl::new);
    add("dialog_connect_fire_tv", R.layout.dialog_connect_fire_tv, DialogConnectFireTvBindingImpl::new);
    add("dialog_disconnect_tv", R.layout.dialog_disconnect_tv, DialogDisconnectTvBindingImpl::new);
    add("dialog_keyboard", R.layout.dialog_keyboard, DialogKeyboardBindingImpl::new);
    add("dialog_pairing_alert", R.layout.dialog_pairing_alert, DialogPairingAlertBindingImpl::new);
    add("dialog_pin_code", R.layout.dialog_pin_code, DialogPinCodeBindingImpl::new);
    add("dialog_rating_app", R.layout.dialog_rating_app, DialogRatingAppBindingImpl::new);
    add("dialog_reward", R.layout.dialog_reward, DialogRewardBindingImpl::new);
    add("dialog_sub_success", R.layout.dialog_sub_success, DialogSubSuccessBindingImpl::new);
    add("fragment_cast", R.layout.fragment_cast, FragmentCastBindingImpl::new);
    add("fragment_channel", R.layout.fragment_channel, FragmentChannelBindingImpl::new);
    add("fragment_remote", R.layout.fragment_remote, FragmentRemoteBindingImpl::new);
    add("fragment_remote_fire_tv", R.layout.fragment_remote_fire_tv, FragmentRemoteFireTvBindingImpl::new);
    add("fragment_remote_other", R.layout.fragment_remote_other, FragmentRemoteOtherBindingImpl::new);
    add("fragment_remote_roku", R.layout.fragment_remote_roku, FragmentRemoteRokuBindingImpl::new);
    add("fragment_remote_samsung", R.layout.fragment_remote_samsung, FragmentRemoteSamsungBindingImpl::new);
    add("fragment_screen_mirroring", R.layout.fragment_screen_mirroring, FragmentScreenMirroringBindingImpl::new);
    add("fragment_setting", R.layout.fragment_setting, FragmentSettingBindingImpl::new);
    add("item_guide", R.layout.item_guide, ItemGuideBindingImpl::new);
    add("items_on_boarding", R.layout.items_on_boarding, ItemsOnBoardingBindingImpl::new);
    add("layout_item_channel", R.layout.layout_item_channel, LayoutItemChannelBindingImpl::new);
    add("layout_item_device", R.layout.layout_item_device, LayoutItemDeviceBindingImpl::new);
    add("layout_item_language", R.layout.layout_item_language, LayoutItemLanguageBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never registered yields null here instead of an exception.
    Maker maker = MAKERS.get(layoutId);
    if (maker == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // TAGS.get returns null for an unknown tag and equals(null) is false, so both an unknown tag
    // and one naming another layout end here; a root tagged "layout/activity_splash_0" requested
    // as R.layout.activity_main is rejected.
    if (!Integer.valueOf(layoutId).equals(TAGS.get(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return maker.make(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts get no binding from this mapper; it always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unregistered tag gives 0, which is never a valid resource id.
    Integer id = tag == null ? null : TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only _all, model and viewModel have names here; any other id maps to null.
    return id == BR._all ? "_all" : id == BR.model ? "model" : id == BR.viewModel ? "viewModel" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Exposes the library's base adapters mapper so a merged mapper can register it alongside this
    // one.
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
