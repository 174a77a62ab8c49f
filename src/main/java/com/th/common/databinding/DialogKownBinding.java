/*
 * Binds a one-button notice dialog: a RelativeLayout root with a message text and a confirm text.
 * inflate creates the view and calls bind. bind requires tv_sure, then tv_tip_msg, and throws
 * naming the first one missing.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class DialogKownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipMsg;

  private DialogKownBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSure,
      @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.tvSure = tvSure;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below only when attachToParent is true; a null parent
    // then fails.
    View root = inflater.inflate(R.layout.dialog_kown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip_msg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a RelativeLayout or the cast throws.
      return new DialogKownBinding((RelativeLayout) rootView, tvSure, tvTipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name from getResourceName, which throws if the id is unknown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
