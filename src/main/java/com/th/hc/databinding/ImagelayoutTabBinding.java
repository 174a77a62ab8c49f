/*
 * Binds the imagelayout_tab layout, a LinearLayout root holding one ImageView. inflate creates the
 * tree, and bind locates the image by id. bind throws a NullPointerException with the image's
 * resource name when it is absent.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class ImagelayoutTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child, so llLayout and getRoot() are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ImageView tabItemImage;

  private ImagelayoutTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull ImageView tabItemImage) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tabItemImage = tabItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagelayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagelayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is manual, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.imagelayout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagelayoutTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a LinearLayout therefore
      // throws ClassCastException here instead of the missing-view exception.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.tab_item_image;
      ImageView tabItemImage = ViewBindings.findChildViewById(rootView, id);
      if (tabItemImage == null) {
        break missingId;
      }

      return new ImagelayoutTabBinding((LinearLayout) rootView, llLayout, tabItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
