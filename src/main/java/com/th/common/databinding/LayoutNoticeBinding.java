/*
 * Binds the layout_notice layout: a RelativeLayout root containing an ImageView, a LinearLayout
 * and a TextView. inflate creates the tree and delegates to bind, which looks the three children
 * up in turn and builds the instance only when all are found. The result exposes the root through
 * getRoot and the children as final public fields. If any child is absent, binding fails with a
 * NullPointerException naming it.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class LayoutNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so the only source of instances is bind, with all three children resolved.
   */
  private LayoutNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbumCover,
      @NonNull LinearLayout llTitle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivAlbumCover = ivAlbumCover;
    this.llTitle = llTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. The separate addView below
    // decides attachment.
    View root = inflater.inflate(R.layout.layout_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves it naming the failed view. Lookups go in the
    // order iv_album_cover, llTitle, tvDesc, and the earliest missing one is reported.
    missingId: {
      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      // The ID names llTitle and tvDesc must match the layout exactly. A renamed ID makes the
      // lookup return null and binding fail.
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new LayoutNoticeBinding((RelativeLayout) rootView, ivAlbumCover, llTitle, tvDesc);
    }
    // Turns the failing numeric ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
