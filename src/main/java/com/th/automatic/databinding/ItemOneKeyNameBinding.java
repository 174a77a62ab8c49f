/*
 * Binds item_one_key_name rows, a ConstraintLayout root containing the text view tv_name. bind
 * first casts the root and exposes it as layout_2, then looks up tv_name. It returns the holder or
 * throws naming the missing id.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class ItemOneKeyNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view that getRoot returns. Only tv_name is found by lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tvName;

  private ItemOneKeyNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind gets the row root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_one_key_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyNameBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a root of the wrong type throws
    // ClassCastException before tv_name is ever searched for.
    ConstraintLayout layout2 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOneKeyNameBinding((ConstraintLayout) rootView, layout2, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only tv_name can be missing here, so the message always names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
