/*
 * Binds the activity_edit_automatic layout, exposing its title bar as a nested
 * LayoutTitleBarBinding and its RecyclerView directly. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks the two ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivityEditAutomaticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTop;

  @NonNull
  public final RecyclerView rvAutomaticTime;

  /**
   * Called only from bind after both lookups succeed, so neither field is ever null.
   */
  private ActivityEditAutomaticBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTop, @NonNull RecyclerView rvAutomaticTime) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rvAutomaticTime = rvAutomaticTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. Attaching is done
    // by addView below, so bind receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_edit_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAutomaticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTop = LayoutTitleBarBinding.bind(layoutTop);

      // Checked after the title bar, so when both views are absent the exception names layout_top.
      id = R.id.rv_automatic_time;
      RecyclerView rvAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (rvAutomaticTime == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other root type fails here with
      // ClassCastException, even though both children were found.
      return new ActivityEditAutomaticBinding((RelativeLayout) rootView, binding_layoutTop,
          rvAutomaticTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
