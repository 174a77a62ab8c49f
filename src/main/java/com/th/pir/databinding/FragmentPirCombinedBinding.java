/*
 * Gives typed access to every view in the fragment_pir_combined layout. The two inflate methods
 * build the view tree without letting the inflater attach it, add it to the parent only on
 * request, and then hand the root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name.
 * Otherwise it passes all views to the private constructor, so every public field is non-null once
 * an instance exists. llContainer is not looked up at all: it is the root itself, the same object
 * getRoot returns.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.RangeSeekBar;
import com.th.pir.R;
import com.th.pir.widget.PirRefresh;
import com.th.pir.widget.PirSwitch;
import com.th.pir.widget.SwitchView;
import com.lihang.ShadowLayout;

public final class FragmentPirCombinedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; llContainer holds this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ShadowLayout brightLayout;

  @NonNull
  public final ShadowLayout delayLayout;

  @NonNull
  public final ShadowLayout enableLayout;

  @NonNull
  public final AppCompatImageView ivTemperatureBg;

  /**
   * Filled by bind with the cast root rather than a child lookup, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final ShadowLayout openLayout;

  @NonNull
  public final PirRefresh refreshOpen;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final RangeSeekBar seekBrightness;

  @NonNull
  public final ArcSeekBar seekTemperature;

  @NonNull
  public final ShadowLayout sensitivityLayout;

  @NonNull
  public final SwitchView svEnable;

  @NonNull
  public final PirSwitch svOpen;

  @NonNull
  public final ShadowLayout tempLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvBrightnessPos;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvEnableTime;

  @NonNull
  public final TextView tvSensitivity;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; all
   * fields are final and set exactly once here.
   */
  private FragmentPirCombinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ShadowLayout brightLayout,
      @NonNull ShadowLayout delayLayout, @NonNull ShadowLayout enableLayout,
      @NonNull AppCompatImageView ivTemperatureBg, @NonNull ConstraintLayout llContainer,
      @NonNull ShadowLayout openLayout, @NonNull PirRefresh refreshOpen,
      @NonNull AppCompatTextView save, @NonNull RangeSeekBar seekBrightness,
      @NonNull ArcSeekBar seekTemperature, @NonNull ShadowLayout sensitivityLayout,
      @NonNull SwitchView svEnable, @NonNull PirSwitch svOpen, @NonNull ShadowLayout tempLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvBrightnessPos,
      @NonNull TextView tvDelayTime, @NonNull TextView tvEnableTime,
      @NonNull TextView tvSensitivity) {
    this.rootView = rootView;
    this.back = back;
    this.brightLayout = brightLayout;
    this.delayLayout = delayLayout;
    this.enableLayout = enableLayout;
    this.ivTemperatureBg = ivTemperatureBg;
    this.llContainer = llContainer;
    this.openLayout = openLayout;
    this.refreshOpen = refreshOpen;
    this.save = save;
    this.seekBrightness = seekBrightness;
    this.seekTemperature = seekTemperature;
    this.sensitivityLayout = sensitivityLayout;
    this.svEnable = svEnable;
    this.svOpen = svOpen;
    this.tempLayout = tempLayout;
    this.titleLayout = titleLayout;
    this.tvBrightnessPos = tvBrightnessPos;
    this.tvDelayTime = tvDelayTime;
    this.tvEnableTime = tvEnableTime;
    this.tvSensitivity = tvSensitivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPirCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes have no parent to supply
    // layout parameters, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPirCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent; a
    // given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_pir_combined, parent, false);
    // The add is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add; the lookups search only from this root down, so
    // attaching does not change what they find.
    return bind(root);
  }

  @NonNull
  public static FragmentPirCombinedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each search so that, after a break, it still names the view that
    // failed. The checks run in this fixed order, so when several views are missing only the first
    // is reported. For example, with both save and tv_sensitivity absent, the message names save.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view under rootView has the id. The result type
      // comes from generic inference, so a view with this id but another class fails with
      // ClassCastException here, before the null check.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bright_layout;
      ShadowLayout brightLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightLayout == null) {
        break missingId;
      }

      id = R.id.delay_layout;
      ShadowLayout delayLayout = ViewBindings.findChildViewById(rootView, id);
      if (delayLayout == null) {
        break missingId;
      }

      id = R.id.enable_layout;
      ShadowLayout enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.iv_temperature_bg;
      AppCompatImageView ivTemperatureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureBg == null) {
        break missingId;
      }

      // The root is cast instead of searched. A root that is not a ConstraintLayout fails here
      // with ClassCastException, but only after back through iv_temperature_bg have all been
      // found.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.open_layout;
      ShadowLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.refresh_open;
      PirRefresh refreshOpen = ViewBindings.findChildViewById(rootView, id);
      if (refreshOpen == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      id = R.id.sensitivity_layout;
      ShadowLayout sensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityLayout == null) {
        break missingId;
      }

      id = R.id.sv_enable;
      SwitchView svEnable = ViewBindings.findChildViewById(rootView, id);
      if (svEnable == null) {
        break missingId;
      }

      id = R.id.sv_open;
      PirSwitch svOpen = ViewBindings.findChildViewById(rootView, id);
      if (svOpen == null) {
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

      id = R.id.tv_delay_time;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_enable_time;
      TextView tvEnableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTime == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, so rootView and llContainer end up the same instance.
      return new FragmentPirCombinedBinding((ConstraintLayout) rootView, back, brightLayout,
          delayLayout, enableLayout, ivTemperatureBg, llContainer, openLayout, refreshOpen, save,
          seekBrightness, seekTemperature, sensitivityLayout, svEnable, svOpen, tempLayout,
          titleLayout, tvBrightnessPos, tvDelayTime, tvEnableTime, tvSensitivity);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the missing view's name; nothing is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
