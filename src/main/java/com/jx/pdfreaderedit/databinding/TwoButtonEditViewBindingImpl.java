/*
 * Concrete binding for the two-button edit layout. The public constructor gathers the FrameLayout
 * root and five id-tagged views into a six-slot array, and the private one hands them to the
 * parent. No variables or observable fields are bound (local field count 0), so a rebind only
 * clears the dirty flag.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class TwoButtonEditViewBindingImpl extends TwoButtonEditViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 follow these puts; slot 0 is reserved for the root, giving the array size of 6.
    sViewsWithIds.put(R.id.dialog_title_content, 1);
    sViewsWithIds.put(R.id.edit_file_name, 2);
    sViewsWithIds.put(R.id.error_text, 3);
    sViewsWithIds.put(R.id.dialog_left_btn_two_style, 4);
    sViewsWithIds.put(R.id.dialog_right_btn_two_style, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public TwoButtonEditViewBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TwoButtonEditViewBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    // The buttons sit in slots 4 and 5 but fill the first two parameters; editFileName comes from
    // slot 2 and errorText from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
      // Clearing to 0 is the whole rebind, so hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
