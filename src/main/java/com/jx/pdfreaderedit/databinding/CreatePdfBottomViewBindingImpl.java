/*
 * Concrete binding for create_pdf_bottom_view that captures the root and three text views and
 * binds no variables. sViewsWithIds gives each text view a slot in the array filled by
 * mapBindings, and the private constructor passes the slots to the base class in its parameter
 * order. One dirty flag tracks rebinding: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

public class CreatePdfBottomViewBindingImpl extends CreatePdfBottomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, which becomes createPdfBottomView; tv_create_by_scan takes slot 2
        // and tv_create_by_photo slot 3, so the constructor reads bindings[3] before bindings[2].
        sViewsWithIds.put(R.id.tv_create_blank, 1);
        sViewsWithIds.put(R.id.tv_create_by_scan, 2);
        sViewsWithIds.put(R.id.tv_create_by_photo, 3);
    }

    public CreatePdfBottomViewBindingImpl(@Nullable unnamed.BindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root and the three mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CreatePdfBottomViewBindingImpl(unnamed.BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.createPdfBottomView.setTag(null);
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
