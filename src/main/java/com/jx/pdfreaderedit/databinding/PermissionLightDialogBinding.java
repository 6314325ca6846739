/*
 * Abstract binding for a permission dialog layout with four TextViews: a title, content text and
 * left and right buttons. Subclasses supply the views through the constructor, which stores them
 * in final fields. The inflate and bind overloads all resolve through ViewDataBinding with the
 * permission_light_dialog layout ID. The overloads without a component use
 * DataBindingDefaults.getDefaultComponent().
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class PermissionLightDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogContentTwoStyle;

  @NonNull
  public final TextView dialogLeftBtnTwoStyle;

  @NonNull
  public final TextView dialogRightBtnTwoStyle;

  @NonNull
  public final TextView dialogTitleContent;

  public PermissionLightDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogContentTwoStyle, TextView dialogLeftBtnTwoStyle,
      TextView dialogRightBtnTwoStyle, TextView dialogTitleContent) {
    // The superclass takes the root and the field count first, and the view fields are assigned
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContentTwoStyle = dialogContentTwoStyle;
    this.dialogLeftBtnTwoStyle = dialogLeftBtnTwoStyle;
    this.dialogRightBtnTwoStyle = dialogRightBtnTwoStyle;
    this.dialogTitleContent = dialogTitleContent;
  }

  @NonNull
  public static PermissionLightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionLightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a container.
    return ViewDataBinding.<PermissionLightDialogBinding>inflateInternal(inflater, R.layout.permission_light_dialog, null, false, component);
  }

  @NonNull
  public static PermissionLightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionLightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, which decides how to attach.
    return ViewDataBinding.<PermissionLightDialogBinding>inflateInternal(inflater, R.layout.permission_light_dialog, root, attachToRoot, component);
  }

  public static PermissionLightDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static PermissionLightDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout ID. The cast assumes the view came from
    // this layout.
    return (PermissionLightDialogBinding)bind(component, view, R.layout.permission_light_dialog);
  }
}
