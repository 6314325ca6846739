/*
 * Holds the views of a recent-item layout for data binding that declares no variables, so the only
 * binding state is a dirty-flag word. The static table maps view ids to slots in the array that
 * mapBindings fills from the root view, and the private constructor passes those slots, cast to
 * their view types, to the parent class. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecentItemViewBindingImpl extends RecentItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array; the slots run from 1 to 19, and slot 0
     * is not keyed by any id here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231060, 1);
        sViewsWithIds.put(2131231061, 2);
        sViewsWithIds.put(2131231066, 3);
        sViewsWithIds.put(2131231065, 4);
        sViewsWithIds.put(2131231594, 5);
        sViewsWithIds.put(2131231063, 6);
        sViewsWithIds.put(2131231653, 7);
        sViewsWithIds.put(2131231067, 8);
        sViewsWithIds.put(2131231600, 9);
        sViewsWithIds.put(2131231064, 10);
        sViewsWithIds.put(2131231734, 11);
        sViewsWithIds.put(2131231070, 12);
        sViewsWithIds.put(2131231575, 13);
        sViewsWithIds.put(2131231062, 14);
        sViewsWithIds.put(2131231638, 15);
        sViewsWithIds.put(2131231059, 16);
        sViewsWithIds.put(2131231574, 17);
        sViewsWithIds.put(2131231058, 18);
        sViewsWithIds.put(2131231032, 19);
    }

    public RecentItemViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 20 slots, one more than the highest slot index in sViewsWithIds, so slot 19
        // fits; the null sIncludes means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RecentItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent class that there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[19]
            , (TextView) bindings[18]
            , (View) bindings[16]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[8]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            );
        this.recentDialogView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit. It lowers the flags to the
        // single bit 0x1 and schedules the first binding pass.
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
        // Accepts any variable id and reports it as set, but stores nothing, because no view here
        // reads a variable.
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
            // Only clears the flag because there are no view updates to apply, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
