/*
 * Holds direct references to the views of the activity_about layout, so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds the view tree and hands it
 * to bind, or from bind on a tree that already exists. bind checks every required id and then
 * either returns a fully filled instance or throws, and the references never change afterwards.
 */
package com.project.huancaiapp.databinding;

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

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutToolbar, @NonNull RelativeLayout rlAgreement,
      @NonNull RelativeLayout rlPrivacy, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rlAgreement = rlAgreement;
    this.rlPrivacy = rlPrivacy;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use the parent's layout
    // parameters without adding the view. The view is added below only when requested, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      // The toolbar comes from an included layout, so it is found as a plain View and wrapped by
      // LayoutTitleBarBinding.bind before the remaining lookups run.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's root LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_layoutToolbar, rlAgreement,
          rlPrivacy, tvAppVersion);
    }
    // Lookups run in a fixed order, so when rl_privacy and tv_app_version are both absent the
    // message names rl_privacy, the first of the two checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
