/*
 * Data-binding implementation for a bookmark dialog layout: the public constructor maps the
 * inflated tree into an eight-slot array, and the private one casts those slots into the
 * superclass's view fields, clears one view's tag, tags the root and marks itself dirty. No
 * variables or expressions are bound, so mDirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;

public class BottomBookMarkDialogBindingImpl extends BottomBookMarkDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven resource ids map to slots 1 to 7 of the bindings array; slot 0 has no id entry,
        // and the constructor casts it to a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231594, 1);
        sViewsWithIds.put(2131231063, 2);
        sViewsWithIds.put(2131231653, 3);
        sViewsWithIds.put(2131231067, 4);
        sViewsWithIds.put(2131231574, 5);
        sViewsWithIds.put(2131231058, 6);
        sViewsWithIds.put(2131231032, 7);
    }

    public BottomBookMarkDialogBindingImpl(@NonNull BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomBookMarkDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.bottomBookMarkLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 1 and a first
        // rebind is requested.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Every read and write of the flags locks this; clearing them here makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
