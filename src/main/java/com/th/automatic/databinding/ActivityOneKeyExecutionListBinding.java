/*
 * Wraps the activity_one_key_execution_list layout in an object that holds typed references to its
 * title bar, list and delete text. inflate builds the view tree and passes its root to bind, which
 * looks up each required child and throws if one is absent. The fields are final and set once, so
 * a caller that replaces the view tree must inflate or bind again.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivityOneKeyExecutionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the title bar view rather than the raw view, so the title
   * bar's children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTop;

  @NonNull
  public final RecyclerView rvOneKey;

  @NonNull
  public final AppCompatTextView tvDelete;

  private ActivityOneKeyExecutionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTop, @NonNull RecyclerView rvOneKey,
      @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rvOneKey = rvOneKey;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyExecutionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyExecutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated layout's own root instead of parent,
    // which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_one_key_execution_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyExecutionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // absent view, and later views are not checked.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTop = LayoutTitleBarBinding.bind(layoutTop);

      id = R.id.rv_one_key;
      RecyclerView rvOneKey = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKey == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityOneKeyExecutionListBinding((ConstraintLayout) rootView, binding_layoutTop,
          rvOneKey, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
