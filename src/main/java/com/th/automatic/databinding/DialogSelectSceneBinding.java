/*
 * Binds the dialog_select_scene layout to fields for an inner ConstraintLayout, a FrameLayout
 * container, a TextTab and cancel and confirm texts. The inflate overloads create the view tree
 * and hand its root to bind, which checks each child in turn and throws, naming the first missing
 * id, before any object is built. The binding holds only the container view and not any content
 * later placed in it.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.widget.TextTab;

public final class DialogSelectSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Only the container view is held; whatever is shown inside it is not tracked by this binding.
   */
  @NonNull
  public final FrameLayout modeFragment;

  /**
   * Typed as the common module's TextTab, so the view at tabLayout must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextTab tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogSelectSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout modeFragment,
      @NonNull TextTab tabLayout, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.modeFragment = modeFragment;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view; passing a parent only lends
    // it layout params.
    View root = inflater.inflate(R.layout.dialog_select_scene, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The constraintLayout id name is also used in the colour dialog, but the search only covers
      // this root's subtree, so the two layouts do not clash.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.mode_fragment;
      FrameLayout modeFragment = ViewBindings.findChildViewById(rootView, id);
      if (modeFragment == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new DialogSelectSceneBinding((ConstraintLayout) rootView, constraintLayout,
          modeFragment, tabLayout, tvCancel, tvConfirm);
    }
    // Builds the message from the resource name of the first id that failed, e.g. tab_layout's
    // entry if only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
