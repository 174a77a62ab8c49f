/*
 * Binds item_multi_select_device rows: a RelativeLayout root containing the state image iv_state
 * and the text view tv_name. bind checks iv_state, takes the root itself as layout_2, then checks
 * tv_name. It returns the holder when both views exist and otherwise throws with the name of the
 * missing id.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class ItemMultiSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivState;

  /**
   * Not a child view: bind assigns the root here, so layout_2 and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvName;

  private ItemMultiSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivState, @NonNull RelativeLayout layout2,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.layout_2 = layout2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Cast without a lookup. A root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMultiSelectDeviceBinding((RelativeLayout) rootView, ivState, layout2, tvName);
    }
    // This line is reached only by a break, with id left at the failed lookup, either iv_state or
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
