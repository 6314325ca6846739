/*
 * Concrete binding for display_select_songs that maps the layout's views into an array, passes
 * them to the abstract parent and tracks only a dirty flag. The public constructor calls
 * ViewDataBinding.mapBindings for seven slots and forwards the array to the private constructor.
 * That constructor picks each view by index, sets the root tags and schedules a rebind.
 * executeBindings only clears the flag, so a rebind changes no views.
 */
package com.jx.pdfreaderedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.BindingComponent;

public class DisplaySelectSongsBindingImpl extends DisplaySelectSongsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slot indexes 1 to 6 in the bindings array. Slot 0 is not in this table; the
    // private constructor reads it as the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 1);
    sViewsWithIds.put(R.id.have_select_file, 2);
    sViewsWithIds.put(R.id.all_delete_icon, 3);
    sViewsWithIds.put(R.id.display_line, 4);
    sViewsWithIds.put(R.id.display_recylerview, 5);
    sViewsWithIds.put(R.id.hint_select_count_right, 6);
  }

  public DisplaySelectSongsBindingImpl(@Nullable BindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size, one slot for each index 0 to 6 that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DisplaySelectSongsBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, meaning no observable fields are tracked, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (View) bindings[4]
        , (RecyclerView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , bindings[1] != null ? LoadingViewBinding.bind((View) bindings[1]) : null
        );
    // Clears the root's own tag; setRootTag then records this binding on root so it can be looked
    // up from the view.
    this.displaySelectView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only dirty bit, because there are no variables or fields to track
        // separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings runs, because the constructor's
        // invalidateAll sets the flag.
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
      // Clearing the flag is the whole rebind: there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones initializer runs right after the super call, before the constructor's
   * invalidateAll narrows it to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
