/*
 * Concrete binding for data_authorization_view, which has no variables or expressions. The
 * constructor maps the inflated tree into a three-slot array, hands the two buttons up to the
 * parent class and keeps the root ConstraintLayout. The dirty flags are the only state, and they
 * are read and written under the instance lock. A rebind only clears the flags, because no view
 * properties are bound.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class DataAuthorizationViewBindingImpl extends DataAuthorizationViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the buttons take 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnCertain, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public DataAuthorizationViewBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two id-mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DataAuthorizationViewBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root for mapping. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind pass.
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
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here. Resetting the flags is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
