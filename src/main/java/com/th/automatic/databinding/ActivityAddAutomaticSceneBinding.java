/*
 * Wraps the activity_add_automatic_scene layout and collects its add-scene image, title bar, two
 * RelativeLayout rows, action RecyclerView and two TextViews into final fields. Callers either use
 * inflate, which builds the view tree and passes it to bind, or call bind on a view already
 * inflated from this layout. bind checks the views one by one in a fixed order. It either returns
 * a complete binding or throws a NullPointerException naming the first ID it could not find, so no
 * field of a returned binding is null.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivityAddAutomaticSceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddScene;

  @NonNull
  public final LayoutTitleBarBinding layoutTop;

  @NonNull
  public final RelativeLayout rlAddAction;

  @NonNull
  public final RelativeLayout rlSceneTime;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvSceneTime;

  @NonNull
  public final TextView tvSure;

  private ActivityAddAutomaticSceneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddScene, @NonNull LayoutTitleBarBinding layoutTop,
      @NonNull RelativeLayout rlAddAction, @NonNull RelativeLayout rlSceneTime,
      @NonNull RecyclerView rvAction, @NonNull TextView tvSceneTime, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivAddScene = ivAddScene;
    this.layoutTop = layoutTop;
    this.rlAddAction = rlAddAction;
    this.rlSceneTime = rlSceneTime;
    this.rvAction = rvAction;
    this.tvSceneTime = tvSceneTime;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAutomaticSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAutomaticSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout parameters. The explicit addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_automatic_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAutomaticSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labelled block skips the return and reaches the code that turns id into
    // its resource name for the error message.
    missingId: {
      id = R.id.iv_add_scene;
      ImageView ivAddScene = ViewBindings.findChildViewById(rootView, id);
      if (ivAddScene == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The view found under layout_top is wrapped in its own LayoutTitleBarBinding, and the
      // layoutTop field exposes that binding instead of the raw view.
      LayoutTitleBarBinding binding_layoutTop = LayoutTitleBarBinding.bind(layoutTop);

      id = R.id.rl_add_action;
      RelativeLayout rlAddAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAction == null) {
        break missingId;
      }

      id = R.id.rl_scene_time;
      RelativeLayout rlSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSceneTime == null) {
        break missingId;
      }

      id = R.id.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.tv_scene_time;
      TextView tvSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityAddAutomaticSceneBinding((RelativeLayout) rootView, ivAddScene,
          binding_layoutTop, rlAddAction, rlSceneTime, rvAction, tvSceneTime, tvSure);
    }
    // getResourceName gives the ID in its full package:type/name form, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
