/*
 * Declares the data-binding type for the bottom_book_mark_dialog layout, holding eight view
 * references for its rename and delete rows. The class is abstract, and every inflate and bind
 * overload delegates to ViewDataBinding's static inflateInternal or bind with this layout id and a
 * binding component. The non-deprecated overloads supply DataBindingDefaults.getDefaultComponent()
 * as that component. The constructor stores the views as passed, with no null checks.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class BottomBookMarkDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBookMarkLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView dialogPdfDelete;

  @NonNull
  public final TextView dialogPdfRename;

  @NonNull
  public final View dialogRenameView;

  @NonNull
  public final ConstraintLayout pdfDeleteLayout;

  @NonNull
  public final ConstraintLayout pdfRenameLayout;

  @NonNull
  public final ImageView renameIcon;

  /**
   * Passes the component, root, and local field count to ViewDataBinding and stores the eight
   * views as given.
   */
  public BottomBookMarkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBookMarkLayout, ImageView deleteIcon, TextView dialogPdfDelete,
      TextView dialogPdfRename, View dialogRenameView, ConstraintLayout pdfDeleteLayout,
      ConstraintLayout pdfRenameLayout, ImageView renameIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBookMarkLayout = bottomBookMarkLayout;
    this.deleteIcon = deleteIcon;
    this.dialogPdfDelete = dialogPdfDelete;
    this.dialogPdfRename = dialogPdfRename;
    this.dialogRenameView = dialogRenameView;
    this.pdfDeleteLayout = pdfDeleteLayout;
    this.pdfRenameLayout = pdfRenameLayout;
    this.renameIcon = renameIcon;
  }

  @NonNull
  public static BottomBookMarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomBookMarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the result be returned as this type without a cast.
    return ViewDataBinding.<BottomBookMarkDialogBinding>inflateInternal(inflater, R.layout.bottom_book_mark_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomBookMarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomBookMarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attach false, so the view is not attached to any parent.
    return ViewDataBinding.<BottomBookMarkDialogBinding>inflateInternal(inflater, R.layout.bottom_book_mark_dialog, null, false, component);
  }

  @NonNull
  public static BottomBookMarkDialogBinding bind(@NonNull View view) {
    // Uses the default component, matching the non-deprecated inflate overloads.
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomBookMarkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id, so the view must have been inflated from bottom_book_mark_dialog.
    return ViewDataBinding.<BottomBookMarkDialogBinding>bind(component, view, R.layout.bottom_book_mark_dialog);
  }
}
