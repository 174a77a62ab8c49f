/*
 * Binds the dialog_numwheel layout: a LinearLayout under ll_sure and a WheelView from
 * com.contrarywind.view under wheelview, inside a LinearLayout root. inflate parses the layout and
 * hands the root to bind. bind checks ll_sure before wheelview and throws for the first one not
 * found, so a returned binding always has both.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.th.hc.R;

public final class DialogNumwheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSure;

  /**
   * Declared as WheelView, so the view at R.id.wheelview must be that class or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView wheelview;

  private DialogNumwheelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSure,
      @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.llSure = llSure;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumwheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumwheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_numwheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumwheelBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      return new DialogNumwheelBinding((LinearLayout) rootView, llSure, wheelview);
    }
    // For example, a layout that has ll_sure but no wheelview reaches here with id equal to
    // R.id.wheelview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
