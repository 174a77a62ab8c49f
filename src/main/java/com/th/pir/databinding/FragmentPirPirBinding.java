/*
 * Binds the views of the fragment_pir_pir layout to typed, non-null fields so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the view tree and
 * delegates to bind, or from bind on a tree the caller already has. bind looks up sixteen child
 * views by ID in a fixed order and stops at the first one absent; otherwise it hands them all to
 * the private constructor. The ConstraintLayout root also serves as llContainer, so getRoot and
 * llContainer return the same object.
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
import com.th.pir.widget.SwitchView;
import com.lihang.ShadowLayout;

public final class FragmentPirPirBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind stores the very object it was
   * given, after casting it to ConstraintLayout.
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
   * Holds the root view itself rather than a child, so bind never looks it up or null-checks it.
   */
  @NonNull
  public final ConstraintLayout llContainer;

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
   * Private, so bind is the only way to build an instance; every field therefore holds a view that
   * bind has already checked for null.
   */
  private FragmentPirPirBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull ShadowLayout brightLayout, @NonNull ShadowLayout delayLayout,
      @NonNull ShadowLayout enableLayout, @NonNull AppCompatImageView ivTemperatureBg,
      @NonNull ConstraintLayout llContainer, @NonNull AppCompatTextView save,
      @NonNull RangeSeekBar seekBrightness, @NonNull ArcSeekBar seekTemperature,
      @NonNull ShadowLayout sensitivityLayout, @NonNull SwitchView svEnable,
      @NonNull ShadowLayout tempLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvBrightnessPos, @NonNull TextView tvDelayTime,
      @NonNull TextView tvEnableTime, @NonNull TextView tvSensitivity) {
    this.rootView = rootView;
    this.back = back;
    this.brightLayout = brightLayout;
    this.delayLayout = delayLayout;
    this.enableLayout = enableLayout;
    this.ivTemperatureBg = ivTemperatureBg;
    this.llContainer = llContainer;
    this.save = save;
    this.seekBrightness = seekBrightness;
    this.seekTemperature = seekTemperature;
    this.sensitivityLayout = sensitivityLayout;
    this.svEnable = svEnable;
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
  public static FragmentPirPirBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPirPirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters matching the parent; adding the view is done separately below.
    View root = inflater.inflate(R.layout.fragment_pir_pir, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException after the tree is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPirPirBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up at each step, so after a break it names exactly the view that
    // was not found.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the
    // exception below.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // The result type follows the variable, so a view of another class under this ID fails the
      // assignment with a ClassCastException.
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

      // Taken from the root instead of a lookup; if the root is not a ConstraintLayout, this cast
      // throws a ClassCastException.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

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

      return new FragmentPirPirBinding((ConstraintLayout) rootView, back, brightLayout, delayLayout,
          enableLayout, ivTemperatureBg, llContainer, save, seekBrightness, seekTemperature,
          sensitivityLayout, svEnable, tempLayout, titleLayout, tvBrightnessPos, tvDelayTime,
          tvEnableTime, tvSensitivity);
    }
    // Example: if back is found but bright_layout is not, id still holds R.id.bright_layout, so
    // the message ends with that ID's full resource name in the package:id/bright_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
