/*
 * Binds the layout_morning_night layout: a LinearLayout root holding a morning block and a night
 * block, each with a checkbox, a greeting row, a time row and repeat text, plus an add-scene icon
 * and a tip icon. inflate creates the tree and passes it to bind. bind resolves fourteen child
 * views by id in a fixed order and only then calls the private constructor, so every instance has
 * all fields set. The root is exposed both by getRoot() and as layout_2. A missing id stops
 * binding with a NullPointerException that names that id.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class LayoutMorningNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMorning;

  @NonNull
  public final CheckBox cbNight;

  @NonNull
  public final ImageView ivAddScene;

  @NonNull
  public final ImageView ivDayNightTip;

  /**
   * Holds the root LinearLayout itself, not a nested child. The field keeps the underscore while
   * the constructor parameter is named layout2.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RelativeLayout rlGoodMorning;

  @NonNull
  public final RelativeLayout rlGoodNight;

  @NonNull
  public final RelativeLayout rlMorningTime;

  @NonNull
  public final RelativeLayout rlNightTime;

  @NonNull
  public final TextView tvGoodMorning;

  @NonNull
  public final TextView tvGoodNight;

  @NonNull
  public final TextView tvRepeatMorning;

  @NonNull
  public final TextView tvRepeatNight;

  @NonNull
  public final TextView tvTimeMorning;

  @NonNull
  public final TextView tvTimeNight;

  private LayoutMorningNightBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMorning,
      @NonNull CheckBox cbNight, @NonNull ImageView ivAddScene, @NonNull ImageView ivDayNightTip,
      @NonNull LinearLayout layout2, @NonNull RelativeLayout rlGoodMorning,
      @NonNull RelativeLayout rlGoodNight, @NonNull RelativeLayout rlMorningTime,
      @NonNull RelativeLayout rlNightTime, @NonNull TextView tvGoodMorning,
      @NonNull TextView tvGoodNight, @NonNull TextView tvRepeatMorning,
      @NonNull TextView tvRepeatNight, @NonNull TextView tvTimeMorning,
      @NonNull TextView tvTimeNight) {
    this.rootView = rootView;
    this.cbMorning = cbMorning;
    this.cbNight = cbNight;
    this.ivAddScene = ivAddScene;
    this.ivDayNightTip = ivDayNightTip;
    this.layout_2 = layout2;
    this.rlGoodMorning = rlGoodMorning;
    this.rlGoodNight = rlGoodNight;
    this.rlMorningTime = rlMorningTime;
    this.rlNightTime = rlNightTime;
    this.tvGoodMorning = tvGoodMorning;
    this.tvGoodNight = tvGoodNight;
    this.tvRepeatMorning = tvRepeatMorning;
    this.tvRepeatNight = tvRepeatNight;
    this.tvTimeMorning = tvTimeMorning;
    this.tvTimeNight = tvTimeNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMorningNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMorningNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is attached by the addView
    // below, so callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_morning_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMorningNightBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed.
    // For example, if cb_morning and cb_night resolve but iv_add_scene does not, the message names
    // iv_add_scene and the later views are never searched.
    missingId: {
      id = R.id.cb_morning;
      CheckBox cbMorning = ViewBindings.findChildViewById(rootView, id);
      if (cbMorning == null) {
        break missingId;
      }

      id = R.id.cb_night;
      CheckBox cbNight = ViewBindings.findChildViewById(rootView, id);
      if (cbNight == null) {
        break missingId;
      }

      id = R.id.iv_add_scene;
      ImageView ivAddScene = ViewBindings.findChildViewById(rootView, id);
      if (ivAddScene == null) {
        break missingId;
      }

      id = R.id.iv_day_night_tip;
      ImageView ivDayNightTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNightTip == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root is taken directly as layout2. No
      // id check is needed, but the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.rl_good_morning;
      RelativeLayout rlGoodMorning = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodMorning == null) {
        break missingId;
      }

      id = R.id.rl_good_night;
      RelativeLayout rlGoodNight = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodNight == null) {
        break missingId;
      }

      id = R.id.rl_morning_time;
      RelativeLayout rlMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (rlMorningTime == null) {
        break missingId;
      }

      id = R.id.rl_night_time;
      RelativeLayout rlNightTime = ViewBindings.findChildViewById(rootView, id);
      if (rlNightTime == null) {
        break missingId;
      }

      id = R.id.tv_good_morning;
      TextView tvGoodMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodMorning == null) {
        break missingId;
      }

      id = R.id.tv_good_night;
      TextView tvGoodNight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNight == null) {
        break missingId;
      }

      id = R.id.tv_repeat_morning;
      TextView tvRepeatMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatMorning == null) {
        break missingId;
      }

      id = R.id.tv_repeat_night;
      TextView tvRepeatNight = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatNight == null) {
        break missingId;
      }

      id = R.id.tv_time_morning;
      TextView tvTimeMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMorning == null) {
        break missingId;
      }

      id = R.id.tv_time_night;
      TextView tvTimeNight = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNight == null) {
        break missingId;
      }

      // Reached only when all fourteen searched views were found. This root cast matches the one
      // made for layout2.
      return new LayoutMorningNightBinding((LinearLayout) rootView, cbMorning, cbNight, ivAddScene,
          ivDayNightTip, layout2, rlGoodMorning, rlGoodNight, rlMorningTime, rlNightTime,
          tvGoodMorning, tvGoodNight, tvRepeatMorning, tvRepeatNight, tvTimeMorning, tvTimeNight);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
