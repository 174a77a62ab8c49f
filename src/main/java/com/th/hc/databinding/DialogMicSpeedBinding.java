/*
 * Gives typed access to the dialog_mic_speed layout: a RecyclerView under recycle_speed and three
 * TextViews, inside a LinearLayout root. Callers inflate through either inflate overload or pass
 * an inflated root to bind. Both paths resolve all four children in one pass and fail with a
 * NullPointerException that names the first missing ID. The fields are final and set once in the
 * private constructor, so a binding always points at the views of the single root it was built
 * from.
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

public final class DialogMicSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleSpeed;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  private DialogMicSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleSpeed, @NonNull TextView tvClose, @NonNull TextView tvName,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.recycleSpeed = recycleSpeed;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and before bind, so bind sees a root already inside the
    // parent. The lookups search only below the root, so attaching does not change what they find.
    View root = inflater.inflate(R.layout.dialog_mic_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicSpeedBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.recycle_speed;
      RecyclerView recycleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (recycleSpeed == null) {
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

      // Checked last: if only tv_sure is missing, the other three lookups succeed and the message
      // names tv_sure.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogMicSpeedBinding((LinearLayout) rootView, recycleSpeed, tvClose, tvName,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
