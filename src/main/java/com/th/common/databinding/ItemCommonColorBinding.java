/*
 * Binds the item_common_color layout, whose ConstraintLayout root contains a ColorField. inflate
 * creates the tree and calls bind, which requires the color_field child and reuses the root itself
 * as layout_2. The object holds these three references as final fields. A layout without
 * color_field fails with a NullPointerException naming that ID.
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
import com.th.common.widget.ColorField;

public final class ItemCommonColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorField colorField;

  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Private, so instances come only from bind. There, rootView and layout_2 are always the same
   * object.
   */
  private ItemCommonColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorField colorField, @NonNull ConstraintLayout layout_2) {
    this.rootView = rootView;
    this.colorField = colorField;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching is left to the separate
    // addView call.
    View root = inflater.inflate(R.layout.item_common_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonColorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after the break, it identifies the missing view for the
    // message below.
    missingId: {
      id = R.id.color_field;
      ColorField colorField = ViewBindings.findChildViewById(rootView, id);
      if (colorField == null) {
        break missingId;
      }

      // layout_2 is not searched for: it is the root cast to ConstraintLayout, so it shares its
      // identity with getRoot.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      return new ItemCommonColorBinding((ConstraintLayout) rootView, colorField, layout_2);
    }
    // Reached only when color_field was not found. The ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
