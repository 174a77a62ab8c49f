/*
 * Binds a scene item with two image views, a text view and a ConstraintLayout root, which is
 * exposed again as layout_2. inflate creates the layout detached, optionally adds it to the
 * parent, then defers to bind. bind resolves each child by id in a fixed order and aborts on the
 * first one that is missing.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.qc.R;

@SuppressWarnings("ALL")
public final class ItemModeSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScene;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tvScene;

  private ItemModeSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScene, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layout_2, @NonNull TextView tvScene) {
    this.rootView = rootView;
    this.ivScene = ivScene;
    this.ivSelect = ivSelect;
    this.layout_2 = layout_2;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_mode_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeSceneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if iv_scene exists but iv_select does not, the error names iv_select and tv_scene
    // is never looked up.
    missingId: {
      id = R.id.iv_scene;
      AppCompatImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup is needed here because layout_2 is the root itself. The cast throws
      // ClassCastException for any other root type.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      return new ItemModeSceneBinding((ConstraintLayout) rootView, ivScene, ivSelect, layout_2,
          tvScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
