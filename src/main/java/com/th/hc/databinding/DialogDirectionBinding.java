/*
 * Holds typed references to the views of the dialog_direction layout, so callers avoid repeated ID
 * lookups. Callers either inflate the layout through one of the inflate overloads, which end in
 * bind, or hand an already inflated root straight to bind. bind resolves every required child once
 * and throws if any is absent, so a returned instance always has all four fields set. The root
 * must be a LinearLayout because bind casts it to that type.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class DialogDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final RecyclerView recycleDirection;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  private DialogDirectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSure,
      @NonNull RecyclerView recycleDirection, @NonNull TextView tvClose,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llSure = llSure;
    this.recycleDirection = recycleDirection;
    this.tvClose = tvClose;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDirectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.recycle_direction;
      RecyclerView recycleDirection = ViewBindings.findChildViewById(rootView, id);
      if (recycleDirection == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogDirectionBinding((LinearLayout) rootView, llSure, recycleDirection,
          tvClose, tvName);
    }
    // id still holds the ID that was tried last. For example, if tv_close is absent, the message
    // names tv_close, and the views already found under ll_sure and recycle_direction are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
