/*
 * Binds the equipment list fragment layout: a SmartRefreshLayout root around an empty-state
 * LinearLayout, a RecyclerView and a search text view. inflate attaches the root to a parent only
 * when asked and then calls bind, which checks the three children in order and names the first one
 * that is missing. The root is kept twice, privately as rootView for getRoot and publicly as
 * refreshLayout, so callers reach the pull-to-refresh container without a lookup.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentEquipmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llNulllayout;

  @NonNull
  public final RecyclerView mEquipmentRecycleView;

  /**
   * This is the same object as rootView, exposed under a public name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSearch;

  private FragmentEquipmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llNulllayout, @NonNull RecyclerView mEquipmentRecycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.llNulllayout = llNulllayout;
    this.mEquipmentRecycleView = mEquipmentRecycleView;
    this.refreshLayout = refreshLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. It must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_nulllayout;
      LinearLayout llNulllayout = ViewBindings.findChildViewById(rootView, id);
      if (llNulllayout == null) {
        break missingId;
      }

      id = R.id.mEquipment_RecycleView;
      RecyclerView mEquipmentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mEquipmentRecycleView == null) {
        break missingId;
      }

      // The refresh container is the root itself, and a child lookup searches only below the root,
      // so it is taken by cast. A root of another type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentEquipmentBinding((SmartRefreshLayout) rootView, llNulllayout,
          mEquipmentRecycleView, refreshLayout, tvSearch);
    }
    // For example, if only tv_search is missing, the views already found are dropped and the
    // message ends with tv_search's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
