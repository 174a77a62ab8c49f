/*
 * Binds the fragment_sub_model layout, rooted in a LinearLayout. It exposes an ImageView, a
 * RangeSeekBar, a TextView, a SmartRefreshLayout, a RecyclerView and two LinearLayouts. inflate
 * builds the view tree and hands it to bind. bind resolves each child by id in declaration order
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.common.widget.RangeSeekBar;
import com.th.hc.R;

public final class FragmentSubModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeed;

  /**
   * Not a separate child: bind fills this field with the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final RangeSeekBar sbSpeed;

  @NonNull
  public final TextView tvSpeed;

  private FragmentSubModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpeed,
      @NonNull LinearLayout layout2, @NonNull LinearLayout llSpeed,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvModel,
      @NonNull RangeSeekBar sbSpeed, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivSpeed = ivSpeed;
    this.layout_2 = layout2;
    this.llSpeed = llSpeed;
    this.refreshLayout = refreshLayout;
    this.rvModel = rvModel;
    this.sbSpeed = sbSpeed;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters during inflation, while attaching stays manual. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sub_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      // The root's own id is never searched for; casting rootView covers that view. The root must
      // be a LinearLayout, or this line throws ClassCastException before the remaining lookups
      // run.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      // findChildViewById is generic, so the assignment to RangeSeekBar is an unchecked cast. A
      // view with this id of another class fails here with ClassCastException rather than with the
      // missing-view exception.
      RangeSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new FragmentSubModelBinding((LinearLayout) rootView, ivSpeed, layout2, llSpeed,
          refreshLayout, rvModel, sbSpeed, tvSpeed);
    }
    // After a break, id is the last id assigned. For example, if refreshLayout was found but
    // rv_model was not, id is R.id.rv_model, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
