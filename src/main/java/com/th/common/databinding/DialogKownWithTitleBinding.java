/*
 * Binds a titled notice dialog: a RelativeLayout root with a confirm text, a message text and a
 * title text. inflate creates the view and hands it to bind. bind looks up tv_sure, tv_tip_msg and
 * tv_tip_title in order and throws on the first one missing, so every instance has all three.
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

public final class DialogKownWithTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvTipTitle;

  private DialogKownWithTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSure,
      @NonNull TextView tvTipMsg, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.tvSure = tvSure;
    this.tvTipMsg = tvTipMsg;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKownWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKownWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the check below attaches it only on request, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kown_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKownWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id set to the view that failed; for example, a layout that lacks only the
    // title ends with id equal to R.id.tv_tip_title.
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

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Built only after all three lookups return non-null; the cast fails if the layout root is
      // not a RelativeLayout.
      return new DialogKownWithTitleBinding((RelativeLayout) rootView, tvSure, tvTipMsg,
          tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
