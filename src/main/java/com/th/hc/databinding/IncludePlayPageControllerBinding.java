/*
 * Binds include_play_page_controller, a LinearLayout root with a SeekBar, an ImageView, two
 * TextViews and two LinearLayouts under iv_next and iv_prev. It can be used on its own through
 * inflate, or as a nested binding. FragmentSongBinding uses it the second way, passing the view
 * found under layout_song to bind. bind checks the children in the order next, play, prev,
 * progress, current time, total time, and throws on the first one absent.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class IncludePlayPageControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the cast rootView here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout flPlayBar;

  /**
   * Typed as LinearLayout, as is ivPrev. The view under R.id.iv_next must be one, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout ivPrev;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  private IncludePlayPageControllerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flPlayBar, @NonNull LinearLayout ivNext, @NonNull ImageView ivPlay,
      @NonNull LinearLayout ivPrev, @NonNull SeekBar sbProgress, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.flPlayBar = flPlayBar;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayPageControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayPageControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this class is bound as an include, this path is not used. Here parent supplies layout
    // parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.include_play_page_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayPageControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens first, so a root that is not a LinearLayout fails with
      // ClassCastException before any lookup.
      LinearLayout flPlayBar = (LinearLayout) rootView;

      id = R.id.iv_next;
      LinearLayout ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      LinearLayout ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new IncludePlayPageControllerBinding((LinearLayout) rootView, flPlayBar, ivNext,
          ivPlay, ivPrev, sbProgress, tvCurrentTime, tvTotalTime);
    }
    // When this class is nested inside FragmentSongBinding, this exception propagates out of that
    // class's bind. The message then names a controller child such as tv_total_time rather than
    // layout_song.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
