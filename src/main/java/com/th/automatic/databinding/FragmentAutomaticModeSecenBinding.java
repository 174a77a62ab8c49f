/*
 * Binds fragment_automatic_mode_secen, whose ConstraintLayout root holds a single RecyclerView,
 * list_scene. inflate builds the view tree and passes its root to bind. bind finds list_scene and
 * returns the holder, or throws naming the missing id.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class FragmentAutomaticModeSecenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listScene;

  private FragmentAutomaticModeSecenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listScene) {
    this.rootView = rootView;
    this.listScene = listScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomaticModeSecenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomaticModeSecenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, the root is added by
    // hand, so bind always gets the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_automatic_mode_secen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomaticModeSecenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_scene;
      RecyclerView listScene = ViewBindings.findChildViewById(rootView, id);
      if (listScene == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentAutomaticModeSecenBinding((ConstraintLayout) rootView, listScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
