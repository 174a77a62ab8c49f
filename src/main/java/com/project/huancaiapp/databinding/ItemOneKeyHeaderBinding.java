/*
 * Binds the one-key header layout: a ConstraintLayout root with an add icon, a RecyclerView list
 * and a title text view. inflate attaches the root to a parent only when asked and then calls
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;

public final class ItemOneKeyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Instances are created only by bind after every lookup has succeeded, so these fields are never
   * null.
   */
  @NonNull
  public final AppCompatImageView ivOneKeyAdd;

  @NonNull
  public final RecyclerView rvOneKey;

  @NonNull
  public final TextView tvTitleOneKey;

  private ItemOneKeyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOneKeyAdd, @NonNull RecyclerView rvOneKey,
      @NonNull TextView tvTitleOneKey) {
    this.rootView = rootView;
    this.ivOneKeyAdd = ivOneKeyAdd;
    this.rvOneKey = rvOneKey;
    this.tvTitleOneKey = tvTitleOneKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. It must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ItemOneKeyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_key_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is iv_one_key_add, rv_one_key, tv_title_one_key. For example, if rv_one_key is
   * absent, id holds R.id.rv_one_key when the block is left and the title lookup never runs.
   */
  @NonNull
  public static ItemOneKeyHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_one_key_add;
      AppCompatImageView ivOneKeyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyAdd == null) {
        break missingId;
      }

      id = R.id.rv_one_key;
      RecyclerView rvOneKey = ViewBindings.findChildViewById(rootView, id);
      if (rvOneKey == null) {
        break missingId;
      }

      id = R.id.tv_title_one_key;
      TextView tvTitleOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOneKey == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type with all children
      // present fails here with ClassCastException.
      return new ItemOneKeyHeaderBinding((ConstraintLayout) rootView, ivOneKeyAdd, rvOneKey,
          tvTitleOneKey);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
