/*
 * Declares the data-binding base type for the item_list_sub_model layout, holding eight view
 * fields that the protected constructor sets once. The static factories all funnel into
 * ViewDataBinding's inflateInternal or bind with that one layout id, and fill in DataBindingUtil's
 * default component when the caller gives none. The object returned is whatever the data binding
 * library builds for that layout; ItemListSubModelBindingImpl is the subclass here that supplies
 * the views to the constructor from a mapped array.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.LineSegmentSeekBar;
import com.th.hc.R;

public abstract class ItemListSubModelBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkScenery;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final RelativeLayout llEquip;

    @NonNull
    public final LinearLayout llSpeed;

    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final LineSegmentSeekBar sbSpeed;

    @NonNull
    public final TextView tvBaibi;

    @NonNull
    public final TextView tvType;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the subclass
     * passes 0 local fields, so nothing observable is tracked.
     */
    protected ItemListSubModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkScenery, ImageView ivType, RelativeLayout llEquip, LinearLayout llSpeed,
            RelativeLayout rlLayout, LineSegmentSeekBar sbSpeed, TextView tvBaibi, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkScenery = checkScenery;
        this.ivType = ivType;
        this.llEquip = llEquip;
        this.llSpeed = llSpeed;
        this.rlLayout = rlLayout;
        this.sbSpeed = sbSpeed;
        this.tvBaibi = tvBaibi;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemListSubModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, so both paths inflate
        // the same layout the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListSubModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the view-binding classes, attaching to root is left to the library call rather
        // than done by hand with addView.
        return ViewDataBinding.<ItemListSubModelBinding>inflateInternal(inflater, R.layout.item_list_sub_model, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListSubModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListSubModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean the view comes back detached; the caller must add it to a
        // parent itself.
        return ViewDataBinding.<ItemListSubModelBinding>inflateInternal(inflater, R.layout.item_list_sub_model, null, false, component);
    }

    public static ItemListSubModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListSubModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general ViewDataBinding for the given layout id, so the
        // result is cast; the cast relies on the view having been inflated from
        // item_list_sub_model.
        return (ItemListSubModelBinding)bind(component, view, R.layout.item_list_sub_model);
    }
}
