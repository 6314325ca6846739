/*
 * Concrete rename-dialog binding. mapBindings collects the root and four tagged children into a
 * five-slot array, and the private constructor passes them to the base class in its declared
 * order. invalidateAll then schedules a first rebind. With no variables or observed fields,
 * executeBindings only clears the dirty flag that invalidateAll and the initial value set.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class FileRenameDialogBindingImpl extends FileRenameDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the edit field, the error text and the two buttons. Slot 0 is the
        // root, which matches the count of 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_file_name, 1);
        sViewsWithIds.put(R.id.error_text, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_certain, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FileRenameDialogBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FileRenameDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the base constructor's parameter order: the buttons come
        // from slots 3 and 4, the edit field from 1 and the error text from 2. Reordering the id
        // table above needs matching changes here.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because the rebind it requests may run executeBindings on
        // this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True both before the first rebind, when the flag is all ones or 0x1, and after any
            // later invalidateAll.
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
            // Resetting to 0 makes hasPendingBindings report false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
