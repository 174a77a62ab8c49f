/*
 * Binds the one-key item row: a LinearLayoutCompat root containing a "more" icon and a content
 * text view. inflate attaches the root only when asked and calls bind, which checks iv_more and
 * then tv_content. The root is held both as rootView for getRoot and as the public layout field.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;

public final class ItemOneKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * This is the same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final TextView tvContent;

  private ItemOneKeyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat layout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layout = layout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. It must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ItemOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if iv_more is present and tv_content is missing, the block exits with id equal to
   * R.id.tv_content and the message names it. A root that is not a LinearLayoutCompat throws
   * ClassCastException at the layout cast, before tv_content is checked.
   */
  @NonNull
  public static ItemOneKeyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // A child lookup searches only below the root, so the root is cast to become the layout
      // field.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemOneKeyBinding((LinearLayoutCompat) rootView, ivMore, layout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
