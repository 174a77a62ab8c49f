/*
 * Gives typed access to the views of the fragment_pir_manual layout, among them a RecyclerView, a
 * RangeSeekBar and an ArcSeekBar. inflate creates the tree without letting the inflater attach it,
 * attaches it to the parent only when asked, and then calls bind. bind resolves each required
 * child by id in a fixed order. The first absent child ends the search and raises an exception
 * naming its resource; otherwise all views go to the private constructor, so every field is set
 * and non-null. llContainer is the root view itself rather than a looked-up child.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.RangeSeekBar;
import com.th.pir.R;
import com.lihang.ShadowLayout;

public final class FragmentPirManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ShadowLayout brightLayout;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivTemperatureBg;

  /**
   * Filled with the cast root, so it always equals the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * Only the view reference is held; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvClassic;

  @NonNull
  public final RangeSeekBar seekBrightness;

  @NonNull
  public final ArcSeekBar seekTemperature;

  @NonNull
  public final ShadowLayout tempLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvBrightnessPos;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Private and called only from bind after every argument has passed its null check, so the
   * public final fields never hold null.
   */
  private FragmentPirManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ShadowLayout brightLayout,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatImageView ivTemperatureBg, @NonNull ConstraintLayout llContainer,
      @NonNull RecyclerView rvClassic, @NonNull RangeSeekBar seekBrightness,
      @NonNull ArcSeekBar seekTemperature, @NonNull ShadowLayout tempLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvBrightnessPos,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.back = back;
    this.brightLayout = brightLayout;
    this.ivSettings = ivSettings;
    this.ivSwitch = ivSwitch;
    this.ivTemperatureBg = ivTemperatureBg;
    this.llContainer = llContainer;
    this.rvClassic = rvClassic;
    this.seekBrightness = seekBrightness;
    this.seekTemperature = seekTemperature;
    this.tempLayout = tempLayout;
    this.titleLayout = titleLayout;
    this.tvBrightnessPos = tvBrightnessPos;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPirManualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent to resolve against and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPirManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so the call returns this layout's root; a given parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_pir_manual, parent, false);
    // The manual add means attachToParent true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPirManualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step records its id before searching, so after a break id names the failed view. Ids
    // are checked in this order; for example, with iv_switch and rv_classic both absent, the
    // message names iv_switch.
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

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_temperature_bg;
      AppCompatImageView ivTemperatureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureBg == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here once the five earlier views are found.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.rv_classic;
      // The RecyclerView type is inferred from this assignment; a view with this id of another
      // class fails with ClassCastException before the null check.
      RecyclerView rvClassic = ViewBindings.findChildViewById(rootView, id);
      if (rvClassic == null) {
        break missingId;
      }

      id = R.id.seek_brightness;
      RangeSeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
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

      id = R.id.tv_brightness_pos;
      TextView tvBrightnessPos = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessPos == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and llContainer receive the same root
      // object.
      return new FragmentPirManualBinding((ConstraintLayout) rootView, back, brightLayout,
          ivSettings, ivSwitch, ivTemperatureBg, llContainer, rvClassic, seekBrightness,
          seekTemperature, tempLayout, titleLayout, tvBrightnessPos, tvTemperature);
    }
    // Only a break reaches this; the resource name replaces the raw int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
