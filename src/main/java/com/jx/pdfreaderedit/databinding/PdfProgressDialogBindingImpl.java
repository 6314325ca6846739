/*
 * Binds the progress dialog layout, whose root is a ConstraintLayout, to its five child views.
 * mapBindings fills a six-slot array: slot 0 for the root, and slots 1 to 5 from the R.id table
 * below. The private constructor casts those slots for the superclass. The layout has no variables
 * or expressions, so the only state is the dirty flag: construction sets it, requestRebind
 * schedules executeBindings, and executeBindings just clears it.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class PdfProgressDialogBindingImpl extends PdfProgressDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_view, 1);
        sViewsWithIds.put(R.id.progress_text_tile, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.progress_number, 4);
        sViewsWithIds.put(R.id.progress_cancel, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdfProgressDialogBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped IDs. The count and the table must grow
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PdfProgressDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. Slots are listed in the parent constructor's order:
        // bar 3, cancel 5, number 4, title 2, container 1.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's inflation tag so that setRootTag can attach this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a flag so that one binding pass is scheduled right after construction.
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
        // There are no expressions to evaluate, so the pass only resets the flag, and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
