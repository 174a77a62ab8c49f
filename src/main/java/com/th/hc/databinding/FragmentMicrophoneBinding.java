/*
 * Inflates fragment_microphone and binds its twelve required child views, including a TabLayout
 * and several custom widgets, into the final fields of one object. The inflate overloads create
 * the tree and pass its root to bind. bind checks every id in a fixed order and builds the
 * instance only if all are present; otherwise it throws, naming the first one missing. The root
 * must be a NestedScrollView and can be reached only through getRoot.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.common.widget.MicRecordView;
import com.th.common.widget.WaveDialView;
import com.th.hc.R;

public final class FragmentMicrophoneBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach the NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MicRecordView micRecord;

  @NonNull
  public final RelativeLayout rlLayoutseek;

  @NonNull
  public final LinearLayout rlMicdirection;

  @NonNull
  public final LinearLayout rlMicfattern;

  @NonNull
  public final LinearLayout rlSpeed;

  @NonNull
  public final WaveDialView seekbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBaibi;

  @NonNull
  public final TextView tvMicdirection;

  @NonNull
  public final TextView tvMicfattern;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final LineSegmentSeekBar volumeView;

  /**
   * Private and makes no checks: bind is its only caller, so every argument is already non-null
   * when it arrives.
   */
  private FragmentMicrophoneBinding(@NonNull NestedScrollView rootView,
      @NonNull MicRecordView micRecord, @NonNull RelativeLayout rlLayoutseek,
      @NonNull LinearLayout rlMicdirection, @NonNull LinearLayout rlMicfattern,
      @NonNull LinearLayout rlSpeed, @NonNull WaveDialView seekbar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBaibi, @NonNull TextView tvMicdirection, @NonNull TextView tvMicfattern,
      @NonNull TextView tvSpeed, @NonNull LineSegmentSeekBar volumeView) {
    this.rootView = rootView;
    this.micRecord = micRecord;
    this.rlLayoutseek = rlLayoutseek;
    this.rlMicdirection = rlMicdirection;
    this.rlMicfattern = rlMicfattern;
    this.rlSpeed = rlSpeed;
    this.seekbar = seekbar;
    this.tabLayout = tabLayout;
    this.tvBaibi = tvBaibi;
    this.tvMicdirection = tvMicdirection;
    this.tvMicfattern = tvMicfattern;
    this.tvSpeed = tvSpeed;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise addView throws a
   * NullPointerException. Inflating against parent but attaching by hand gives the root
   * LayoutParams of the parent's type while keeping attaching and binding as separate, ordered
   * steps.
   */
  @NonNull
  public static FragmentMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_microphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found by id but of an unexpected class fails with a ClassCastException at the
   * assignment, not with the missing-view error. A root that is not a ViewGroup makes the first
   * lookup, micRecord, return null.
   */
  @NonNull
  public static FragmentMicrophoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so on break it holds the id that came back null.
    missingId: {
      id = R.id.micRecord;
      MicRecordView micRecord = ViewBindings.findChildViewById(rootView, id);
      if (micRecord == null) {
        break missingId;
      }

      id = R.id.rl_layoutseek;
      RelativeLayout rlLayoutseek = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutseek == null) {
        break missingId;
      }

      id = R.id.rl_micdirection;
      LinearLayout rlMicdirection = ViewBindings.findChildViewById(rootView, id);
      if (rlMicdirection == null) {
        break missingId;
      }

      id = R.id.rl_micfattern;
      LinearLayout rlMicfattern = ViewBindings.findChildViewById(rootView, id);
      if (rlMicfattern == null) {
        break missingId;
      }

      id = R.id.rl_speed;
      LinearLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed == null) {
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

      id = R.id.tv_baibi;
      TextView tvBaibi = ViewBindings.findChildViewById(rootView, id);
      if (tvBaibi == null) {
        break missingId;
      }

      id = R.id.tv_micdirection;
      TextView tvMicdirection = ViewBindings.findChildViewById(rootView, id);
      if (tvMicdirection == null) {
        break missingId;
      }

      id = R.id.tv_micfattern;
      TextView tvMicfattern = ViewBindings.findChildViewById(rootView, id);
      if (tvMicfattern == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.volumeView;
      LineSegmentSeekBar volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // The cast runs after all twelve lookups succeed, so a root of another type throws a
      // ClassCastException even though no view is missing.
      return new FragmentMicrophoneBinding((NestedScrollView) rootView, micRecord, rlLayoutseek,
          rlMicdirection, rlMicfattern, rlSpeed, seekbar, tabLayout, tvBaibi, tvMicdirection,
          tvMicfattern, tvSpeed, volumeView);
    }
    // If tabLayout and tv_speed are both absent, tabLayout is checked first, so the message names
    // only id/tabLayout. Once that view is present again, the next call reports id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
