/*
 * Wraps roundlayout_tab, whose LinearLayout root also serves as ll_layout, around one required
 * TextView named tab_text. inflate builds the root detached and adds it to the parent only when
 * asked, and bind resolves tab_text or throws an exception naming the missing id.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class RoundlayoutTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final TextView tabText;

    private RoundlayoutTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
            @NonNull TextView tabText) {
        this.rootView = rootView;
        this.llLayout = llLayout;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundlayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundlayoutTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params and the returned view is
        // the layout's own root.
        View root = inflater.inflate(R.layout.roundlayout_tab, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundlayoutTabBinding bind(@NonNull View rootView) {
        // The root view itself is the tab layout.
        LinearLayout llLayout = (LinearLayout) rootView;

        int id;
        // tab_text is the only lookup, so any failure here reports that id.
        missingId: {
            id = R.id.tab_text;
            TextView tabText = ViewBindings.findChildViewById(rootView, id);
            if (tabText == null) {
                break missingId;
            }

            // rootView and llLayout are the same object passed twice; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new RoundlayoutTabBinding((LinearLayout) rootView, llLayout, tabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
