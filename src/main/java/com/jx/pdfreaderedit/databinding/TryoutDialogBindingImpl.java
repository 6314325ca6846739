/*
 * Concrete binding for the tryout dialog. The public constructor collects the root and five
 * id-tagged views into an array, and the private constructor passes them to the parent in field
 * order and schedules an initial rebind. No variables or observable fields are bound, so the dirty
 * flag only records a pending rebind, and executeBindings just clears it.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class TryoutDialogBindingImpl extends TryoutDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to its slot in the bindings array; slot 0 holds the root, so mapBindings is asked
   * for 6 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg_tryout, 1);
    sViewsWithIds.put(R.id.tryout_text, 2);
    sViewsWithIds.put(R.id.tryout_content, 3);
    sViewsWithIds.put(R.id.btn_go_vip, 4);
    sViewsWithIds.put(R.id.btn_certain, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TryoutDialogBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TryoutDialogBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: bindings[1] (bg_tryout) becomes bgTryout, while
    // bindings[5] (btn_certain) becomes btnCertain.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so later binding lookups on that view return it.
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
