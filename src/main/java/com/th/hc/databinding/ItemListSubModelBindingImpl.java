/*
 * Concrete binding for item_list_sub_model that sorts the layout's views into the base class
 * fields and tracks pending work in a dirty-flag word. The public constructor has mapBindings
 * collect the views into an eight-slot array; the private one assigns them by index, tags the root
 * and invalidates. executeBindings only reads and clears the flags, and setVariable stores
 * nothing, so no values are pushed into the views.
 */
package com.th.hc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.hc.R;

public class ItemListSubModelBindingImpl extends ItemListSubModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is absent because it holds the
        // layout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_layout, 1);
        sViewsWithIds.put(R.id.check_scenery, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.ll_speed, 4);
        sViewsWithIds.put(R.id.sb_speed, 5);
        sViewsWithIds.put(R.id.tv_baibi, 6);
        sViewsWithIds.put(R.id.iv_type, 7);
    }

    /**
     * Starts with all bits set; any nonzero value means a rebind is pending, and the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    public ItemListSubModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are the root at index 0 plus the seven ids mapped above at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListSubModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds, e.g. bindings[2] is check_scenery and bindings[5] is
        // sb_speed; llEquip takes bindings[0], the root view itself.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.th.common.widget.LineSegmentSeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears any tag on the root view before setRootTag stores this binding on it.
        this.llEquip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags share this lock with hasPendingBindings and executeBindings, so a
        // flag set here is never lost to a concurrent clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, yet nothing is stored and no rebind is requested.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock makes hasPendingBindings return false afterwards,
            // until invalidateAll sets a flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
