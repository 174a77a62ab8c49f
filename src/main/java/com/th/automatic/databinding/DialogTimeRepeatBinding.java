/*
 * Binds the dialog_time_repeat layout: a repeat-selection container, seven ShadowLayout day
 * buttons with their TextView labels, and ShadowLayout cancel and confirm buttons. inflate builds
 * the tree and calls bind, which resolves all seventeen children in a fixed order and throws on
 * the first absent one, so no partial binding reaches the caller. The day buttons and labels are
 * separate fields, so a caller that needs both for a day reads both fields.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.th.automatic.R;

public final class DialogTimeRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSelectRepeat;

  /**
   * slCancel and slSure are the dialog's two action buttons; like the day containers they are
   * ShadowLayouts, so the layout must declare that class at these ids.
   */
  @NonNull
  public final ShadowLayout slCancel;

  /**
   * One ShadowLayout per weekday; the matching TextView fields hold each day's label separately.
   */
  @NonNull
  public final ShadowLayout slFriday;

  @NonNull
  public final ShadowLayout slMonday;

  @NonNull
  public final ShadowLayout slSaturday;

  @NonNull
  public final ShadowLayout slSunday;

  @NonNull
  public final ShadowLayout slSure;

  @NonNull
  public final ShadowLayout slThursday;

  @NonNull
  public final ShadowLayout slTuesday;

  @NonNull
  public final ShadowLayout slWednesday;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * The parameters follow the order of lookups in bind, which sorts the ids by name rather than by
   * weekday; new views must keep constructor, fields and lookups aligned.
   */
  private DialogTimeRepeatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSelectRepeat, @NonNull ShadowLayout slCancel,
      @NonNull ShadowLayout slFriday, @NonNull ShadowLayout slMonday,
      @NonNull ShadowLayout slSaturday, @NonNull ShadowLayout slSunday,
      @NonNull ShadowLayout slSure, @NonNull ShadowLayout slThursday,
      @NonNull ShadowLayout slTuesday, @NonNull ShadowLayout slWednesday, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull TextView tvThursday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.llSelectRepeat = llSelectRepeat;
    this.slCancel = slCancel;
    this.slFriday = slFriday;
    this.slMonday = slMonday;
    this.slSaturday = slSaturday;
    this.slSunday = slSunday;
    this.slSure = slSure;
    this.slThursday = slThursday;
    this.slTuesday = slTuesday;
    this.slWednesday = slWednesday;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout's own root, which bind needs; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_time_repeat, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeRepeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is by id name, so if sl_friday and sl_monday are both missing, id still holds
    // sl_friday when the block is left, and only that name is reported.
    missingId: {
      id = R.id.ll_select_repeat;
      LinearLayout llSelectRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRepeat == null) {
        break missingId;
      }

      id = R.id.sl_cancel;
      ShadowLayout slCancel = ViewBindings.findChildViewById(rootView, id);
      if (slCancel == null) {
        break missingId;
      }

      id = R.id.sl_friday;
      ShadowLayout slFriday = ViewBindings.findChildViewById(rootView, id);
      if (slFriday == null) {
        break missingId;
      }

      id = R.id.sl_monday;
      ShadowLayout slMonday = ViewBindings.findChildViewById(rootView, id);
      if (slMonday == null) {
        break missingId;
      }

      id = R.id.sl_saturday;
      ShadowLayout slSaturday = ViewBindings.findChildViewById(rootView, id);
      if (slSaturday == null) {
        break missingId;
      }

      id = R.id.sl_sunday;
      ShadowLayout slSunday = ViewBindings.findChildViewById(rootView, id);
      if (slSunday == null) {
        break missingId;
      }

      id = R.id.sl_sure;
      ShadowLayout slSure = ViewBindings.findChildViewById(rootView, id);
      if (slSure == null) {
        break missingId;
      }

      id = R.id.sl_thursday;
      ShadowLayout slThursday = ViewBindings.findChildViewById(rootView, id);
      if (slThursday == null) {
        break missingId;
      }

      id = R.id.sl_tuesday;
      ShadowLayout slTuesday = ViewBindings.findChildViewById(rootView, id);
      if (slTuesday == null) {
        break missingId;
      }

      id = R.id.sl_wednesday;
      ShadowLayout slWednesday = ViewBindings.findChildViewById(rootView, id);
      if (slWednesday == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all seventeen lookups succeed.
      return new DialogTimeRepeatBinding((RelativeLayout) rootView, llSelectRepeat, slCancel,
          slFriday, slMonday, slSaturday, slSunday, slSure, slThursday, slTuesday, slWednesday,
          tvFriday, tvMonday, tvSaturday, tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    // Turns the first missing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
