/*
 * Binds the view_holder_music layout to a Music item. The abstract class exposes the row container
 * and the title view, and it holds the bound Music. Its static inflate and bind factories pass the
 * layout id to ViewDataBinding, which supplies a concrete subclass. Callers inflate or bind once,
 * then call setMusic, and the subclass writes the title into tvTitle on the next rebind.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.bean.Music;
import com.th.hc.R;

public abstract class ViewHolderMusicBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPaly;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected Music mMusic;

    protected ViewHolderMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout llPaly, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPaly = llPaly;
        this.tvTitle = tvTitle;
    }

    public abstract void setMusic(@Nullable Music music);

    @Nullable
    public Music getMusic() {
        return mMusic;
    }

    @NonNull
    public static ViewHolderMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHolderMusicBinding>inflateInternal(inflater, R.layout.view_holder_music, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHolderMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHolderMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root is not added to any
        // ViewGroup; the caller must attach it.
        return ViewDataBinding.<ViewHolderMusicBinding>inflateInternal(inflater, R.layout.view_holder_music, null, false, component);
    }

    public static ViewHolderMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderMusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from view_holder_music, since that layout
        // id decides which binding class is built for it.
        return (ViewHolderMusicBinding)bind(component, view, R.layout.view_holder_music);
    }
}
