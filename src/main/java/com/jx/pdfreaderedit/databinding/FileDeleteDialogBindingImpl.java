/*
 * Binds the delete-dialog layout to its base binding class. The constructor maps the inflated tree
 * into a four-slot view array, passes the two buttons and the text view to the superclass, and
 * marks the binding dirty so a rebind is requested. No variables or observed fields are bound, so
 * each rebind only clears the dirty flag.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class FileDeleteDialogBindingImpl extends FileDeleteDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * layout, so the ids here start at slot 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // id of the dialog's text view
        sViewsWithIds.put(2131231036, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_certain, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FileDeleteDialogBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one more than the largest slot index above, covering the root plus three
        // child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FileDeleteDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are passed in the base constructor's parameter order, which differs from
        // the slot order in the id table.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the mapping step read from the root, then setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used to mark a pending rebind. The field starts as all ones, and
                // executeBindings resets it to 0 once requestRebind runs it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whether it is the 0x1 from invalidateAll or
            // the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so the only work is marking the binding clean, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
