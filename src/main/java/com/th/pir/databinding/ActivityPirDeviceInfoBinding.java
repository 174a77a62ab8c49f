/*
 * Gives typed access to the views of the activity_pir_device_info layout, including the
 * layout_toolbar include, which is wrapped in its own LayoutTitleBarBinding. inflate creates the
 * tree and passes the root to bind; bind resolves twelve children one after another and builds an
 * instance only when all are found. The fields are final and set once in the private constructor,
 * so an instance always refers to one complete tree.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.pir.R;

public final class ActivityPirDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewVerTip;

  /**
   * Holds the nested binding, not the raw view; the include's own view is layoutToolbar.getRoot().
   */
  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llOver;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlFirmwareVersion;

  @NonNull
  public final RelativeLayout rlPid;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlRightname;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPid;

  private ActivityPirDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewVerTip, @NonNull LayoutTitleBarBinding layoutToolbar,
      @NonNull LinearLayout llOver, @NonNull TextView name,
      @NonNull RelativeLayout rlFirmwareVersion, @NonNull RelativeLayout rlPid,
      @NonNull RelativeLayout rlReset, @NonNull RelativeLayout rlRightname,
      @NonNull TextView tvDelete, @NonNull TextView tvFirmwareVersion, @NonNull TextView tvName,
      @NonNull TextView tvPid) {
    this.rootView = rootView;
    this.ivNewVerTip = ivNewVerTip;
    this.layoutToolbar = layoutToolbar;
    this.llOver = llOver;
    this.name = name;
    this.rlFirmwareVersion = rlFirmwareVersion;
    this.rlPid = rlPid;
    this.rlReset = rlReset;
    this.rlRightname = rlRightname;
    this.tvDelete = tvDelete;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvName = tvName;
    this.tvPid = tvPid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPirDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the tree is returned without being attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPirDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path for both cases, and the
    // root handed to bind is always the inflated layout root rather than the parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pir_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPirDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Each lookup first stores its resource id in id, so when a view is missing the break leaves
    // id naming that view: if rl_reset is absent, the earlier finds succeed, id equals
    // R.id.rl_reset at the break, and the exception message names rl_reset.
    missingId: {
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
      // The found include view is wrapped at once; the field stores this nested binding rather
      // than the view itself.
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

      id = R.id.rl_reset;
      RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
      if (rlReset == null) {
        break missingId;
      }

      id = R.id.rl_rightname;
      RelativeLayout rlRightname = ViewBindings.findChildViewById(rootView, id);
      if (rlRightname == null) {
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

      id = R.id.tv_pid;
      TextView tvPid = ViewBindings.findChildViewById(rootView, id);
      if (tvPid == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new ActivityPirDeviceInfoBinding((LinearLayout) rootView, ivNewVerTip,
          binding_layoutToolbar, llOver, name, rlFirmwareVersion, rlPid, rlReset, rlRightname,
          tvDelete, tvFirmwareVersion, tvName, tvPid);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
