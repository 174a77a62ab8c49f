/*
 * Holds typed references to every view with an id in the activity_newdynamic layout, so an
 * activity can reach them without repeated lookups. Callers either inflate the layout, which then
 * delegates to bind, or pass an already inflated root straight to bind. bind looks up each
 * required view in a fixed order and wraps the title bar view in its own LayoutTitleBarBinding.
 * Only then does it call the private constructor. All fields are final and set once, so a binding
 * stays tied to the one view tree it was built from. A missing view stops construction with a
 * NullPointerException that names that id.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.hc.R;
import com.th.hc.view.ColorBarView;
import com.th.hc.view.ColorPickerView;

/**
 * 新动态窗口
 */
public final class ActivityNewdynamicBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the passed view to LinearLayout, so the layout's top element
   * must be one, or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorBarView cbvColorPick;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final HorizontalScrollView horLayout;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivaddColor;

  @NonNull
  public final ImageView ivreductionColor;

  /**
   * Not a view but a nested binding built from the view with id layout_toolbar; its inner views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llDuanluo;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llSureadd;

  @NonNull
  public final RecyclerView recycleNewdynamic;

  @NonNull
  public final LineSegmentSeekBar sbBright;

  @NonNull
  public final LineSegmentSeekBar sbSpeed;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabgraph;

  @NonNull
  public final TextView tvBaibi;

  @NonNull
  public final TextView tvIncod;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSpeedbaibi;

  @NonNull
  public final TextView tvStartlook;

  /**
   * Private, so every instance comes from bind, which has already found each argument and checked
   * it is non-null.
   */
  private ActivityNewdynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ColorBarView cbvColorPick, @NonNull ColorPickerView colorPicker,
      @NonNull HorizontalScrollView horLayout, @NonNull ImageView ivGif,
      @NonNull ImageView ivaddColor, @NonNull ImageView ivreductionColor,
      @NonNull LayoutTitleBarBinding layoutToolbar, @NonNull LinearLayout llDuanluo,
      @NonNull LinearLayout llReset, @NonNull LinearLayout llSureadd,
      @NonNull RecyclerView recycleNewdynamic, @NonNull LineSegmentSeekBar sbBright,
      @NonNull LineSegmentSeekBar sbSpeed, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabgraph, @NonNull TextView tvBaibi, @NonNull TextView tvIncod,
      @NonNull TextView tvOther, @NonNull TextView tvSpeedbaibi, @NonNull TextView tvStartlook) {
    this.rootView = rootView;
    this.cbvColorPick = cbvColorPick;
    this.colorPicker = colorPicker;
    this.horLayout = horLayout;
    this.ivGif = ivGif;
    this.ivaddColor = ivaddColor;
    this.ivreductionColor = ivreductionColor;
    this.layoutToolbar = layoutToolbar;
    this.llDuanluo = llDuanluo;
    this.llReset = llReset;
    this.llSureadd = llSureadd;
    this.recycleNewdynamic = recycleNewdynamic;
    this.sbBright = sbBright;
    this.sbSpeed = sbSpeed;
    this.tabLayout = tabLayout;
    this.tabgraph = tabgraph;
    this.tvBaibi = tvBaibi;
    this.tvIncod = tvIncod;
    this.tvOther = tvOther;
    this.tvSpeedbaibi = tvSpeedbaibi;
    this.tvStartlook = tvStartlook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; this is the view to hand to setContentView
    // or to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityNewdynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewdynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. When LayoutInflater.inflate attaches,
    // it returns the parent instead of the new view, so adding the view afterwards keeps root
    // pointing at the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_newdynamic, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and skips
   * rootView itself. id is reassigned before every lookup so the code after the labeled block
   * knows which one failed. For example, if hor_layout is absent, id still holds R.id.hor_layout
   * at the break, and the exception names that resource.
   */
  @NonNull
  public static ActivityNewdynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // This block never completes normally: it either returns the finished binding or breaks out
    // with id set to the missing view.
    missingId: {
      id = R.id.cbv_color_pick;
      ColorBarView cbvColorPick = ViewBindings.findChildViewById(rootView, id);
      if (cbvColorPick == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.hor_layout;
      HorizontalScrollView horLayout = ViewBindings.findChildViewById(rootView, id);
      if (horLayout == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivadd_color;
      ImageView ivaddColor = ViewBindings.findChildViewById(rootView, id);
      if (ivaddColor == null) {
        break missingId;
      }

      id = R.id.ivreduction_color;
      ImageView ivreductionColor = ViewBindings.findChildViewById(rootView, id);
      if (ivreductionColor == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Fetched as a plain View because only its presence is checked here.
      // LayoutTitleBarBinding.bind then resolves the views inside it, and any failure there comes
      // from that method rather than from this block.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      id = R.id.ll_duanluo;
      LinearLayout llDuanluo = ViewBindings.findChildViewById(rootView, id);
      if (llDuanluo == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_sureadd;
      LinearLayout llSureadd = ViewBindings.findChildViewById(rootView, id);
      if (llSureadd == null) {
        break missingId;
      }

      id = R.id.recycle_newdynamic;
      RecyclerView recycleNewdynamic = ViewBindings.findChildViewById(rootView, id);
      if (recycleNewdynamic == null) {
        break missingId;
      }

      id = R.id.sb_bright;
      LineSegmentSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      LineSegmentSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabgraph;
      TabLayout tabgraph = ViewBindings.findChildViewById(rootView, id);
      if (tabgraph == null) {
        break missingId;
      }

      id = R.id.tv_baibi;
      TextView tvBaibi = ViewBindings.findChildViewById(rootView, id);
      if (tvBaibi == null) {
        break missingId;
      }

      id = R.id.tv_incod;
      TextView tvIncod = ViewBindings.findChildViewById(rootView, id);
      if (tvIncod == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_speedbaibi;
      TextView tvSpeedbaibi = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedbaibi == null) {
        break missingId;
      }

      id = R.id.tv_startlook;
      TextView tvStartlook = ViewBindings.findChildViewById(rootView, id);
      if (tvStartlook == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Swapping two views of
      // the same type, such as sbBright and sbSpeed or any of the five TextViews, would still
      // compile but wire up the wrong widgets.
      return new ActivityNewdynamicBinding((LinearLayout) rootView, cbvColorPick, colorPicker,
          horLayout, ivGif, ivaddColor, ivreductionColor, binding_layoutToolbar, llDuanluo,
          llReset, llSureadd, recycleNewdynamic, sbBright, sbSpeed, tabLayout, tabgraph, tvBaibi,
          tvIncod, tvOther, tvSpeedbaibi, tvStartlook);
    }
    // Reached only through a break. Turns the numeric id into its package:type/name resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception propagates out of both inflate and bind without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
