/*
 * Wraps the activity_config_wifi view tree, rooted at a ConstraintLayout, so callers hold typed
 * references to its input fields, rows, images and title bar. inflate builds the tree and passes
 * it to bind, or bind is called directly on an existing tree. Either way, bind looks up every
 * required id and returns an instance only when all ten are present. The references never change
 * after construction.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivityConfigWifiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivChangeWifi;

  @NonNull
  public final ImageView ivPwdState;

  @NonNull
  public final LinearLayout llWifiName;

  @NonNull
  public final LinearLayout llWifiPwd;

  @NonNull
  public final RelativeLayout rlWifiType;

  /**
   * Holds the binding object made from the tab_bar view rather than the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding tabBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWifiType;

  private ActivityConfigWifiBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPwd, @NonNull ImageView ivChangeWifi, @NonNull ImageView ivPwdState,
      @NonNull LinearLayout llWifiName, @NonNull LinearLayout llWifiPwd,
      @NonNull RelativeLayout rlWifiType, @NonNull LayoutTitleBarBinding tabBar,
      @NonNull TextView tvSure, @NonNull TextView tvWifiType) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPwd = etPwd;
    this.ivChangeWifi = ivChangeWifi;
    this.ivPwdState = ivPwdState;
    this.llWifiName = llWifiName;
    this.llWifiPwd = llWifiPwd;
    this.rlWifiType = rlWifiType;
    this.tabBar = tabBar;
    this.tvSure = tvSure;
    this.tvWifiType = tvWifiType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout parameters from one and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added afterwards only when attachToParent is
    // true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_config_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigWifiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, a tree that has et_name but lacks both et_pwd and tv_sure stops at the second
    // lookup, which leaves id as et_pwd.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_change_wifi;
      ImageView ivChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeWifi == null) {
        break missingId;
      }

      id = R.id.iv_pwd_state;
      ImageView ivPwdState = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdState == null) {
        break missingId;
      }

      id = R.id.ll_wifi_name;
      LinearLayout llWifiName = ViewBindings.findChildViewById(rootView, id);
      if (llWifiName == null) {
        break missingId;
      }

      id = R.id.ll_wifi_pwd;
      LinearLayout llWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (llWifiPwd == null) {
        break missingId;
      }

      id = R.id.rl_wifi_type;
      RelativeLayout rlWifiType = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiType == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      // Found as a generic View because it is the root of an included layout.
      // LayoutTitleBarBinding.bind then turns it into the typed toolbar binding before the
      // remaining three lookups run.
      View tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_tabBar = LayoutTitleBarBinding.bind(tabBar);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_wifi_type;
      TextView tvWifiType = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiType == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; a tree rooted in anything else
      // throws a ClassCastException even after all ten lookups succeed.
      return new ActivityConfigWifiBinding((ConstraintLayout) rootView, etName, etPwd, ivChangeWifi,
          ivPwdState, llWifiName, llWifiPwd, rlWifiType, binding_tabBar, tvSure, tvWifiType);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the absent view, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
