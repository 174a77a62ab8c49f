/*
 * Gives the activity_addequip screen's code typed access to its RecyclerView and its title bar.
 * The instance is built either by inflating the layout through inflate or by wrapping an existing
 * tree with bind. Both paths end in bind, which fails fast with a NullPointerException naming the
 * first absent view.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivityAddequipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addequipRecycle;

  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  private ActivityAddequipBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addequipRecycle, @NonNull LayoutTitleBarBinding layoutToolbar) {
    this.rootView = rootView;
    this.addequipRecycle = addequipRecycle;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddequipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the root gets no parent layout parameters until
    // it is added somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddequipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps a single path into bind.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_addequip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddequipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is checked before the toolbar here, so a tree missing both reports
      // addequip_recycle.
      id = R.id.addequip_recycle;
      RecyclerView addequipRecycle = ViewBindings.findChildViewById(rootView, id);
      if (addequipRecycle == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      return new ActivityAddequipBinding((LinearLayout) rootView, addequipRecycle,
          binding_layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
