/*
 * Declares the data-binding base for the compress_error_dialog layout, holding a ConstraintLayout,
 * two Buttons and a TextView as final fields. Subclasses supply those views through the public
 * constructor, while the static inflate and bind methods pass the layout ID to ViewDataBinding,
 * which builds the instance. The overloads without a component argument fill in
 * DataBindingDefaults.defaultComponent() and forward to the deprecated overloads that take one.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class CompressErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgGradient;

  @NonNull
  public final Button btnCertain;

  @NonNull
  public final Button btnKefu;

  @NonNull
  public final TextView errorText1;

  /**
   * The view arguments are stored exactly as given, and _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  public CompressErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgGradient, Button btnCertain, Button btnKefu, TextView errorText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGradient = bgGradient;
    this.btnCertain = btnCertain;
    this.btnKefu = btnKefu;
    this.errorText1 = errorText1;
  }

  @NonNull
  public static CompressErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.defaultComponent());
  }

  @NonNull
  public static CompressErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingDefaults.defaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompressErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CompressErrorDialogBinding>inflateInternal(inflater, R.layout.compress_error_dialog, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CompressErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root comes back
    // detached.
    return ViewDataBinding.<CompressErrorDialogBinding>inflateInternal(inflater, R.layout.compress_error_dialog, null, false, component);
  }

  public static CompressErrorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.defaultComponent());
  }

  @Deprecated
  public static CompressErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from compress_error_dialog; the layout ID tells
    // ViewDataBinding which binding to create for it.
    return (CompressErrorDialogBinding)bind(component, view, R.layout.compress_error_dialog);
  }
}
