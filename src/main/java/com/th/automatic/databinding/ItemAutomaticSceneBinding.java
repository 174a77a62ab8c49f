/*
 * Binds the item_automatic_scene card: a CardView root with the checkbox cb_scene, the
 * RelativeLayout rl_scene_time, and three text views for title, time point and repeat. bind
 * resolves the five children in a fixed order and stops at the first null, so every field of a
 * constructed holder is non-null. inflate creates a new card and passes its root to bind.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class ItemAutomaticSceneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbScene;

  @NonNull
  public final RelativeLayout rlSceneTime;

  @NonNull
  public final TextView tvSceneTitle;

  @NonNull
  public final TextView tvTimePoint;

  @NonNull
  public final TextView tvTimeRepeat;

  private ItemAutomaticSceneBinding(@NonNull CardView rootView, @NonNull CheckBox cbScene,
      @NonNull RelativeLayout rlSceneTime, @NonNull TextView tvSceneTitle,
      @NonNull TextView tvTimePoint, @NonNull TextView tvTimeRepeat) {
    this.rootView = rootView;
    this.cbScene = cbScene;
    this.rlSceneTime = rlSceneTime;
    this.tvSceneTitle = tvSceneTitle;
    this.tvTimePoint = tvTimePoint;
    this.tvTimeRepeat = tvTimeRepeat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutomaticSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutomaticSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself. With true, LayoutInflater would
    // return parent, and the CardView cast in bind would fail.
    View root = inflater.inflate(R.layout.item_automatic_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutomaticSceneBinding bind(@NonNull View rootView) {
    // The lookup order is cb_scene, rl_scene_time, tv_scene_title, tv_time_point, tv_time_repeat.
    // If both tv_scene_title and tv_time_point are absent, only tv_scene_title is reported,
    // because the first break leaves id set to it.
    int id;
    missingId: {
      id = R.id.cb_scene;
      CheckBox cbScene = ViewBindings.findChildViewById(rootView, id);
      if (cbScene == null) {
        break missingId;
      }

      id = R.id.rl_scene_time;
      RelativeLayout rlSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSceneTime == null) {
        break missingId;
      }

      id = R.id.tv_scene_title;
      TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_point;
      TextView tvTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePoint == null) {
        break missingId;
      }

      id = R.id.tv_time_repeat;
      TextView tvTimeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRepeat == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The root must be a CardView, or
      // this cast throws ClassCastException.
      return new ItemAutomaticSceneBinding((CardView) rootView, cbScene, rlSceneTime, tvSceneTitle,
          tvTimePoint, tvTimeRepeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
