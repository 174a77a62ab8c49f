/*
 * Binds the dialog_pir_sensitivity layout: a RadioGroup with four RadioButton choices, a
 * RangeSeekBar with an AppCompatTextView for its progress, a tips text, a title, and tvCancel and
 * tvSure. inflate creates the tree and passes the root to bind, which resolves eleven children in
 * a fixed order and calls the private constructor only when all exist. Fields are final and
 * non-null, so a holder can attach listeners without null checks; how the seek bar and the radio
 * choices relate is up to that holder.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.RangeSeekBar;
import com.th.pir.R;

public final class DialogPirSensitivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mode_group is stored apart from the four buttons; each button is found by its own id under
   * rootView, so binding does not depend on the buttons being direct children of the group.
   */
  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final RangeSeekBar seekSensitivity;

  @NonNull
  public final RadioButton sensitivityCustom;

  @NonNull
  public final RadioButton sensitivityHigh;

  @NonNull
  public final RadioButton sensitivityLow;

  @NonNull
  public final RadioButton sensitivityMiddle;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as AppCompatTextView while the other texts are TextView, so the view under
   * tv_seek_progress must be at least that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSeekProgress;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipTitle;

  private DialogPirSensitivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup modeGroup, @NonNull RangeSeekBar seekSensitivity,
      @NonNull RadioButton sensitivityCustom, @NonNull RadioButton sensitivityHigh,
      @NonNull RadioButton sensitivityLow, @NonNull RadioButton sensitivityMiddle,
      @NonNull TextView tips, @NonNull TextView tvCancel, @NonNull AppCompatTextView tvSeekProgress,
      @NonNull TextView tvSure, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.modeGroup = modeGroup;
    this.seekSensitivity = seekSensitivity;
    this.sensitivityCustom = sensitivityCustom;
    this.sensitivityHigh = sensitivityHigh;
    this.sensitivityLow = sensitivityLow;
    this.sensitivityMiddle = sensitivityMiddle;
    this.tips = tips;
    this.tvCancel = tvCancel;
    this.tvSeekProgress = tvSeekProgress;
    this.tvSure = tvSure;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPirSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPirSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout parameters during inflation; attaching is done by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pir_sensitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPirSensitivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Because id is reassigned before every lookup, a break leaves it on the first missing view:
    // with mode_group, seek_sensitivity and the four buttons present but tips absent, id equals
    // R.id.tips and the message names it. Later lookups are never attempted.
    missingId: {
      id = R.id.mode_group;
      RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.seek_sensitivity;
      RangeSeekBar seekSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (seekSensitivity == null) {
        break missingId;
      }

      id = R.id.sensitivity_custom;
      RadioButton sensitivityCustom = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityCustom == null) {
        break missingId;
      }

      id = R.id.sensitivity_high;
      RadioButton sensitivityHigh = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityHigh == null) {
        break missingId;
      }

      id = R.id.sensitivity_low;
      RadioButton sensitivityLow = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityLow == null) {
        break missingId;
      }

      id = R.id.sensitivity_middle;
      RadioButton sensitivityMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityMiddle == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_seek_progress;
      AppCompatTextView tvSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekProgress == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException even when
      // all eleven children were found.
      return new DialogPirSensitivityBinding((ConstraintLayout) rootView, modeGroup, seekSensitivity,
          sensitivityCustom, sensitivityHigh, sensitivityLow, sensitivityMiddle, tips, tvCancel,
          tvSeekProgress, tvSure, tvTipTitle);
    }
    // getResourceName is reached only on failure and turns id into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
