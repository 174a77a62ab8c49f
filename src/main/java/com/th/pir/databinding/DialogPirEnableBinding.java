/*
 * Binds the dialog_pir_enable layout, which holds a PirRadioGroup, three NumberPickerView columns
 * for a start time and three for an end time, and tvCancel and tvSure. inflate builds the tree and
 * hands the root to bind; bind looks up nine children in a fixed order and builds an instance only
 * when every one is found, so no field is ever null. The binding only stores references; reading
 * or setting picker values is left to its holder.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.th.pir.R;
import com.th.pir.widget.PirRadioGroup;

public final class DialogPirEnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PirRadioGroup llModeTab;

  @NonNull
  public final NumberPickerView pickerEndAmPm;

  @NonNull
  public final NumberPickerView pickerEndHour;

  @NonNull
  public final NumberPickerView pickerEndMinute;

  @NonNull
  public final NumberPickerView pickerStartAmPm;

  @NonNull
  public final NumberPickerView pickerStartHour;

  @NonNull
  public final NumberPickerView pickerStartMinute;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogPirEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull PirRadioGroup llModeTab, @NonNull NumberPickerView pickerEndAmPm,
      @NonNull NumberPickerView pickerEndHour, @NonNull NumberPickerView pickerEndMinute,
      @NonNull NumberPickerView pickerStartAmPm, @NonNull NumberPickerView pickerStartHour,
      @NonNull NumberPickerView pickerStartMinute, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llModeTab = llModeTab;
    this.pickerEndAmPm = pickerEndAmPm;
    this.pickerEndHour = pickerEndHour;
    this.pickerEndMinute = pickerEndMinute;
    this.pickerStartAmPm = pickerStartAmPm;
    this.pickerStartHour = pickerStartHour;
    this.pickerStartMinute = pickerStartMinute;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPirEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the result is detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPirEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; the optional addView below attaches it, so a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pir_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPirEnableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Order matters only for the message: lookups go ll_mode_tab, then end am/pm, hour and minute,
    // then start am/pm, hour and minute, then tvCancel and tvSure, and the first missing one is
    // reported. If both picker_end_hour and tvSure are absent, id equals R.id.picker_end_hour at
    // the break and only that name appears.
    missingId: {
      id = R.id.ll_mode_tab;
      // The generic lookup is cast to the declared local type, so a view of another class under
      // this id fails with ClassCastException rather than returning null.
      PirRadioGroup llModeTab = ViewBindings.findChildViewById(rootView, id);
      if (llModeTab == null) {
        break missingId;
      }

      id = R.id.picker_end_am_pm;
      NumberPickerView pickerEndAmPm = ViewBindings.findChildViewById(rootView, id);
      if (pickerEndAmPm == null) {
        break missingId;
      }

      id = R.id.picker_end_hour;
      NumberPickerView pickerEndHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerEndHour == null) {
        break missingId;
      }

      id = R.id.picker_end_minute;
      NumberPickerView pickerEndMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerEndMinute == null) {
        break missingId;
      }

      id = R.id.picker_start_am_pm;
      NumberPickerView pickerStartAmPm = ViewBindings.findChildViewById(rootView, id);
      if (pickerStartAmPm == null) {
        break missingId;
      }

      id = R.id.picker_start_hour;
      NumberPickerView pickerStartHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerStartHour == null) {
        break missingId;
      }

      id = R.id.picker_start_minute;
      NumberPickerView pickerStartMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerStartMinute == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogPirEnableBinding((ConstraintLayout) rootView, llModeTab, pickerEndAmPm,
          pickerEndHour, pickerEndMinute, pickerStartAmPm, pickerStartHour, pickerStartMinute,
          tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
