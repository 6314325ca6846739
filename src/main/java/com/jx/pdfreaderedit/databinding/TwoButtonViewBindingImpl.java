/*
 * Concrete binding for the two-button layout. The public constructor collects the FrameLayout root
 * and four id-tagged views into an array, and the private one passes them to the parent in
 * constructor order and schedules a first rebind. Nothing is bound to variables or observables, so
 * a rebind only clears the dirty flag.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class TwoButtonViewBindingImpl extends TwoButtonViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_title_content, 1);
    sViewsWithIds.put(R.id.dialog_content_two_style, 2);
    sViewsWithIds.put(R.id.dialog_left_btn_two_style, 3);
    // Four views plus the root in slot 0 give the array size of 5 passed to mapBindings.
    sViewsWithIds.put(R.id.dialog_right_btn_two_style, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public TwoButtonViewBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TwoButtonViewBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    // The title from slot 1 is the last argument, and content from slot 2 is the first; the
    // buttons keep slots 3 and 4 in left-right order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which here only resets the flag set just above.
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
