/*
 * Holds typed references to the views of the activity_setup layout that callers need, so an
 * activity can reach them without repeated id lookups. Callers get an instance from one of the
 * inflate methods or from bind on a tree that is already inflated. Both paths end in bind, which
 * finds each required child by id and only then calls the private constructor. The included title
 * bar is wrapped in its own LayoutTitleBarBinding rather than kept as a plain view. All fields are
 * final and set once, so an instance is a fixed snapshot of the views found at bind time.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivitySetupBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the passed view to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTimeFormat;

  @NonNull
  public final AppCompatImageView ivAlexaHelp;

  @NonNull
  public final AppCompatImageView ivGoogleHelp;

  /**
   * Not a view itself but the binding of the included title bar, built from the view found under
   * layout_toolbar.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlBindAlexa;

  @NonNull
  public final RelativeLayout rlBindGoogle;

  @NonNull
  public final RelativeLayout rlDeleteUser;

  @NonNull
  public final RelativeLayout rlLog;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlTimeFormat;

  @NonNull
  public final RelativeLayout rlUseguide;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvAlexa;

  @NonNull
  public final TextView tvAlexaBindState;

  @NonNull
  public final TextView tvGoogleBindState;

  @NonNull
  public final TextView tvGoogleHelp;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvLoginState;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivitySetupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTimeFormat,
      @NonNull AppCompatImageView ivAlexaHelp, @NonNull AppCompatImageView ivGoogleHelp,
      @NonNull LayoutTitleBarBinding layoutToolbar, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlBindAlexa, @NonNull RelativeLayout rlBindGoogle,
      @NonNull RelativeLayout rlDeleteUser, @NonNull RelativeLayout rlLog,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlTimeFormat,
      @NonNull RelativeLayout rlUseguide, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvAlexa, @NonNull TextView tvAlexaBindState,
      @NonNull TextView tvGoogleBindState, @NonNull TextView tvGoogleHelp, @NonNull TextView tvLog,
      @NonNull TextView tvLoginState, @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.cbTimeFormat = cbTimeFormat;
    this.ivAlexaHelp = ivAlexaHelp;
    this.ivGoogleHelp = ivGoogleHelp;
    this.layoutToolbar = layoutToolbar;
    this.rlAbout = rlAbout;
    this.rlBindAlexa = rlBindAlexa;
    this.rlBindGoogle = rlBindGoogle;
    this.rlDeleteUser = rlDeleteUser;
    this.rlLog = rlLog;
    this.rlPassword = rlPassword;
    this.rlTimeFormat = rlTimeFormat;
    this.rlUseguide = rlUseguide;
    this.rlUser = rlUser;
    this.tvAlexa = tvAlexa;
    this.tvAlexaBindState = tvAlexaBindState;
    this.tvGoogleBindState = tvGoogleBindState;
    this.tvGoogleHelp = tvGoogleHelp;
    this.tvLog = tvLog;
    this.tvLoginState = tvLoginState;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the new tree is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards by hand, so bind receives the inflated root
    // in both cases while a non-null parent still supplies layout params. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup is what lets the code after the block report the failing view.
    // The order of checks is fixed, so if both cb_time_format and tv_log are missing, only
    // cb_time_format is named.
    missingId: {
      id = R.id.cb_time_format;
      CheckBox cbTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeFormat == null) {
        break missingId;
      }

      id = R.id.iv_alexa_help;
      AppCompatImageView ivAlexaHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivAlexaHelp == null) {
        break missingId;
      }

      id = R.id.iv_google_help;
      AppCompatImageView ivGoogleHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleHelp == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View and wrapped only after the null check, so
      // LayoutTitleBarBinding.bind never receives null.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_bind_alexa;
      RelativeLayout rlBindAlexa = ViewBindings.findChildViewById(rootView, id);
      if (rlBindAlexa == null) {
        break missingId;
      }

      id = R.id.rl_bind_google;
      RelativeLayout rlBindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlBindGoogle == null) {
        break missingId;
      }

      id = R.id.rl_delete_user;
      RelativeLayout rlDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteUser == null) {
        break missingId;
      }

      id = R.id.rl_log;
      RelativeLayout rlLog = ViewBindings.findChildViewById(rootView, id);
      if (rlLog == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_time_format;
      RelativeLayout rlTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeFormat == null) {
        break missingId;
      }

      id = R.id.rl_useguide;
      RelativeLayout rlUseguide = ViewBindings.findChildViewById(rootView, id);
      if (rlUseguide == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tv_alexa;
      TextView tvAlexa = ViewBindings.findChildViewById(rootView, id);
      if (tvAlexa == null) {
        break missingId;
      }

      id = R.id.tv_alexa_bind_state;
      TextView tvAlexaBindState = ViewBindings.findChildViewById(rootView, id);
      if (tvAlexaBindState == null) {
        break missingId;
      }

      id = R.id.tv_google_bind_state;
      TextView tvGoogleBindState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleBindState == null) {
        break missingId;
      }

      id = R.id.tv_google_help;
      TextView tvGoogleHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleHelp == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_login_state;
      TextView tvLoginState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginState == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The arguments are positional and many
      // neighbours share a type, so a swap here would still compile but would wire the wrong
      // views.
      return new ActivitySetupBinding((LinearLayout) rootView, cbTimeFormat, ivAlexaHelp,
          ivGoogleHelp, binding_layoutToolbar, rlAbout, rlBindAlexa, rlBindGoogle, rlDeleteUser,
          rlLog, rlPassword, rlTimeFormat, rlUseguide, rlUser, tvAlexa, tvAlexaBindState,
          tvGoogleBindState, tvGoogleHelp, tvLog, tvLoginState, tvSignOut);
    }
    // Turns the numeric id into its resource name in the package:type/entry form that
    // getResourceName returns. For example, a missing tv_log gives a message ending in id/tv_log.
    // The NullPointerException means the caller never gets a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
