/*
 * Binds the permission dialog layout, whose root is a FrameLayout, to its four TextViews.
 * mapBindings fills a five-slot array: the root in slot 0, and slots 1 to 4 from the ID table. The
 * private constructor casts those slots into the superclass. Nothing in the layout is bound to
 * data, so the dirty flag is the only state: construction sets it, and executeBindings just clears
 * it.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class PermissionLightDialogBindingImpl extends PermissionLightDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_title_content, 1);
        sViewsWithIds.put(R.id.dialog_content_two_style, 2);
        sViewsWithIds.put(R.id.dialog_left_btn_two_style, 3);
        sViewsWithIds.put(R.id.dialog_right_btn_two_style, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PermissionLightDialogBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // Five slots: one root plus four mapped IDs. A new ID in the table needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PermissionLightDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. The casts follow the parent constructor's order: content 2, left
        // 3, right 4, title 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's inflation tag so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one binding pass after construction by setting the flag.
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
        // The pass has no work but resetting the flag, after which hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
