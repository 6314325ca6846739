/*
 * Concrete binding for compress_error_dialog that only captures views and holds no variables or
 * expressions. sViewsWithIds assigns each child ID a slot in the array that mapBindings fills, and
 * the private constructor hands those slots to the base class in its own parameter order. A single
 * dirty flag drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

public class CompressErrorDialogBindingImpl extends CompressErrorDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; for example, btn_certain takes slot 3, so bindings[3] becomes
        // btnCertain even though it is the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_gradient, 1);
        sViewsWithIds.put(R.id.error_text1, 2);
        sViewsWithIds.put(R.id.btn_certain, 3);
        sViewsWithIds.put(R.id.btn_kefu, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CompressErrorDialogBindingImpl(@Nullable unnamed.BindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CompressErrorDialogBindingImpl(unnamed.BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag records this binding on the
        // root view.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
