/*
 * Holds typed references to the views of the activity_equipmentmanag layout, so callers reach them
 * without repeated lookups. inflate creates the layout and hands the new root to bind; bind can
 * also be called on a view inflated elsewhere. bind looks up every child by id in a fixed order
 * and fails on the first one missing, so a finished instance always has every field set. The
 * toolbar entry is wrapped in its own LayoutTitleBarBinding, and the root must be a LinearLayout.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.hc.R;

public final class ActivityEquipmentmanagBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot so the caller can attach it, for example via
   * setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAudio;

  @NonNull
  public final ImageView ivNewVerTip;

  /**
   * Not a raw view: bind wraps the included toolbar layout in its own binding, so its children are
   * reached through that object.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llOver;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlFirmwareVersion;

  @NonNull
  public final RelativeLayout rlLightnum;

  @NonNull
  public final RelativeLayout rlPid;

  @NonNull
  public final RelativeLayout rlRightname;

  @NonNull
  public final RelativeLayout rlStartNumber;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPid;

  @NonNull
  public final TextView tvStartNumber;

  private ActivityEquipmentmanagBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAudio,
      @NonNull ImageView ivNewVerTip, @NonNull LayoutTitleBarBinding layoutToolbar,
      @NonNull LinearLayout llOver, @NonNull TextView name, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlFirmwareVersion, @NonNull RelativeLayout rlLightnum,
      @NonNull RelativeLayout rlPid, @NonNull RelativeLayout rlRightname,
      @NonNull RelativeLayout rlStartNumber, @NonNull TextView tvDelete,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvPid, @NonNull TextView tvStartNumber) {
    this.rootView = rootView;
    this.cbAudio = cbAudio;
    this.ivNewVerTip = ivNewVerTip;
    this.layoutToolbar = layoutToolbar;
    this.llOver = llOver;
    this.name = name;
    this.rlAudio = rlAudio;
    this.rlFirmwareVersion = rlFirmwareVersion;
    this.rlLightnum = rlLightnum;
    this.rlPid = rlPid;
    this.rlRightname = rlRightname;
    this.rlStartNumber = rlStartNumber;
    this.tvDelete = tvDelete;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPid = tvPid;
    this.tvStartNumber = tvStartNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root's layout attributes are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityEquipmentmanagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentmanagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. With attach set to true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the root, so
    // the view is added by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_equipmentmanag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentmanagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each step assigns id before looking up the view, so the value left in id on a break names
    // exactly the view that was missing. The search covers the descendants of rootView, not
    // rootView itself.
    missingId: {
      id = R.id.cb_audio;
      CheckBox cbAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbAudio == null) {
        break missingId;
      }

      id = R.id.iv_new_ver_tip;
      ImageView ivNewVerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVerTip == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The found view is handed to LayoutTitleBarBinding.bind, so the toolbar's inner views are
      // resolved there, not in this block.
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

      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_firmware_version;
      RelativeLayout rlFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.rl_lightnum;
      RelativeLayout rlLightnum = ViewBindings.findChildViewById(rootView, id);
      if (rlLightnum == null) {
        break missingId;
      }

      id = R.id.rl_pid;
      RelativeLayout rlPid = ViewBindings.findChildViewById(rootView, id);
      if (rlPid == null) {
        break missingId;
      }

      id = R.id.rl_rightname;
      RelativeLayout rlRightname = ViewBindings.findChildViewById(rootView, id);
      if (rlRightname == null) {
        break missingId;
      }

      id = R.id.rl_start_number;
      RelativeLayout rlStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlStartNumber == null) {
        break missingId;
      }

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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pid;
      TextView tvPid = ViewBindings.findChildViewById(rootView, id);
      if (tvPid == null) {
        break missingId;
      }

      id = R.id.tv_start_number;
      TextView tvStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityEquipmentmanagBinding((LinearLayout) rootView, cbAudio, ivNewVerTip,
          binding_layoutToolbar, llOver, name, rlAudio, rlFirmwareVersion, rlLightnum, rlPid,
          rlRightname, rlStartNumber, tvDelete, tvFirmwareVersion, tvName, tvNumber, tvPid,
          tvStartNumber);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view, for example ending in id/tv_pid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
