/*
 * Binds the layout_tabimage layout: a LinearLayout root holding the ImageView tab_item_image and
 * the TextView tab_item_textview. It uses the same text id as the layout_tab binding, so both
 * bindings expose that view as tabItemTextview. Both inflate overloads end in bind, which checks
 * the image first, then the text, and throws a NullPointerException naming only the first id that
 * is missing.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class LayoutTabimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabItemImage;

  @NonNull
  public final TextView tabItemTextview;

  private LayoutTabimageBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabItemImage,
      @NonNull TextView tabItemTextview) {
    this.rootView = rootView;
    this.tabItemImage = tabItemImage;
    this.tabItemTextview = tabItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params and still returns the
    // layout's root for bind. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tabimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabimageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked before the text view, so a layout lacking both views reports tab_item_image.
      id = R.id.tab_item_image;
      ImageView tabItemImage = ViewBindings.findChildViewById(rootView, id);
      if (tabItemImage == null) {
        break missingId;
      }

      id = R.id.tab_item_textview;
      TextView tabItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabItemTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast with a
      // ClassCastException.
      return new LayoutTabimageBinding((LinearLayout) rootView, tabItemImage, tabItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
