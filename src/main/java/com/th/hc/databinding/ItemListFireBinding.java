/*
 * Wraps the item_list_fire layout, whose root is a ConstraintLayout, and keeps direct references
 * to its four ImageViews so callers skip repeated view lookups. Both inflate overloads inflate the
 * layout detached, add it to the parent only when asked, and then pass the root to bind. bind
 * looks up every child by id and throws as soon as one is missing. Instances come only from bind
 * through the private constructor, so every field is non-null once a binding exists.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class ItemListFireBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGif;

    @NonNull
    public final ImageView ivSelectFrame;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final ImageView ivSpeaker;

    private ItemListFireBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGif,
            @NonNull ImageView ivSelectFrame, @NonNull ImageView ivSelected,
            @NonNull ImageView ivSpeaker) {
        this.rootView = rootView;
        this.ivGif = ivGif;
        this.ivSelectFrame = ivSelectFrame;
        this.ivSelected = ivSelected;
        this.ivSpeaker = ivSpeaker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListFireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListFireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent, and parent only supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_list_fire, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListFireBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // id is reassigned before each lookup so the code after the block knows which view failed;
        // e.g. if iv_gif and iv_select_frame exist but iv_selected does not, the error names
        // iv_selected and iv_speaker is never searched.
        missingId: {
            id = R.id.iv_gif;
            ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.iv_select_frame;
            ImageView ivSelectFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectFrame == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.iv_speaker;
            ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeaker == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemListFireBinding((ConstraintLayout) rootView, ivGif, ivSelectFrame,
                    ivSelected, ivSpeaker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
