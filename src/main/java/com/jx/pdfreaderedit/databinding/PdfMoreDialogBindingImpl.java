/*
 * Wraps a dialog layout whose root is a LinearLayout and hands six of its child views to the
 * superclass. The public constructor has mapBindings walk the inflated tree into an array. Slot 0
 * holds the root, and slots 1 to 6 come from the ID table below. The private constructor then
 * casts each slot. The layout binds no variables or expressions, so the dirty flag is the only
 * state: construction sets it, requestRebind schedules executeBindings, and executeBindings only
 * clears it.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;

public class PdfMoreDialogBindingImpl extends PdfMoreDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view IDs mapped to their slot in the bindings array
    static {
        sViewsWithIds.put(2131231982, 1);
        sViewsWithIds.put(2131231984, 2);
        sViewsWithIds.put(2131231983, 3);
        sViewsWithIds.put(2131231973, 4);
        sViewsWithIds.put(2131231975, 5);
        sViewsWithIds.put(2131231974, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PdfMoreDialogBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // Seven is the array length: the root plus the six mapped IDs. Adding an ID to the table
        // also needs a larger count here, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PdfMoreDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero means no observable fields are watched, which is why onFieldChange can always
        // return false. Slots are passed in the superclass's parameter order, not slot order (4,
        // 6, 5, 1, 3, 2), so each cast must match that parameter's type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation so that setRootTag can store this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so that one pass of executeBindings is scheduled after construction.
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
        // Nothing to evaluate: the pass only resets the flag, so hasPendingBindings reports false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
