/*
 * Declares the rename-dialog binding: four public views fixed at construction, plus static inflate
 * and bind entry points that route through ViewDataBinding helpers for one layout resource. The
 * overloads without a component argument take it from DataBindingDefaults.getDefaultComponent()
 * and delegate to the deprecated forms. As a result, every path reaches inflateInternal or the
 * base bind with the same layout id, and the concrete subclass supplies the views from its mapped
 * array.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class FileRenameDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCertain;

  @NonNull
  public final EditText editFileName;

  @NonNull
  public final TextView errorText;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking. The
   * implementation class passes 0.
   */
  public FileRenameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnCertain, EditText editFileName, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCertain = btnCertain;
    this.editFileName = editFileName;
    this.errorText = errorText;
  }

  @NonNull
  public static FileRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static FileRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent as requested and returns the binding created
    // for it, typed here as this class.
    return ViewDataBinding.<FileRenameDialogBinding>inflateInternal(inflater, R.layout.file_rename_dialog, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FileRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileRenameDialogBinding>inflateInternal(inflater, R.layout.file_rename_dialog, null, false, component);
  }

  public static FileRenameDialogBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the deprecated overload given that component.
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static FileRenameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view. The cast holds only when
    // view is the root of file_rename_dialog.
    return (FileRenameDialogBinding)bind(component, view, R.layout.file_rename_dialog);
  }
}
