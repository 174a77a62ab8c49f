/*
 * Wraps the root of the dialog_waiting_progress layout, which is a single FrameLayout with no
 * child views looked up. Callers inflate or bind it, and bind only checks the root for null and
 * casts it.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.th.common.R;

public final class DialogWaitingProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDialogContainer;

  private DialogWaitingProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogContainer) {
    this.rootView = rootView;
    this.flDialogContainer = flDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_waiting_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingProgressBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message "rootView" right away, rather than failing
    // later on the cast or on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the container is the root itself. So flDialogContainer and getRoot
    // return the same FrameLayout, and a root of any other type fails this cast.
    FrameLayout flDialogContainer = (FrameLayout) rootView;

    return new DialogWaitingProgressBinding((FrameLayout) rootView, flDialogContainer);
  }
}
