/*
 * Binds the equipment-group fragment layout: a SmartRefreshLayout root wrapping one RecyclerView.
 * inflate attaches the root to a parent only when asked and then calls bind, which needs only the
 * RecyclerView lookup. rootView and refreshLayout hold the same root object, one for getRoot and
 * one for callers.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentEquipmentgroupBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mEqugropRecycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentEquipmentgroupBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView mEqugropRecycleView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mEqugropRecycleView = mEqugropRecycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. It must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static FragmentEquipmentgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_equipmentgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * mEqugrop_recycleView is the only lookup, so a missing-view error always names it. Any root
   * that is not a SmartRefreshLayout fails at the casts with ClassCastException.
   */
  @NonNull
  public static FragmentEquipmentgroupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.mEqugrop_recycleView;
      RecyclerView mEqugropRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mEqugropRecycleView == null) {
        break missingId;
      }

      // The root is the refresh container, and a child lookup would not return it, so it is cast
      // directly.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentEquipmentgroupBinding((SmartRefreshLayout) rootView, mEqugropRecycleView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
