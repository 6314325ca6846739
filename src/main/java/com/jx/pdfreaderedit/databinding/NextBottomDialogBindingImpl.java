/*
 * Concrete binding for next_bottom_dialog. A static table maps view ids to slots in the array that
 * ViewDataBinding.mapBindings fills from the root, and the constructor casts each slot into the
 * matching field of NextBottomDialogBinding; slot 0 holds the root, which becomes nextBottomView.
 * The dirty-flag methods follow the ViewDataBinding rebind cycle: invalidateAll marks the binding
 * dirty and requests a rebind, executeBindings clears the flag, and hasPendingBindings reports
 * whether that clear has happened yet. No variables or observed fields are kept, so setVariable
 * and onFieldChange store nothing.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;

public class NextBottomDialogBindingImpl extends NextBottomDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are listed, so mapBindings has no include table to consult.
        sIncludes = null;
        // Each put pairs a view id with the index that view takes in the bindings array. Indices 1
        // through 25 are each used once here, and index 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131232044, 1);
        sViewsWithIds.put(2131231503, 2);
        sViewsWithIds.put(2131231502, 3);
        sViewsWithIds.put(2131231499, 4);
        sViewsWithIds.put(2131231497, 5);
        sViewsWithIds.put(2131231112, 6);
        sViewsWithIds.put(2131231498, 7);
        sViewsWithIds.put(2131230923, 8);
        sViewsWithIds.put(2131230913, 9);
        sViewsWithIds.put(2131230912, 10);
        sViewsWithIds.put(2131232068, 11);
        sViewsWithIds.put(2131230924, 12);
        sViewsWithIds.put(2131231456, 13);
        sViewsWithIds.put(2131231854, 14);
        sViewsWithIds.put(2131231003, 15);
        sViewsWithIds.put(2131232067, 16);
        sViewsWithIds.put(2131231855, 17);
        sViewsWithIds.put(2131232066, 18);
        sViewsWithIds.put(2131231769, 19);
        sViewsWithIds.put(2131231770, 20);
        sViewsWithIds.put(2131231853, 21);
        sViewsWithIds.put(2131231496, 22);
        sViewsWithIds.put(2131230987, 23);
        sViewsWithIds.put(2131231093, 24);
        sViewsWithIds.put(2131231743, 25);
    }

    public NextBottomDialogBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // The array length 26 must be larger than the highest index in sViewsWithIds, which is 25;
        // slot 0 is taken by the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private NextBottomDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must follow the parent constructor's parameter order. For example,
        // bindings[10] becomes btnCan7z and bindings[9] becomes btnCanZip, so a swapped index
        // would fail the cast or wire the wrong view. The leading 0 is the local field count,
        // because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.EditText) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]);
        // Clears the tag on the root view, which mapBindings used while locating it, so the tag
        // does not stay on the view.
        this.nextBottomView.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so the first frame runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. Bit 0 is the only flag this class sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding instead of running it right away.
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
        // Returns true for any variable id and keeps nothing, so executeBindings has no values to
        // apply.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so this never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
