/*
 * Declares the data-binding type for the data_authorization_view layout and exposes its two
 * buttons as public final fields. Each inflate overload and bind ends in a ViewDataBinding library
 * call that carries this layout's resource id. The overloads without a component pass
 * DataBindingDefaults.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class DataAuthorizationViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCertain;

  /**
   * Receives views that a subclass has already found. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observed fields.
   */
  public DataAuthorizationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnCertain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCertain = btnCertain;
  }

  @NonNull
  public static DataAuthorizationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataAuthorizationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding class registered for it. Because
    // attachToRoot can be false, the parent may serve only to supply layout parameters.
    return ViewDataBinding.<DataAuthorizationViewBinding>inflateInternal(inflater, R.layout.data_authorization_view, root, attachToRoot, component);
  }

  @NonNull
  public static DataAuthorizationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataAuthorizationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any hierarchy.
    return ViewDataBinding.<DataAuthorizationViewBinding>inflateInternal(inflater, R.layout.data_authorization_view, null, false, component);
  }

  public static DataAuthorizationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static DataAuthorizationViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding class from this layout id, and the result is cast to this
    // type.
    return (DataAuthorizationViewBinding)bind(component, view, R.layout.data_authorization_view);
  }
}
