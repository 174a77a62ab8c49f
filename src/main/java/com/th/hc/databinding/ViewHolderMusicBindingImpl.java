/*
 * Concrete binding for view_holder_music that tracks pending work in a bit mask: 0x1 means the
 * Music changed and 0x2 means a full refresh. setMusic and change notifications from the observed
 * Music set bits and request a rebind. executeBindings later takes and clears the mask under the
 * lock, then writes the title into tvTitle. The lock guards only the mask, so setters on other
 * threads do not lose bits.
 */
package com.th.hc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.th.common.bean.Music;
import com.th.hc.BR;

public class ViewHolderMusicBindingImpl extends ViewHolderMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, slot 0 for the Music; the two entries from mapBindings are
        // cast in the order they were found.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.llPaly.setTag(null);
        this.tvTitle.setTag(null);
        // The tags are cleared before setRootTag stores this binding on the root, so later bind
        // calls on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings,
                // so the title is rewritten from mMusic.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.music == variableId) {
            setMusic((Music) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusic(@Nullable Music Music) {
        // Puts the new Music in observer slot 0, replacing any earlier registration there, so its
        // change events reach onFieldChange.
        updateRegistration(0, Music);
        this.mMusic = Music;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.music);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMusic((Music) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusic(Music Music, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty. Any other property id
        // returns false, and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String musicTitle = null;
        Music music = mMusic;

        // 0x3 covers both the music bit and the full-refresh bit. For example, after setMusic the
        // mask is 0x1, and 0x1 & 0x3 is 1, so the title is read. A null Music leaves musicTitle
        // null, and that null is passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (music != null) {
                    // read music.title
                    musicTitle = music.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, musicTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): null
    flag mapping end*/
}
