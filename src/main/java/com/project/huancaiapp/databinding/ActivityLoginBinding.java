/*
 * Gives typed access to every view in the activity_login layout, so callers never look views up by
 * ID themselves. Both inflate overloads create the layout without attaching it, optionally add it
 * to a parent, then pass the root to bind. bind finds each required child by ID, wraps the
 * included toolbar in its own LayoutTitleBarBinding, and only then calls the private constructor.
 * As a result, a returned instance always has every field set, and a layout lacking any listed ID
 * fails in bind rather than producing a partly filled binding.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.widget.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given view to RelativeLayout only after every child
   * lookup has succeeded, so a root of another type fails with ClassCastException at that last
   * step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * etCode and etUser are held as ClearEditText, while etPassword is a plain EditText, so code
   * touching all three fields must not assume one common declared type.
   */
  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ClearEditText etUser;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivPwd2;

  @NonNull
  public final ImageView ivPwdState;

  @NonNull
  public final ImageView ivUser;

  /**
   * Holds a nested binding for the included title bar, not a View; the toolbar's own views are
   * reached through this binding's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llInputPwd;

  @NonNull
  public final LinearLayout llInputUser;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlInputCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlVerification;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvNewUserTip;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final View vPwdLine;

  @NonNull
  public final View vVerificationLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Many
   * arguments share a type, so swapping two of them would still compile; the order must match the
   * field list exactly.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ClearEditText etCode, @NonNull EditText etPassword, @NonNull ClearEditText etUser,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPwd, @NonNull ImageView ivPwd2,
      @NonNull ImageView ivPwdState, @NonNull ImageView ivUser,
      @NonNull LayoutTitleBarBinding layoutToolbar, @NonNull LinearLayout llInputPwd,
      @NonNull LinearLayout llInputUser, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlInputCode,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlVerification,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginAgree, @NonNull TextView tvNewUserTip,
      @NonNull TextView tvPassword, @NonNull TextView tvSend, @NonNull TextView tvVerificationCode,
      @NonNull View vPwdLine, @NonNull View vVerificationLine) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.ivLogo = ivLogo;
    this.ivPwd = ivPwd;
    this.ivPwd2 = ivPwd2;
    this.ivPwdState = ivPwdState;
    this.ivUser = ivUser;
    this.layoutToolbar = layoutToolbar;
    this.llInputPwd = llInputPwd;
    this.llInputUser = llInputUser;
    this.llTab = llTab;
    this.rlAgreement = rlAgreement;
    this.rlInputCode = rlInputCode;
    this.rlPassword = rlPassword;
    this.rlVerification = rlVerification;
    this.tvLogin = tvLogin;
    this.tvLoginAgree = tvLoginAgree;
    this.tvNewUserTip = tvNewUserTip;
    this.tvPassword = tvPassword;
    this.tvSend = tvSend;
    this.tvVerificationCode = tvVerificationCode;
    this.vPwdLine = vPwdLine;
    this.vVerificationLine = vVerificationLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns exactly the view bind received. After inflate, that is the freshly inflated layout,
    // which the caller places on screen.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout root rather
    // than the parent. The parent is still passed in so it can supply layout params for the root,
    // and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. A full success returns from inside the block, so the code after it runs only on
    // failure. For example, if et_password is absent, cbAgree and etCode are found, and the break
    // leaves id equal to R.id.et_password.
    missingId: {
      id = R.id.cbAgree;
      // The generic lookup result is cast to the declared local type, so a view of a different
      // class carrying this ID throws ClassCastException instead of being reported as missing.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user;
      ClearEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd2;
      ImageView ivPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_pwd_state;
      ImageView ivPwdState = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdState == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The include is first found as a plain View to check that it is present, then handed to
      // LayoutTitleBarBinding.bind; the field stores that binding rather than the view.
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      id = R.id.ll_input_pwd;
      LinearLayout llInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (llInputPwd == null) {
        break missingId;
      }

      id = R.id.ll_input_user;
      LinearLayout llInputUser = ViewBindings.findChildViewById(rootView, id);
      if (llInputUser == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_input_code;
      RelativeLayout rlInputCode = ViewBindings.findChildViewById(rootView, id);
      if (rlInputCode == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_verification;
      RelativeLayout rlVerification = ViewBindings.findChildViewById(rootView, id);
      if (rlVerification == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tv_new_user_tip;
      TextView tvNewUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTip == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.v_pwd_line;
      View vPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (vPwdLine == null) {
        break missingId;
      }

      id = R.id.v_verification_line;
      View vVerificationLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerificationLine == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null views.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbAgree, etCode, etPassword,
          etUser, ivLogo, ivPwd, ivPwd2, ivPwdState, ivUser, binding_layoutToolbar, llInputPwd,
          llInputUser, llTab, rlAgreement, rlInputCode, rlPassword, rlVerification, tvLogin,
          tvLoginAgree, tvNewUserTip, tvPassword, tvSend, tvVerificationCode, vPwdLine,
          vVerificationLine);
    }
    // getResourceName converts the int ID into its full resource name, for example one ending in
    // "id/tv_send", so the error message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException even though nothing null was
    // dereferenced, so callers that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
