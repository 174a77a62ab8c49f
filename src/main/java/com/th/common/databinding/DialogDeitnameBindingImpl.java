/*
 * Concrete binding for dialog_deitname. The views with ids go into a slot array that is cast into
 * the parent class's fields; the layout has no variables, so the dirty-flag word only records
 * whether a rebind is pending.
 */
package com.th.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.th.common.R;

/**
 * Built by the data-binding runtime whenever dialog_deitname is inflated or bound.
 */
public class DialogDeitnameBindingImpl extends DialogDeitnameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 4 hold the views with ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.ll_close, 2);
        sViewsWithIds.put(R.id.ll_sure, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDeitnameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed here is the slot count: root at 0 plus the four id views at slots 1 to 4
        // from sViewsWithIds, so it must grow with any new id view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDeitnameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hence 0 local fields: nothing observable is bound. Each cast must match the view class
        // in the layout or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.th.common.widget.ClearEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag inflation put on the root view, after which setRootTag attaches this
        // binding there so later lookups of the view's binding find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and dropped, as the layout has none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialized to all ones before the constructor body runs; invalidateAll there replaces it
     * with 0x1, so the binding is pending from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
