/*
 * Binds the fragment_qc_mode_secen layout: a NestedScrollView root holding one RecyclerView. bind
 * fails with a NullPointerException naming list_scene if that list is absent, and builds the
 * binding otherwise.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.qc.R;

public final class FragmentQcModeSecenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listScene;

  private FragmentQcModeSecenBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listScene) {
    this.rootView = rootView;
    this.listScene = listScene;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcModeSecenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcModeSecenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root, whether or not a
    // parent was given.
    View root = inflater.inflate(R.layout.fragment_qc_mode_secen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcModeSecenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.list_scene;
      RecyclerView listScene = ViewBindings.findChildViewById(rootView, id);
      if (listScene == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentQcModeSecenBinding((NestedScrollView) rootView, listScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
