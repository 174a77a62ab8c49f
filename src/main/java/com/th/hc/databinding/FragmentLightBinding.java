/*
 * Inflates the fragment_light layout and gathers its child views into one object whose final
 * fields give typed, direct access to them. Either inflate overload creates the view tree and
 * hands its root to bind. A caller that already has the tree can call bind directly. bind looks
 * each view up by id in a fixed order and calls the private constructor only after every lookup
 * has succeeded. The root must be a NestedScrollView, and it is exposed both through getRoot and
 * through the scrollview field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.utils.SwitchButton;
import com.th.common.utils.VerticalSeekBar;
import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.common.widget.segment.SegmentView;
import com.th.common.widget.sweepcolor.ColorWheelView;
import com.th.hc.R;

/**
 * Every public field is final and annotated non-null. That holds because bind throws before
 * construction if any lookup fails, so code that reads these fields never needs a null check.
 */
public final class FragmentLightBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows the ViewBinding signature
   * to NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView allCheck;

  @NonNull
  public final ArcSeekBar asbWhite;

  @NonNull
  public final ColorWheelView colorView;

  @NonNull
  public final View lineColorful;

  @NonNull
  public final View lineWhite;

  @NonNull
  public final LinearLayout llAbsBright;

  @NonNull
  public final LinearLayout llRgb;

  @NonNull
  public final LinearLayout llSegment;

  @NonNull
  public final LinearLayout llXdLight;

  @NonNull
  public final RelativeLayout rlColorType;

  @NonNull
  public final RelativeLayout rlColorWidgets;

  @NonNull
  public final RelativeLayout rlColorfulLight;

  @NonNull
  public final RelativeLayout rlWhiteLight;

  @NonNull
  public final RecyclerView rvCommonColor;

  @NonNull
  public final LineSegmentSeekBar sbAbsBright;

  /**
   * Points at the same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SegmentView segmentView;

  @NonNull
  public final SwitchButton switchCountdown;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBaibi;

  @NonNull
  public final TextView tvBnum;

  @NonNull
  public final TextView tvColorfulLight;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvGnum;

  @NonNull
  public final TextView tvGradient;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final TextView tvRnum;

  @NonNull
  public final TextView tvWhiteLight;

  @NonNull
  public final VerticalSeekBar volumeSeekBar;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and makes no
   * checks of its own, relying on bind to have rejected nulls already.
   */
  private FragmentLightBinding(@NonNull NestedScrollView rootView, @NonNull TextView allCheck,
      @NonNull ArcSeekBar asbWhite, @NonNull ColorWheelView colorView, @NonNull View lineColorful,
      @NonNull View lineWhite, @NonNull LinearLayout llAbsBright, @NonNull LinearLayout llRgb,
      @NonNull LinearLayout llSegment, @NonNull LinearLayout llXdLight,
      @NonNull RelativeLayout rlColorType, @NonNull RelativeLayout rlColorWidgets,
      @NonNull RelativeLayout rlColorfulLight, @NonNull RelativeLayout rlWhiteLight,
      @NonNull RecyclerView rvCommonColor, @NonNull LineSegmentSeekBar sbAbsBright,
      @NonNull NestedScrollView scrollview, @NonNull SegmentView segmentView,
      @NonNull SwitchButton switchCountdown, @NonNull TextView tvB, @NonNull TextView tvBaibi,
      @NonNull TextView tvBnum, @NonNull TextView tvColorfulLight, @NonNull TextView tvG,
      @NonNull TextView tvGnum, @NonNull TextView tvGradient, @NonNull TextView tvR,
      @NonNull TextView tvRnum, @NonNull TextView tvWhiteLight,
      @NonNull VerticalSeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.asbWhite = asbWhite;
    this.colorView = colorView;
    this.lineColorful = lineColorful;
    this.lineWhite = lineWhite;
    this.llAbsBright = llAbsBright;
    this.llRgb = llRgb;
    this.llSegment = llSegment;
    this.llXdLight = llXdLight;
    this.rlColorType = rlColorType;
    this.rlColorWidgets = rlColorWidgets;
    this.rlColorfulLight = rlColorfulLight;
    this.rlWhiteLight = rlWhiteLight;
    this.rvCommonColor = rvCommonColor;
    this.sbAbsBright = sbAbsBright;
    this.scrollview = scrollview;
    this.segmentView = segmentView;
    this.switchCountdown = switchCountdown;
    this.tvB = tvB;
    this.tvBaibi = tvBaibi;
    this.tvBnum = tvBnum;
    this.tvColorfulLight = tvColorfulLight;
    this.tvG = tvG;
    this.tvGnum = tvGnum;
    this.tvGradient = tvGradient;
    this.tvR = tvR;
    this.tvRnum = tvRnum;
    this.tvWhiteLight = tvWhiteLight;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so layout_ attributes on the root element that need
   * parent LayoutParams are not applied; the caller adds the root to a container itself.
   */
  @NonNull
  public static FragmentLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type for the root while leaving the tree unattached, so attaching happens only in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_light, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, which searches the root's
   * descendants and not the root itself. A root that is not a ViewGroup makes the first lookup,
   * all_check, come back null. Because the result type is generic, a view found under the right id
   * but of another class fails with a ClassCastException at the assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static FragmentLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten just before each lookup, so when a break leaves the block it still names
    // the view that failed. Lookups stop at the first failure, so each call reports only one
    // missing view.
    missingId: {
      id = R.id.all_check;
      TextView allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.asb_white;
      ArcSeekBar asbWhite = ViewBindings.findChildViewById(rootView, id);
      if (asbWhite == null) {
        break missingId;
      }

      id = R.id.color_view;
      ColorWheelView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.line_colorful;
      View lineColorful = ViewBindings.findChildViewById(rootView, id);
      if (lineColorful == null) {
        break missingId;
      }

      id = R.id.line_white;
      View lineWhite = ViewBindings.findChildViewById(rootView, id);
      if (lineWhite == null) {
        break missingId;
      }

      id = R.id.ll_abs_bright;
      LinearLayout llAbsBright = ViewBindings.findChildViewById(rootView, id);
      if (llAbsBright == null) {
        break missingId;
      }

      id = R.id.ll_rgb;
      LinearLayout llRgb = ViewBindings.findChildViewById(rootView, id);
      if (llRgb == null) {
        break missingId;
      }

      id = R.id.ll_segment;
      LinearLayout llSegment = ViewBindings.findChildViewById(rootView, id);
      if (llSegment == null) {
        break missingId;
      }

      id = R.id.ll_xd_light;
      LinearLayout llXdLight = ViewBindings.findChildViewById(rootView, id);
      if (llXdLight == null) {
        break missingId;
      }

      id = R.id.rl_color_type;
      RelativeLayout rlColorType = ViewBindings.findChildViewById(rootView, id);
      if (rlColorType == null) {
        break missingId;
      }

      id = R.id.rl_color_widgets;
      RelativeLayout rlColorWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rlColorWidgets == null) {
        break missingId;
      }

      id = R.id.rl_colorful_light;
      RelativeLayout rlColorfulLight = ViewBindings.findChildViewById(rootView, id);
      if (rlColorfulLight == null) {
        break missingId;
      }

      id = R.id.rl_white_light;
      RelativeLayout rlWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteLight == null) {
        break missingId;
      }

      id = R.id.rv_common_color;
      RecyclerView rvCommonColor = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonColor == null) {
        break missingId;
      }

      id = R.id.sb_abs_bright;
      LineSegmentSeekBar sbAbsBright = ViewBindings.findChildViewById(rootView, id);
      if (sbAbsBright == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check. If the root is not a
      // NestedScrollView, this cast throws a ClassCastException, and it runs only after the
      // fifteen earlier lookups have passed.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.segmentView;
      SegmentView segmentView = ViewBindings.findChildViewById(rootView, id);
      if (segmentView == null) {
        break missingId;
      }

      id = R.id.switch_countdown;
      SwitchButton switchCountdown = ViewBindings.findChildViewById(rootView, id);
      if (switchCountdown == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_baibi;
      TextView tvBaibi = ViewBindings.findChildViewById(rootView, id);
      if (tvBaibi == null) {
        break missingId;
      }

      id = R.id.tv_bnum;
      TextView tvBnum = ViewBindings.findChildViewById(rootView, id);
      if (tvBnum == null) {
        break missingId;
      }

      id = R.id.tv_colorful_light;
      TextView tvColorfulLight = ViewBindings.findChildViewById(rootView, id);
      if (tvColorfulLight == null) {
        break missingId;
      }

      id = R.id.tv_g;
      TextView tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tv_gnum;
      TextView tvGnum = ViewBindings.findChildViewById(rootView, id);
      if (tvGnum == null) {
        break missingId;
      }

      id = R.id.tv_gradient;
      TextView tvGradient = ViewBindings.findChildViewById(rootView, id);
      if (tvGradient == null) {
        break missingId;
      }

      id = R.id.tv_r;
      TextView tvR = ViewBindings.findChildViewById(rootView, id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.tv_rnum;
      TextView tvRnum = ViewBindings.findChildViewById(rootView, id);
      if (tvRnum == null) {
        break missingId;
      }

      id = R.id.tv_white_light;
      TextView tvWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteLight == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      VerticalSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once as rootView and
      // once as scrollview.
      return new FragmentLightBinding((NestedScrollView) rootView, allCheck, asbWhite, colorView,
          lineColorful, lineWhite, llAbsBright, llRgb, llSegment, llXdLight, rlColorType,
          rlColorWidgets, rlColorfulLight, rlWhiteLight, rvCommonColor, sbAbsBright, scrollview,
          segmentView, switchCountdown, tvB, tvBaibi, tvBnum, tvColorfulLight, tvG, tvGnum,
          tvGradient, tvR, tvRnum, tvWhiteLight, volumeSeekBar);
    }
    // Turns the numeric id into its full resource name for the message. For example, if both tv_g
    // and tv_b are missing, tv_b is checked first, so id holds R.id.tv_b and the message ends with
    // id/tv_b; tv_g is not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never partly built: this throw is the only way out of bind other than
    // returning a complete instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
