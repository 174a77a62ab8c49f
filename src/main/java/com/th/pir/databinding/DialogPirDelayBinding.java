/*
 * Binds the dialog_pir_delay layout: two NumberPickerView columns for minutes and seconds, a
 * title, and the tvCancel and tvSure text views. inflate creates the tree and passes its root to
 * bind, which looks up each child by id and only then calls the private constructor. Nothing
 * beyond view references is stored, so picker values and click handling belong to whoever holds
 * the instance.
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

public final class DialogPirDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPickerView pickerDelayMinute;

  @NonNull
  public final NumberPickerView pickerDelaySecond;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipTitle;

  private DialogPirDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPickerView pickerDelayMinute, @NonNull NumberPickerView pickerDelaySecond,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.pickerDelayMinute = pickerDelayMinute;
    this.pickerDelaySecond = pickerDelaySecond;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree: parent is null and nothing is added.
   */
  @NonNull
  public static DialogPirDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPirDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; with attachToParent true it must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pir_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPirDelayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing id in this
    // order; with both pickers present and tvCancel absent, id is R.id.tvCancel and the message
    // names it.
    missingId: {
      id = R.id.picker_delay_minute;
      NumberPickerView pickerDelayMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerDelayMinute == null) {
        break missingId;
      }

      id = R.id.picker_delay_second;
      NumberPickerView pickerDelaySecond = ViewBindings.findChildViewById(rootView, id);
      if (pickerDelaySecond == null) {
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

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogPirDelayBinding((ConstraintLayout) rootView, pickerDelayMinute,
          pickerDelaySecond, tvCancel, tvSure, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
