/*
 * Gives typed, final access to every view in the dialog_time_week_select layout. It covers the
 * same three WheelView pickers, top bar and cancel/confirm texts as the plain time dialog, plus a
 * repeat CheckBox, a RelativeLayout and a LinearLayout, seven TextViews check1 to check7, and tv1
 * and tvTitle. inflate builds the view tree and delegates to bind, and bind looks up all eighteen
 * child views in a fixed order before constructing the object. Code holding an instance can
 * therefore use any field without null checks. If the layout loses or renames any one of these
 * IDs, binding stops at the first gap with a NullPointerException naming it.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.th.common.R;

public final class DialogTimeWeekSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRepeat;

  @NonNull
  public final TextView check1;

  @NonNull
  public final TextView check2;

  @NonNull
  public final TextView check3;

  @NonNull
  public final TextView check4;

  @NonNull
  public final TextView check5;

  @NonNull
  public final TextView check6;

  @NonNull
  public final TextView check7;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final WheelView pickerHour;

  @NonNull
  public final WheelView pickerHourAmPm;

  @NonNull
  public final WheelView pickerMinute;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all eighteen child references found. The
   * constructor only stores them and does no further checks.
   */
  private DialogTimeWeekSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbRepeat, @NonNull TextView check1, @NonNull TextView check2,
      @NonNull TextView check3, @NonNull TextView check4, @NonNull TextView check5,
      @NonNull TextView check6, @NonNull TextView check7, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout llWeek, @NonNull WheelView pickerHour,
      @NonNull WheelView pickerHourAmPm, @NonNull WheelView pickerMinute,
      @NonNull RelativeLayout rlRepeat, @NonNull TextView tv1, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbRepeat = cbRepeat;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.check7 = check7;
    this.layoutTop = layoutTop;
    this.llWeek = llWeek;
    this.pickerHour = pickerHour;
    this.pickerHourAmPm = pickerHourAmPm;
    this.pickerMinute = pickerMinute;
    this.rlRepeat = rlRepeat;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeWeekSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeWeekSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Adding to the parent is done
    // separately below, so bind always receives the same detached-or-attached root.
    View root = inflater.inflate(R.layout.dialog_time_week_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeWeekSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing and
    // the code below the block can report it.
    missingId: {
      id = R.id.cb_repeat;
      CheckBox cbRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cbRepeat == null) {
        break missingId;
      }

      // Each of check1 to check7 is required separately. Losing any one of them aborts binding,
      // even if the other six are present.
      id = R.id.check1;
      TextView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      TextView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      TextView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      TextView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      TextView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check6;
      TextView check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.check7;
      TextView check7 = ViewBindings.findChildViewById(rootView, id);
      if (check7 == null) {
        break missingId;
      }

      // layout_top is also used by the plain time dialog, but the lookup only searches this root's
      // descendants, so each layout resolves its own instance.
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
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

      // The lookups run in a fixed order and the first failure wins. For example, if both
      // rl_repeat and tv_title were missing, the exception would name rl_repeat, because it is
      // checked earlier.
      id = R.id.picker_minute;
      WheelView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DialogTimeWeekSelectBinding((ConstraintLayout) rootView, cbRepeat, check1, check2,
          check3, check4, check5, check6, check7, layoutTop, llWeek, pickerHour, pickerHourAmPm,
          pickerMinute, rlRepeat, tv1, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message. The
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
