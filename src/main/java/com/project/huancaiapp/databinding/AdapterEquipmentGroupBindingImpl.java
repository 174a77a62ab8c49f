/*
 * Binds one equipment-group list row to its views and to two variables, a title and a visibility
 * flag. A static table gives each of eight view ids a slot, and the constructor reads the resolved
 * views back from those slots and passes them to the parent class. A long of dirty bits records
 * whether a rebind is pending: invalidateAll sets it and asks for a rebind, and executeBindings
 * takes and clears it under the object's lock.
 */
package com.project.huancaiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.huancaiapp.R;

public class AdapterEquipmentGroupBindingImpl extends AdapterEquipmentGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot number given to each id must match the index the private constructor casts;
        // slot 0 is not in this table and is read as the RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_delect, 1);
        sViewsWithIds.put(R.id.iv_myCommunityAdd, 2);
        sViewsWithIds.put(R.id.tv_myCommunitAdd, 3);
        sViewsWithIds.put(R.id.tv_macadress, 4);
        sViewsWithIds.put(R.id.ll_layout, 5);
        sViewsWithIds.put(R.id.ll_editor, 6);
        sViewsWithIds.put(R.id.image_eaitor, 7);
        sViewsWithIds.put(R.id.tv_device_count, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterEquipmentGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold index 0 plus the eight ids mapped above at indices 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterEquipmentGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.llEquip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with the single 0x4 bit instead of adding to the existing bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Once executeBindings has zeroed the flags, this stays false until invalidateAll runs again,
     * because neither setter below changes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 goes to setTitle and id 3 to setVisible; any other id returns false. Variable 3 must be
     * a non-null Boolean, since it is unboxed into the primitive parameter of setVisible.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setVisible(@Nullable boolean Visible) {
        this.mVisible = Visible;
    }

    /**
     * The parent was given zero local fields, so no observed field can report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the bits inside one lock means an invalidateAll from another thread lands
     * either before the snapshot or as a fresh bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
