/*
 * Wraps item_mic_speed, whose RelativeLayout root also serves as the rl_bg background, around one
 * required TextView. inflate builds the root detached and adds it to the parent only when asked,
 * and bind resolves tv_model or throws an exception naming the missing id.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class ItemMicSpeedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvModel;

    private ItemMicSpeedBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBg,
            @NonNull TextView tvModel) {
        this.rootView = rootView;
        this.rlBg = rlBg;
        this.tvModel = tvModel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMicSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMicSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params and the returned view is
        // the layout's own root.
        View root = inflater.inflate(R.layout.item_mic_speed, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMicSpeedBinding bind(@NonNull View rootView) {
        // The root view itself is the background layout.
        RelativeLayout rlBg = (RelativeLayout) rootView;

        int id;
        // tv_model is the only lookup, so any failure here reports that id.
        missingId: {
            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            // rootView and rlBg are the same object passed twice; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ItemMicSpeedBinding((RelativeLayout) rootView, rlBg, tvModel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
