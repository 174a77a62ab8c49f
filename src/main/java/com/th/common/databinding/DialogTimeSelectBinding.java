/*
 * Holds direct, final references to the views of the dialog_time_select layout: a top
 * ConstraintLayout, three WheelView pickers (hour, AM/PM, minute) and two TextViews for cancel and
 * confirm. Callers either call inflate, which inflates the layout and then hands the root to bind,
 * or call bind on a view they already have. bind resolves every view once, up front, so the public
 * fields are never null once an instance exists. A layout that lacks any of these views fails at
 * bind time with a NullPointerException naming the first missing ID.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.th.common.R;

public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final WheelView pickerHour;

  @NonNull
  public final WheelView pickerHourAmPm;

  @NonNull
  public final WheelView pickerMinute;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already found.
   */
  private DialogTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull WheelView pickerHour,
      @NonNull WheelView pickerHourAmPm, @NonNull WheelView pickerMinute,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.pickerHour = pickerHour;
    this.pickerHourAmPm = pickerHourAmPm;
    this.pickerMinute = pickerMinute;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root. Attaching happens separately below, which lets bind run on the same root
    // either way.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. A break therefore leaves id holding exactly the ID
    // that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.layout_top;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      WheelView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_hour_am_pm;
      WheelView pickerHourAmPm = ViewBindings.findChildViewById(rootView, id);
      if (pickerHourAmPm == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      WheelView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new DialogTimeSelectBinding((ConstraintLayout) rootView, layoutTop, pickerHour,
          pickerHourAmPm, pickerMinute, tvCancel, tvConfirm);
    }
    // Converts the numeric ID into its full resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
