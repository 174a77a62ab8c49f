/*
 * Gives typed, final access to the views of the fragment_qc_mic layout: the microphone record
 * view, the sensitivity bar, the dial, the tabs and the labels. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order. It
 * then either builds the binding or throws, naming the first id it could not find.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.common.widget.MicRecordView;
import com.th.common.widget.WaveDialView;
import com.th.qc.R;

/**
 * Every public field is non-null, because the constructor is private and only bind calls it, after
 * each lookup has succeeded.
 */
public final class FragmentQcMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMic;

  @NonNull
  public final ConstraintLayout layoutSensitivity;

  @NonNull
  public final LinearLayout llPattern;

  @NonNull
  public final MicRecordView micRecord;

  @NonNull
  public final LineSegmentSeekBar sbSensitivity;

  /**
   * Despite its name, this field holds a WaveDialView, so callers must use that class's API rather
   * than SeekBar's.
   */
  @NonNull
  public final WaveDialView seekbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tv1;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOnlySupportBle;

  @NonNull
  public final TextView tvSensitivity;

  private FragmentQcMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMic, @NonNull ConstraintLayout layoutSensitivity,
      @NonNull LinearLayout llPattern, @NonNull MicRecordView micRecord,
      @NonNull LineSegmentSeekBar sbSensitivity, @NonNull WaveDialView seekbar,
      @NonNull TabLayout tabLayout, @NonNull ImageView tv1, @NonNull TextView tvModel,
      @NonNull TextView tvOnlySupportBle, @NonNull TextView tvSensitivity) {
    this.rootView = rootView;
    this.layoutMic = layoutMic;
    this.layoutSensitivity = layoutSensitivity;
    this.llPattern = llPattern;
    this.micRecord = micRecord;
    this.sbSensitivity = sbSensitivity;
    this.seekbar = seekbar;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tvModel = tvModel;
    this.tvOnlySupportBle = tvOnlySupportBle;
    this.tvSensitivity = tvSensitivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcMicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_* attributes have nothing to resolve against, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind casts; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_qc_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcMicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Each lookup sets id before searching, so on a miss id still names that view; the checks stop
    // at the first miss, so if both layout_mic and tv_model are absent, only layout_mic is
    // reported.
    missingId: {
      id = R.id.layout_mic;
      ConstraintLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = R.id.layout_sensitivity;
      ConstraintLayout layoutSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensitivity == null) {
        break missingId;
      }

      id = R.id.ll_pattern;
      LinearLayout llPattern = ViewBindings.findChildViewById(rootView, id);
      if (llPattern == null) {
        break missingId;
      }

      id = R.id.micRecord;
      MicRecordView micRecord = ViewBindings.findChildViewById(rootView, id);
      if (micRecord == null) {
        break missingId;
      }

      id = R.id.sb_sensitivity;
      LineSegmentSeekBar sbSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (sbSensitivity == null) {
        break missingId;
      }

      id = R.id.seekbar;
      WaveDialView seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_only_support_ble;
      TextView tvOnlySupportBle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlySupportBle == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      // The cast assumes the layout's outer element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentQcMicBinding((ConstraintLayout) rootView, layoutMic, layoutSensitivity,
          llPattern, micRecord, sbSensitivity, seekbar, tabLayout, tv1, tvModel, tvOnlySupportBle,
          tvSensitivity);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_model
    // gives a message ending in id/tv_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
