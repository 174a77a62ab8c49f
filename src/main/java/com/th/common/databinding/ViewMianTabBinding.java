/*
 * Binds the view_mian_tab layout: a ConstraintLayout root with four TabItem children, tab_light,
 * tab_mode, tab_music and tab_time. inflate creates the tree and hands it to bind. bind looks the
 * children up in a fixed order and requires all four. The resulting object exposes them as final
 * fields, with layout_2 and getRoot both returning the root.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;
import com.th.common.widget.TabItem;

public final class ViewMianTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TabItem tabLight;

  @NonNull
  public final TabItem tabMode;

  @NonNull
  public final TabItem tabMusic;

  @NonNull
  public final TabItem tabTime;

  private ViewMianTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2, @NonNull TabItem tabLight, @NonNull TabItem tabMode,
      @NonNull TabItem tabMusic, @NonNull TabItem tabTime) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.tabLight = tabLight;
    this.tabMode = tabMode;
    this.tabMusic = tabMusic;
    this.tabTime = tabTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMianTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mian_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMianTabBinding bind(@NonNull View rootView) {
    // layout_2 is the root view itself, taken by cast. A root that is not a ConstraintLayout
    // throws ClassCastException here before any child is checked.
    ConstraintLayout layout2 = (ConstraintLayout) rootView;

    int id;
    // Lookups run in order and stop at the first miss. If tab_mode is absent, id is left as
    // R.id.tab_mode, tab_music and tab_time are never searched, and the exception names tab_mode
    // even if those are missing too.
    missingId: {
      id = R.id.tab_light;
      // The TabItem type is taken from this declaration, so a view of another class under this ID
      // fails with ClassCastException.
      TabItem tabLight = ViewBindings.findChildViewById(rootView, id);
      if (tabLight == null) {
        break missingId;
      }

      id = R.id.tab_mode;
      TabItem tabMode = ViewBindings.findChildViewById(rootView, id);
      if (tabMode == null) {
        break missingId;
      }

      id = R.id.tab_music;
      TabItem tabMusic = ViewBindings.findChildViewById(rootView, id);
      if (tabMusic == null) {
        break missingId;
      }

      id = R.id.tab_time;
      TabItem tabTime = ViewBindings.findChildViewById(rootView, id);
      if (tabTime == null) {
        break missingId;
      }

      return new ViewMianTabBinding((ConstraintLayout) rootView, layout2, tabLight, tabMode,
          tabMusic, tabTime);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The exception
    // is unchecked, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
