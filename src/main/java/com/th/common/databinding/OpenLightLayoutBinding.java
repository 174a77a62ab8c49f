/*
 * Holds typed references to the views of the open_light_layout resource. Its LinearLayout root
 * contains seven TextViews (check1 to check7), three nested LinearLayouts, a CheckBox, a
 * RelativeLayout and five more TextViews. Callers get an instance from inflate, which builds the
 * tree and hands its root to bind, or from bind directly on a tree already inflated elsewhere.
 * bind resolves every id once and keeps the results in final fields, so later reads need no
 * lookup. Every view is required: bind throws rather than return a binding with a null field.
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

public final class OpenLightLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Not a child lookup: bind assigns the root view itself here, so layout and getRoot() refer to
   * one object.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llOpenlight;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final CheckBox openlight;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final TextView tvHouron;

  @NonNull
  public final TextView tvMinon;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTimeFormatOn;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private OpenLightLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView check1,
      @NonNull TextView check2, @NonNull TextView check3, @NonNull TextView check4,
      @NonNull TextView check5, @NonNull TextView check6, @NonNull TextView check7,
      @NonNull LinearLayout layout, @NonNull LinearLayout llOpenlight,
      @NonNull LinearLayout llWeek, @NonNull CheckBox openlight,
      @NonNull RelativeLayout rlRepeat, @NonNull TextView tvHouron, @NonNull TextView tvMinon,
      @NonNull TextView tvOnce, @NonNull TextView tvOpen, @NonNull TextView tvTimeFormatOn) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.check6 = check6;
    this.check7 = check7;
    this.layout = layout;
    this.llOpenlight = llOpenlight;
    this.llWeek = llWeek;
    this.openlight = openlight;
    this.rlRepeat = rlRepeat;
    this.tvHouron = tvHouron;
    this.tvMinon = tvMinon;
    this.tvOnce = tvOnce;
    this.tvOpen = tvOpen;
    this.tvTimeFormatOn = tvTimeFormatOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the root element's layout attributes into layout params, so a caller that later adds the
   * root to a container may need to set them.
   */
  @NonNull
  public static OpenLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so LayoutInflater returns the new root rather than
   * the parent, and adds it by hand when attachToParent is true. Passing parent still lets the
   * root take layout params from it. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static OpenLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_light_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order and stops at the first one not found.
   */
  @NonNull
  public static OpenLightLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Example: if check1 to check4 resolve but check5 does not, the break leaves id equal to
    // R.id.check5 and the exception after the block names that resource; later ids are never
    // looked up.
    missingId: {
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

      // The root itself fills the layout field; this cast throws ClassCastException when rootView
      // is not a LinearLayout, after check1 to check7 have already been found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ll_openlight;
      LinearLayout llOpenlight = ViewBindings.findChildViewById(rootView, id);
      if (llOpenlight == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.openlight;
      CheckBox openlight = ViewBindings.findChildViewById(rootView, id);
      if (openlight == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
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

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_time_format_on;
      TextView tvTimeFormatOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormatOn == null) {
        break missingId;
      }

      return new OpenLightLayoutBinding((LinearLayout) rootView, check1, check2, check3, check4,
          check5, check6, check7, layout, llOpenlight, llWeek, openlight, rlRepeat, tvHouron,
          tvMinon, tvOnce, tvOpen, tvTimeFormatOn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
