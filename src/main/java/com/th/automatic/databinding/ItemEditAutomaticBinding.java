/*
 * Binds item_edit_automatic, a RelativeLayout row holding the LinearLayout ll_action_times and the
 * text views tv_action_time and tv_delete. inflate creates the row and hands its root to bind.
 * bind resolves the three children in that order and builds the holder, or throws a
 * NullPointerException naming the first absent id.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class ItemEditAutomaticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llActionTimes;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvDelete;

  private ItemEditAutomaticBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llActionTimes, @NonNull TextView tvActionTime,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llActionTimes = llActionTimes;
    this.tvActionTime = tvActionTime;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Because attaching is done afterwards with addView, a
    // true attachToParent still gives bind the row root.
    View root = inflater.inflate(R.layout.item_edit_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAutomaticBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw after the labeled block can name it. For example, if
    // ll_action_times exists but tv_action_time does not, id is R.id.tv_action_time when the break
    // happens.
    int id;
    missingId: {
      id = R.id.ll_action_times;
      LinearLayout llActionTimes = ViewBindings.findChildViewById(rootView, id);
      if (llActionTimes == null) {
        break missingId;
      }

      id = R.id.tv_action_time;
      TextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. At this point every child field is known to be
      // non-null.
      return new ItemEditAutomaticBinding((RelativeLayout) rootView, llActionTimes, tvActionTime,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
