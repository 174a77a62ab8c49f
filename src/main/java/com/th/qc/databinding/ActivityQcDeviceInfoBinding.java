/*
 * Gives typed access to the views of the activity_qc_device_info layout, which has a LinearLayout
 * root, a toolbar held as a nested binding, and many rows and text views. inflate builds the
 * layout and hands the root to bind; bind can also be called on an existing root. bind looks up
 * each view once, in declaration order, and passes all of them positionally to a private
 * constructor. The result is either a fully populated instance or a NullPointerException naming
 * the first view that was not found. Nothing is looked up again later, so the fields stay valid
 * only for the view tree they were bound from.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.qc.R;

/**
 * All fields are final and filled in a single constructor call, so an instance never holds a
 * partial set of views.
 */
public final class ActivityQcDeviceInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, which matches the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewVerTip;

  @NonNull
  public final ImageView ivRssiRefresh;

  /**
   * Nested binding over the view with ID layout_toolbar, converted in bind after that view is
   * found.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llOver;

  /**
   * A separate view from tvName: this one is bound from ID name and the other from ID tv_name.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlFirmwareVersion;

  @NonNull
  public final RelativeLayout rlPid;

  /**
   * A ConstraintLayout, unlike most rl* rows, which are RelativeLayouts. If a row's container type
   * changes in the layout, the field type and the matching local in bind must change with it.
   */
  @NonNull
  public final ConstraintLayout rlPing;

  @NonNull
  public final RelativeLayout rlRightname;

  @NonNull
  public final ConstraintLayout rlRssi;

  @NonNull
  public final RelativeLayout rlVirtualId;

  @NonNull
  public final RelativeLayout rlWifiSetting;

  @NonNull
  public final RelativeLayout rlWlanMac;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPid;

  @NonNull
  public final TextView tvPingTitle;

  @NonNull
  public final TextView tvPingValue;

  @NonNull
  public final TextView tvRssiTitle;

  @NonNull
  public final TextView tvRssiValue;

  @NonNull
  public final TextView tvVirtualId;

  @NonNull
  public final TextView tvVirtualIdLabel;

  @NonNull
  public final TextView tvWifiSetting;

  @NonNull
  public final TextView tvWifiState;

  @NonNull
  public final TextView tvWlanMac;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews here or at the call
   * in bind would still compile but wire fields to the wrong views.
   */
  private ActivityQcDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewVerTip,
      @NonNull ImageView ivRssiRefresh, @NonNull LayoutTitleBarBinding layoutToolbar,
      @NonNull LinearLayout llOver, @NonNull TextView name,
      @NonNull RelativeLayout rlFirmwareVersion, @NonNull RelativeLayout rlPid,
      @NonNull ConstraintLayout rlPing, @NonNull RelativeLayout rlRightname,
      @NonNull ConstraintLayout rlRssi, @NonNull RelativeLayout rlVirtualId,
      @NonNull RelativeLayout rlWifiSetting, @NonNull RelativeLayout rlWlanMac,
      @NonNull TextView tvDelete, @NonNull TextView tvFirmwareVersion, @NonNull TextView tvName,
      @NonNull TextView tvPid, @NonNull TextView tvPingTitle, @NonNull TextView tvPingValue,
      @NonNull TextView tvRssiTitle, @NonNull TextView tvRssiValue, @NonNull TextView tvVirtualId,
      @NonNull TextView tvVirtualIdLabel, @NonNull TextView tvWifiSetting,
      @NonNull TextView tvWifiState, @NonNull TextView tvWlanMac) {
    this.rootView = rootView;
    this.ivNewVerTip = ivNewVerTip;
    this.ivRssiRefresh = ivRssiRefresh;
    this.layoutToolbar = layoutToolbar;
    this.llOver = llOver;
    this.name = name;
    this.rlFirmwareVersion = rlFirmwareVersion;
    this.rlPid = rlPid;
    this.rlPing = rlPing;
    this.rlRightname = rlRightname;
    this.rlRssi = rlRssi;
    this.rlVirtualId = rlVirtualId;
    this.rlWifiSetting = rlWifiSetting;
    this.rlWlanMac = rlWlanMac;
    this.tvDelete = tvDelete;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvName = tvName;
    this.tvPid = tvPid;
    this.tvPingTitle = tvPingTitle;
    this.tvPingValue = tvPingValue;
    this.tvRssiTitle = tvRssiTitle;
    this.tvRssiValue = tvRssiValue;
    this.tvVirtualId = tvVirtualId;
    this.tvVirtualIdLabel = tvVirtualIdLabel;
    this.tvWifiSetting = tvWifiSetting;
    this.tvWifiState = tvWifiState;
    this.tvWlanMac = tvWlanMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_qc_device_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQcDeviceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor call; id then holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.iv_new_ver_tip;
      // The lookup result is cast to the local's declared type, so a view of a different class
      // under this ID throws a ClassCastException here instead of returning null.
      ImageView ivNewVerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVerTip == null) {
        break missingId;
      }

      id = R.id.iv_rssi_refresh;
      ImageView ivRssiRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRssiRefresh == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Looked up as a plain View because only its presence is checked here; its children are
      // reached through the nested binding made next.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested binding is never built over a missing
      // view.
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      id = R.id.ll_over;
      LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_firmware_version;
      RelativeLayout rlFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.rl_pid;
      RelativeLayout rlPid = ViewBindings.findChildViewById(rootView, id);
      if (rlPid == null) {
        break missingId;
      }

      id = R.id.rl_ping;
      // Declared as ConstraintLayout to match the layout; rl_rssi below is the only other row of
      // that type.
      ConstraintLayout rlPing = ViewBindings.findChildViewById(rootView, id);
      if (rlPing == null) {
        break missingId;
      }

      id = R.id.rl_rightname;
      RelativeLayout rlRightname = ViewBindings.findChildViewById(rootView, id);
      if (rlRightname == null) {
        break missingId;
      }

      id = R.id.rl_rssi;
      ConstraintLayout rlRssi = ViewBindings.findChildViewById(rootView, id);
      if (rlRssi == null) {
        break missingId;
      }

      id = R.id.rl_virtual_id;
      RelativeLayout rlVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (rlVirtualId == null) {
        break missingId;
      }

      id = R.id.rl_wifi_setting;
      RelativeLayout rlWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiSetting == null) {
        break missingId;
      }

      id = R.id.rl_wlan_mac;
      RelativeLayout rlWlanMac = ViewBindings.findChildViewById(rootView, id);
      if (rlWlanMac == null) {
        break missingId;
      }

      // The remaining lookups follow the field order. That order decides which ID the error
      // reports when more than one view is absent.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pid;
      TextView tvPid = ViewBindings.findChildViewById(rootView, id);
      if (tvPid == null) {
        break missingId;
      }

      id = R.id.tv_ping_title;
      TextView tvPingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPingTitle == null) {
        break missingId;
      }

      id = R.id.tv_ping_value;
      TextView tvPingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPingValue == null) {
        break missingId;
      }

      id = R.id.tv_rssi_title;
      TextView tvRssiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRssiTitle == null) {
        break missingId;
      }

      id = R.id.tv_rssi_value;
      TextView tvRssiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRssiValue == null) {
        break missingId;
      }

      id = R.id.tv_virtual_id;
      TextView tvVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualId == null) {
        break missingId;
      }

      id = R.id.tv_virtual_id_label;
      TextView tvVirtualIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_setting;
      TextView tvWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSetting == null) {
        break missingId;
      }

      id = R.id.tv_wifi_state;
      TextView tvWifiState = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiState == null) {
        break missingId;
      }

      id = R.id.tv_wlan_mac;
      TextView tvWlanMac = ViewBindings.findChildViewById(rootView, id);
      if (tvWlanMac == null) {
        break missingId;
      }

      // Root must be a LinearLayout, otherwise this cast throws. Argument order must match the
      // constructor's parameter list exactly.
      return new ActivityQcDeviceInfoBinding((LinearLayout) rootView, ivNewVerTip, ivRssiRefresh,
          binding_layoutToolbar, llOver, name, rlFirmwareVersion, rlPid, rlPing, rlRightname,
          rlRssi, rlVirtualId, rlWifiSetting, rlWlanMac, tvDelete, tvFirmwareVersion, tvName, tvPid,
          tvPingTitle, tvPingValue, tvRssiTitle, tvRssiValue, tvVirtualId, tvVirtualIdLabel,
          tvWifiSetting, tvWifiState, tvWlanMac);
    }
    // getResourceName gives the full package:type/name form, so the exception names the view that
    // was not found, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
