/*
 * Concrete binding for adapter_equipment. The constructor collects the item's views into an array
 * by id, hands them to the abstract parent and marks the binding dirty. setVariable routes two
 * variable ids to the title and visible setters. executeBindings takes and clears the dirty flags
 * without writing to any view. Every read and write of mDirtyFlags is synchronized on the
 * instance.
 */
package com.project.huancaiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.huancaiapp.R;

public class AdapterEquipmentBindingImpl extends AdapterEquipmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
        // because it holds the root. Slots 1 to 9 match the casts in the private constructor; for
        // example, ll_delect lands in slot 1 and is passed on as llDelect.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_delect, 1);
        sViewsWithIds.put(R.id.iv_myCommunityAdd, 2);
        sViewsWithIds.put(R.id.tv_myCommunitAdd, 3);
        sViewsWithIds.put(R.id.tv_macadress, 4);
        sViewsWithIds.put(R.id.ll_layout, 5);
        sViewsWithIds.put(R.id.ll_editor, 6);
        sViewsWithIds.put(R.id.image_eaitor, 7);
        sViewsWithIds.put(R.id.ll_disconnect, 8);
        sViewsWithIds.put(R.id.image_serial, 9);
    }

    public AdapterEquipmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine ids in sViewsWithIds. sIncludes is null
        // because no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterEquipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root view's tag before setRootTag(root) runs.
        this.llEquip.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every view field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so hasPendingBindings reports true from here until
                // executeBindings resets the flags to zero.
                mDirtyFlags = 0x4L;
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
        // Any other id leaves both variables untouched and returns false. For the visible id, a
        // null argument throws NullPointerException on unboxing, and a non-Boolean argument throws
        // ClassCastException.
        if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setVisible((boolean) variable);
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
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so an invalidateAll from another
            // thread cannot land between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
