/*
 * Declares the data binding view holder for file_delete_dialog, with two Buttons and a TextView as
 * final fields. The class is abstract; its inflate and bind methods ask ViewDataBinding to create
 * the binding for this layout id and cast the result to this type. The overloads without a
 * component use DataBindingDefaults.getDefaultComponent() and delegate to the deprecated overloads
 * that take one.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class FileDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCertain;

  @NonNull
  public final TextView deleteTitle;

  /**
   * Stores views already resolved by a subclass; _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  public FileDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnCertain, TextView deleteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCertain = btnCertain;
    this.deleteTitle = deleteTitle;
  }

  @NonNull
  public static FileDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the deprecated overload, which performs the
    // inflate.
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false: the root is detached and gets no container layout params.
    return (FileDeleteDialogBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.file_delete_dialog, null, false, component);
  }

  @NonNull
  public static FileDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are forwarded as given along with the file_delete_dialog layout
    // id.
    return (FileDeleteDialogBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.file_delete_dialog, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FileDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from file_delete_dialog, because the binding
    // is selected by that layout id.
    return (FileDeleteDialogBinding) ViewDataBinding.bind(component, view,
        R.layout.file_delete_dialog);
  }

  @NonNull
  public static FileDeleteDialogBinding bind(@NonNull View view) {
    // Supplies the default component so callers can bind an existing view without one.
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }
}
