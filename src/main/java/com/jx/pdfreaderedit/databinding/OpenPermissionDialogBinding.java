/*
 * Gives typed access to the views of the open_permission_dialog layout: two buttons, two text
 * views and a plain View, held in public final fields that a subclass sets once. The static
 * inflate and bind methods delegate to ViewDataBinding with R.layout.open_permission_dialog and
 * cast the result to this type. The overloads without a component argument pass
 * DataBindingDefaults.getDefaultComponent() to the @Deprecated overloads that take one.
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

public abstract class OpenPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCertain;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores the views unchecked. Each argument must already match its field type, and
   * OpenPermissionDialogBindingImpl passes 0 for _localFieldCount.
   */
  public OpenPermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnCertain, TextView textContent, TextView textTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCertain = btnCertain;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.view = view;
  }

  /**
   * With attachToRoot true, the dialog's root is added to root, but the fields still point into
   * the dialog's own tree.
   */
  @NonNull
  public static OpenPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and builds its binding; the type argument only sets the
    // return type.
    return ViewDataBinding.<OpenPermissionDialogBinding>inflateInternal(inflater, R.layout.open_permission_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, via the two-argument overload.
   */
  @NonNull
  public static OpenPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must place the returned root view.
    return ViewDataBinding.<OpenPermissionDialogBinding>inflateInternal(inflater, R.layout.open_permission_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated open_permission_dialog layout.
   */
  public static OpenPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static OpenPermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the inherited bind; this only succeeds when
    // the layout id resolves to this binding type.
    return (OpenPermissionDialogBinding)bind(component, view, R.layout.open_permission_dialog);
  }
}
