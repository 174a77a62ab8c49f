/*
 * Gives typed access to the views of the fragment_pir_photodiode_c layout: an ArcSeekBar, a save
 * text view, and a LinearLayout holding three text choices. inflate builds the tree without the
 * inflater attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * searches for each child by id in a fixed order, stops at the first that is absent and throws
 * naming its resource. Otherwise all views reach the private constructor, so every field is
 * non-null. llContainer is the root itself.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.ArcSeekBar;
import com.th.pir.R;
import com.lihang.ShadowLayout;

public final class FragmentPirPhotodiodeCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ShadowLayout brightLayout;

  @NonNull
  public final AppCompatImageView ivTemperatureBg;

  /**
   * Set from the cast root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * Typed as LinearLayout, so bind accepts any LinearLayout subclass under rg_bright; tvHigh,
   * tvLow and tvMiddle are bound as separate fields.
   */
  @NonNull
  public final LinearLayout rgBright;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final ArcSeekBar seekTemperature;

  @NonNull
  public final ShadowLayout tempLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMiddle;

  /**
   * Private; only bind creates instances, after every view has been found, and the fields are
   * final.
   */
  private FragmentPirPhotodiodeCBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ShadowLayout brightLayout,
      @NonNull AppCompatImageView ivTemperatureBg, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout rgBright, @NonNull AppCompatTextView save,
      @NonNull ArcSeekBar seekTemperature, @NonNull ShadowLayout tempLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvHigh, @NonNull TextView tvLow,
      @NonNull TextView tvMiddle) {
    this.rootView = rootView;
    this.back = back;
    this.brightLayout = brightLayout;
    this.ivTemperatureBg = ivTemperatureBg;
    this.llContainer = llContainer;
    this.rgBright = rgBright;
    this.save = save;
    this.seekTemperature = seekTemperature;
    this.tempLayout = tempLayout;
    this.titleLayout = titleLayout;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMiddle = tvMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPirPhotodiodeCBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPirPhotodiodeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; a given parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_pir_photodiode_c, parent, false);
    // The add is done here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPirPhotodiodeCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its search, so after a break id still holds the missing one. The
    // order decides what is reported; for example, with tv_high and tv_low both absent, the
    // message names tv_high.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bright_layout;
      ShadowLayout brightLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightLayout == null) {
        break missingId;
      }

      id = R.id.iv_temperature_bg;
      AppCompatImageView ivTemperatureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureBg == null) {
        break missingId;
      }

      // Cast, not searched; a root that is not a ConstraintLayout fails with ClassCastException
      // after back, bright_layout and iv_temperature_bg were found.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.rg_bright;
      // The type comes from this assignment; a view with this id that is not a LinearLayout fails
      // with ClassCastException before the null check.
      LinearLayout rgBright = ViewBindings.findChildViewById(rootView, id);
      if (rgBright == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seek_temperature;
      ArcSeekBar seekTemperature = ViewBindings.findChildViewById(rootView, id);
      if (seekTemperature == null) {
        break missingId;
      }

      id = R.id.temp_layout;
      ShadowLayout tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root object fills both rootView and
      // llContainer.
      return new FragmentPirPhotodiodeCBinding((ConstraintLayout) rootView, back, brightLayout,
          ivTemperatureBg, llContainer, rgBright, save, seekTemperature, tempLayout, titleLayout,
          tvHigh, tvLow, tvMiddle);
    }
    // Only a break leads here; getResourceName turns the stored int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
