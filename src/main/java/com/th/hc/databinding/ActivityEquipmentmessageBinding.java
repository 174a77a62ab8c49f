/*
 * Holds typed references to the views of the activity_equipmentmessage layout, including the
 * ConnectStateImageView and HCMainTab widgets from com.th.common.widget. inflate creates the
 * layout and passes its root to bind, which resolves each child by id in order and throws on the
 * first missing one. The root is exposed twice, as rootView and as layout_2. The toolbar is
 * wrapped in its own LayoutTitleBarBinding.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.widget.ConnectStateImageView;
import com.th.common.widget.HCMainTab;
import com.th.hc.R;

public final class ActivityEquipmentmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConnectStateImageView ivBleConnectState;

  @NonNull
  public final ImageView ivOpenclose;

  /**
   * The same object as rootView: bind takes it from a cast of the root, not from a lookup, so
   * changes to one affect the other.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llCloselight;

  @NonNull
  public final LinearLayout llGone;

  @NonNull
  public final LinearLayout llOpenlight;

  @NonNull
  public final LinearLayout llReconnection;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final HCMainTab tabLayout;

  @NonNull
  public final TextView tvBluname;

  /**
   * The constructor is private; instances come only from bind, which passes only non-null
   * arguments.
   */
  private ActivityEquipmentmessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConnectStateImageView ivBleConnectState, @NonNull ImageView ivOpenclose,
      @NonNull LinearLayout layout2, @NonNull LayoutTitleBarBinding layoutToolbar,
      @NonNull LinearLayout llCloselight, @NonNull LinearLayout llGone,
      @NonNull LinearLayout llOpenlight, @NonNull LinearLayout llReconnection,
      @NonNull LinearLayout llTabContainer, @NonNull FrameLayout mainFragment,
      @NonNull NestedScrollView scroll, @NonNull HCMainTab tabLayout, @NonNull TextView tvBluname) {
    this.rootView = rootView;
    this.ivBleConnectState = ivBleConnectState;
    this.ivOpenclose = ivOpenclose;
    this.layout_2 = layout2;
    this.layoutToolbar = layoutToolbar;
    this.llCloselight = llCloselight;
    this.llGone = llGone;
    this.llOpenlight = llOpenlight;
    this.llReconnection = llReconnection;
    this.llTabContainer = llTabContainer;
    this.mainFragment = mainFragment;
    this.scroll = scroll;
    this.tabLayout = tabLayout;
    this.tvBluname = tvBluname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the returned view is the new root rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_equipmentmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentmessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is set before every lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.iv_ble_connect_state;
      ConnectStateImageView ivBleConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConnectState == null) {
        break missingId;
      }

      id = R.id.iv_openclose;
      ImageView ivOpenclose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenclose == null) {
        break missingId;
      }

      // layout_2 refers to the root, which findChildViewById would not return because it searches
      // only below the root, so the root is taken by cast instead. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar's own inner views are resolved by LayoutTitleBarBinding.bind, not by this
      // block.
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      id = R.id.ll_closelight;
      LinearLayout llCloselight = ViewBindings.findChildViewById(rootView, id);
      if (llCloselight == null) {
        break missingId;
      }

      id = R.id.ll_gone;
      LinearLayout llGone = ViewBindings.findChildViewById(rootView, id);
      if (llGone == null) {
        break missingId;
      }

      id = R.id.ll_openlight;
      LinearLayout llOpenlight = ViewBindings.findChildViewById(rootView, id);
      if (llOpenlight == null) {
        break missingId;
      }

      id = R.id.ll_reconnection;
      LinearLayout llReconnection = ViewBindings.findChildViewById(rootView, id);
      if (llReconnection == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to HCMainTab by inference; a view with
      // this id of another type throws ClassCastException here.
      id = R.id.tabLayout;
      HCMainTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bluname;
      TextView tvBluname = ViewBindings.findChildViewById(rootView, id);
      if (tvBluname == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeeded, so every field of the result is non-null.
      return new ActivityEquipmentmessageBinding((LinearLayout) rootView, ivBleConnectState,
          ivOpenclose, layout2, binding_layoutToolbar, llCloselight, llGone, llOpenlight,
          llReconnection, llTabContainer, mainFragment, scroll, tabLayout, tvBluname);
    }
    // The resource name gives the package, type and entry name of the id, so the exception text
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
