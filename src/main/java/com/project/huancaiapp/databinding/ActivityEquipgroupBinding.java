/*
 * Wraps the activity_equipgroup tree, rooted at a LinearLayout, and exposes its title bar binding,
 * a RecyclerView, two row layouts and a TextView as typed fields. inflate creates the tree and
 * delegates to bind, and bind can also be applied to a tree that is already inflated. bind
 * performs every lookup and either returns a complete instance or throws, naming the missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivityEquipgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llAdddynamic;

  @NonNull
  public final RecyclerView recyleEquipgroup;

  @NonNull
  public final RelativeLayout rlEditgroup;

  @NonNull
  public final TextView tvGroupname;

  private ActivityEquipgroupBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutToolbar, @NonNull LinearLayout llAdddynamic,
      @NonNull RecyclerView recyleEquipgroup, @NonNull RelativeLayout rlEditgroup,
      @NonNull TextView tvGroupname) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.llAdddynamic = llAdddynamic;
    this.recyleEquipgroup = recyleEquipgroup;
    this.rlEditgroup = rlEditgroup;
    this.tvGroupname = tvGroupname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, as in the other view bindings here. addView below runs
    // only when attachToParent is true, so a null parent with true fails there.
    View root = inflater.inflate(R.layout.activity_equipgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipgroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      // The toolbar lookup runs first, so its binding is built through LayoutTitleBarBinding.bind
      // before the four plain-view lookups. A missing layout_toolbar is therefore reported ahead
      // of any other missing view.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutToolbar = LayoutTitleBarBinding.bind(layoutToolbar);

      id = R.id.ll_adddynamic;
      LinearLayout llAdddynamic = ViewBindings.findChildViewById(rootView, id);
      if (llAdddynamic == null) {
        break missingId;
      }

      id = R.id.recyle_equipgroup;
      RecyclerView recyleEquipgroup = ViewBindings.findChildViewById(rootView, id);
      if (recyleEquipgroup == null) {
        break missingId;
      }

      id = R.id.rl_editgroup;
      RelativeLayout rlEditgroup = ViewBindings.findChildViewById(rootView, id);
      if (rlEditgroup == null) {
        break missingId;
      }

      id = R.id.tv_groupname;
      TextView tvGroupname = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupname == null) {
        break missingId;
      }

      // Reached only after all five lookups return views, and the cast needs the tree's root to be
      // a LinearLayout.
      return new ActivityEquipgroupBinding((LinearLayout) rootView, binding_layoutToolbar,
          llAdddynamic, recyleEquipgroup, rlEditgroup, tvGroupname);
    }
    // For example, if rl_editgroup is absent but the toolbar, ll_adddynamic and recyle_equipgroup
    // are present, id holds rl_editgroup and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
