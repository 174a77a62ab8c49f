/*
 * Gives typed access to the views of the activity_ota layout: a progress card, wave ball widget,
 * version and state labels, and the included title bar. Control flows as in the other view
 * bindings. inflate builds the layout detached and optionally adds it to a parent, then bind
 * resolves each ID in turn and constructs the instance only when all twelve lookups succeed. The
 * toolbar is stored as a nested LayoutTitleBarBinding rather than a view.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.widget.WaveBallView;

public final class ActivityOtaBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, and only after all child lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlCurrentVer;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateState;

  @NonNull
  public final TextView tvWifiOtaTip;

  /**
   * Held as the WaveBallView widget type, so the view carrying this ID in the layout must be of
   * that class or the lookup's cast fails.
   */
  @NonNull
  public final WaveBallView waveView;

  /**
   * Private, so instances are only produced by bind once every argument has been found non-null.
   */
  private ActivityOtaBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvProgress,
      @NonNull ImageView ivCloud, @NonNull LayoutTitleBarBinding layoutToolbar,
      @NonNull RelativeLayout rlCurrentVer, @NonNull RelativeLayout rlUpdate,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvNewVersion,
      @NonNull TextView tvPercent, @NonNull TextView tvUpdate, @NonNull TextView tvUpdateState,
      @NonNull TextView tvWifiOtaTip, @NonNull WaveBallView waveView) {
    this.rootView = rootView;
    this.cvProgress = cvProgress;
    this.ivCloud = ivCloud;
    this.layoutToolbar = layoutToolbar;
    this.rlCurrentVer = rlCurrentVer;
    this.rlUpdate = rlUpdate;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvPercent = tvPercent;
    this.tvUpdate = tvUpdate;
    this.tvUpdateState = tvUpdateState;
    this.tvWifiOtaTip = tvWifiOtaTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root itself is returned; attaching, if requested,
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any null lookup breaks out with id set to the failing ID; success returns from inside the
    // block, so falling out always means a view is missing.
    missingId: {
      id = R.id.cv_progress;
      CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The title bar is confirmed present as a plain View, then wrapped in its own binding for
      // the layoutToolbar field.
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      id = R.id.rl_current_ver;
      RelativeLayout rlCurrentVer = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentVer == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_state;
      TextView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ota_tip;
      TextView tvWifiOtaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiOtaTip == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others, and must match the layout entry
      // exactly as it is.
      id = R.id.waveView;
      WaveBallView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new ActivityOtaBinding((RelativeLayout) rootView, cvProgress, ivCloud,
          binding_layoutToolbar, rlCurrentVer, rlUpdate, tvCurrentVersion, tvNewVersion, tvPercent,
          tvUpdate, tvUpdateState, tvWifiOtaTip, waveView);
    }
    // The numeric ID is turned into its resource name so the message identifies which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
