/*
 * Binds the close-light layout by inflating it and looking up each required child view by id. It
 * keeps typed references to seven weekday toggles, the close checkbox, the hour and minute texts
 * and their containers. Instances come only from inflate or bind. bind checks the views in a fixed
 * order and throws on the first one missing, so a finished binding never holds a null view. The
 * root LinearLayout is also exposed as layout_2.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

/**
 * All fields are final and set once in the private constructor, so a binding never changes after
 * bind returns it.
 */
public final class CloseLightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closecheck1;

  @NonNull
  public final TextView closecheck2;

  @NonNull
  public final TextView closecheck3;

  @NonNull
  public final TextView closecheck4;

  @NonNull
  public final TextView closecheck5;

  @NonNull
  public final TextView closecheck6;

  @NonNull
  public final TextView closecheck7;

  /**
   * This is the only CheckBox in the binding; every other leaf view here is a TextView.
   */
  @NonNull
  public final CheckBox closelight;

  /**
   * Refers to the same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llCloselight;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHouron;

  @NonNull
  public final TextView tvMinon;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvTimeFormatOff;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private CloseLightLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView closecheck1,
      @NonNull TextView closecheck2, @NonNull TextView closecheck3, @NonNull TextView closecheck4,
      @NonNull TextView closecheck5, @NonNull TextView closecheck6, @NonNull TextView closecheck7,
      @NonNull CheckBox closelight, @NonNull LinearLayout layout2,
      @NonNull LinearLayout llCloselight, @NonNull LinearLayout llWeek,
      @NonNull RelativeLayout rlRepeat, @NonNull TextView tvClose, @NonNull TextView tvHouron,
      @NonNull TextView tvMinon, @NonNull TextView tvOnce, @NonNull TextView tvTimeFormatOff) {
    this.rootView = rootView;
    this.closecheck1 = closecheck1;
    this.closecheck2 = closecheck2;
    this.closecheck3 = closecheck3;
    this.closecheck4 = closecheck4;
    this.closecheck5 = closecheck5;
    this.closecheck6 = closecheck6;
    this.closecheck7 = closecheck7;
    this.closelight = closelight;
    // The parameter layout2 is stored under the field name layout_2.
    this.layout_2 = layout2;
    this.llCloselight = llCloselight;
    this.llWeek = llWeek;
    this.rlRepeat = rlRepeat;
    this.tvClose = tvClose;
    this.tvHouron = tvHouron;
    this.tvMinon = tvMinon;
    this.tvOnce = tvOnce;
    this.tvTimeFormatOff = tvTimeFormatOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is also reachable as layout_2.
    return rootView;
  }

  @NonNull
  public static CloseLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, then adds the view by
    // hand, so bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.close_light_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseLightLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still holding the failing resource id; for example, if
    // only closecheck3 is absent, id is R.id.closecheck3 when control reaches the error lines
    // below.
    missingId: {
      id = R.id.closecheck1;
      TextView closecheck1 = ViewBindings.findChildViewById(rootView, id);
      if (closecheck1 == null) {
        break missingId;
      }

      id = R.id.closecheck2;
      TextView closecheck2 = ViewBindings.findChildViewById(rootView, id);
      if (closecheck2 == null) {
        break missingId;
      }

      id = R.id.closecheck3;
      TextView closecheck3 = ViewBindings.findChildViewById(rootView, id);
      if (closecheck3 == null) {
        break missingId;
      }

      id = R.id.closecheck4;
      TextView closecheck4 = ViewBindings.findChildViewById(rootView, id);
      if (closecheck4 == null) {
        break missingId;
      }

      id = R.id.closecheck5;
      TextView closecheck5 = ViewBindings.findChildViewById(rootView, id);
      if (closecheck5 == null) {
        break missingId;
      }

      id = R.id.closecheck6;
      TextView closecheck6 = ViewBindings.findChildViewById(rootView, id);
      if (closecheck6 == null) {
        break missingId;
      }

      id = R.id.closecheck7;
      TextView closecheck7 = ViewBindings.findChildViewById(rootView, id);
      if (closecheck7 == null) {
        break missingId;
      }

      id = R.id.closelight;
      CheckBox closelight = ViewBindings.findChildViewById(rootView, id);
      if (closelight == null) {
        break missingId;
      }

      // layout_2 is the root view itself
      LinearLayout layout2 = (LinearLayout) rootView;

      // The root needs no lookup, so checking resumes here with the remaining child ids in layout
      // order.
      id = R.id.ll_closelight;
      LinearLayout llCloselight = ViewBindings.findChildViewById(rootView, id);
      if (llCloselight == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_houron;
      TextView tvHouron = ViewBindings.findChildViewById(rootView, id);
      if (tvHouron == null) {
        break missingId;
      }

      id = R.id.tv_minon;
      TextView tvMinon = ViewBindings.findChildViewById(rootView, id);
      if (tvMinon == null) {
        break missingId;
      }

      id = R.id.tv_once;
      TextView tvOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_time_format_off;
      TextView tvTimeFormatOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormatOff == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to LinearLayout throws
      // ClassCastException if the layout root is of another type.
      return new CloseLightLayoutBinding((LinearLayout) rootView, closecheck1, closecheck2,
          closecheck3, closecheck4, closecheck5, closecheck6, closecheck7, closelight, layout2,
          llCloselight, llWeek, rlRepeat, tvClose, tvHouron, tvMinon, tvOnce, tvTimeFormatOff);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
