/*
 * Concrete binding for open_permission_dialog. A static id-to-slot table drives
 * ViewDataBinding.mapBindings, and the constructor casts the filled slots into the parent's
 * fields. The root in slot 0 is kept in a private field rather than exposed. The dirty-flag
 * methods follow the rebind cycle of invalidateAll, then requestRebind, then executeBindings; with
 * no variables or observed fields, a rebind only clears the flag.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;

public class OpenPermissionDialogBindingImpl extends OpenPermissionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Each put pairs a view id with its index in the bindings array. Indices 1 to 5 are used
        // once each, and index 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231835, 1);
        sViewsWithIds.put(2131231830, 2);
        sViewsWithIds.put(2131230916, 3);
        sViewsWithIds.put(2131232049, 4);
        sViewsWithIds.put(2131230914, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OpenPermissionDialogBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // The length 6 covers slots 0 through 5, which is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OpenPermissionDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must follow the parent's parameter order. For example, bindings[5] becomes
        // btnCancel and bindings[3] becomes btnCertain, so a wrong index would miscast or swap
        // views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root; it is held only here and is not offered as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so it does not stay on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a pending rebind. Only bit 0 is set here.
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
        // Returns true for any id and stores nothing, since executeBindings reads no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions run, so a rebind only clears the flags and ends pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
