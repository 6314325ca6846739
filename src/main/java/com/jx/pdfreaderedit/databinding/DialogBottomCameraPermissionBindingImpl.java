/*
 * Concrete binding for dialog_bottom_camera_permission, which has no variables. The constructor
 * maps the inflated tree into a seven-slot array, passes six views to the parent in its parameter
 * order, and keeps the root ConstraintLayout. The dirty flags are guarded by the instance lock.
 * Executing bindings only clears them.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class DialogBottomCameraPermissionBindingImpl extends DialogBottomCameraPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow view order in the layout, with slot 0 reserved for the root. For
        // example, tv_go_grant is slot 2 and tvCancel is slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogCameraTitle, 1);
        sViewsWithIds.put(R.id.tv_go_grant, 2);
        sViewsWithIds.put(R.id.camera_line_1, 3);
        sViewsWithIds.put(R.id.tv_select_from_album, 4);
        sViewsWithIds.put(R.id.camera_line_2, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public DialogBottomCameraPermissionBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBottomCameraPermissionBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor. cameraLine1 is slot 3 and
        // cameraLine2 is slot 5, while dialogCameraTitle is slot 1, even though it is the third
        // argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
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
        // Keeps nothing and answers true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties are set, so this pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
