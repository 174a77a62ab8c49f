/*
 * Gives typed access to the views of the activity_qc layout, so callers can use them without
 * repeated lookups. A caller gets an instance in one of two ways: call inflate, which builds the
 * layout and passes the new root to bind, or call bind on a root that is already inflated. bind
 * resolves every view once, in a fixed order. It either returns an instance with every public
 * field filled or throws, so no field is ever null afterwards. The title bar is held as its own
 * nested binding, not as a plain view.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.widget.ConnectStateImageView;
import com.th.common.widget.DeviceStateMask;
import com.th.common.widget.MainTab;
import com.th.qc.R;

/**
 * Every reference is final and set once by the private constructor, so instances only come from
 * bind, directly or through inflate.
 */
public final class ActivityQcBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConnectStateImageView ivBleConnectState;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final ConnectStateImageView ivWifiConnectState;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final DeviceStateMask maskDeviceState;

  @NonNull
  public final MainTab tabLayout;

  /**
   * Nested binding whose root is the view with ID title_layout; its children are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final LayoutTitleBarBinding titleLayout;

  @NonNull
  public final TextView tvDeviceName;

  private ActivityQcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConnectStateImageView ivBleConnectState, @NonNull ImageView ivSwitch,
      @NonNull AppCompatImageView ivTopBg, @NonNull ConnectStateImageView ivWifiConnectState,
      @NonNull FrameLayout mainFragment, @NonNull DeviceStateMask maskDeviceState,
      @NonNull MainTab tabLayout, @NonNull LayoutTitleBarBinding titleLayout,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBleConnectState = ivBleConnectState;
    this.ivSwitch = ivSwitch;
    this.ivTopBg = ivTopBg;
    this.ivWifiConnectState = ivWifiConnectState;
    this.mainFragment = mainFragment;
    this.maskDeviceState = maskDeviceState;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root and not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_qc, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQcBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the return and reaches the error path. By then, id
    // still holds the ID of the lookup that failed.
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one in this
      // order is reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_ble_connect_state;
      ConnectStateImageView ivBleConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConnectState == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_wifi_connect_state;
      ConnectStateImageView ivWifiConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiConnectState == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.mask_device_state;
      DeviceStateMask maskDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (maskDeviceState == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MainTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included view in its own binding so its inner views are resolved here as well.
      LayoutTitleBarBinding binding_titleLayout = LayoutTitleBarBinding.bind(titleLayout);

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityQcBinding((ConstraintLayout) rootView, imageView, ivBleConnectState,
          ivSwitch, ivTopBg, ivWifiConnectState, mainFragment, maskDeviceState, tabLayout,
          binding_titleLayout, tvDeviceName);
    }
    // Turns the numeric ID into its package:type/name resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
