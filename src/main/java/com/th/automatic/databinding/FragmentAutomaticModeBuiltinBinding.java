/*
 * Holds typed references to the views of fragment_automatic_mode_builtin: a NestedScrollView root
 * containing layout_wheel and the WheelView picker_mode. Callers either inflate the layout with
 * inflate, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind finds each child by id and builds the immutable holder, or throws if a required child is
 * absent.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.th.automatic.R;

public final class FragmentAutomaticModeBuiltinBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout layoutWheel;

  @NonNull
  public final WheelView pickerMode;

  private FragmentAutomaticModeBuiltinBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout layoutWheel, @NonNull WheelView pickerMode) {
    this.rootView = rootView;
    this.layoutWheel = layoutWheel;
    this.pickerMode = pickerMode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomaticModeBuiltinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomaticModeBuiltinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent supplies only layout params. Attaching happens explicitly
    // below, so the view passed to bind is always the layout's own root and never parent.
    View root = inflater.inflate(R.layout.fragment_automatic_mode_builtin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomaticModeBuiltinBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up. When a lookup fails and control breaks out of the
    // labeled block, the message below names the first missing view.
    int id;
    missingId: {
      id = R.id.layout_wheel;
      ConstraintLayout layoutWheel = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheel == null) {
        break missingId;
      }

      id = R.id.picker_mode;
      WheelView pickerMode = ViewBindings.findChildViewById(rootView, id);
      if (pickerMode == null) {
        break missingId;
      }

      return new FragmentAutomaticModeBuiltinBinding((NestedScrollView) rootView, layoutWheel,
          pickerMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
