/*
 * Exposes the five views of the tryout dialog layout as typed final fields, and offers static
 * inflate and bind methods that build them. Each non-deprecated method forwards to a deprecated
 * overload, passing the component returned by DataBindingDefaults.getDefaultComponent(). Those
 * overloads hand R.layout.tryout_dialog to ViewDataBinding, which creates the concrete subclass,
 * and that subclass fills the fields through this constructor.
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

public abstract class TryoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView bgTryout;

  @NonNull
  public final TextView btnCertain;

  @NonNull
  public final Button btnGoVip;

  @NonNull
  public final TextView tryoutContent;

  @NonNull
  public final TextView tryoutText;

  /**
   * Takes views the subclass has already found, so each field is assigned once and keeps pointing
   * at the same view for the binding's lifetime.
   */
  public TryoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgTryout, TextView btnCertain, Button btnGoVip, TextView tryoutContent,
      TextView tryoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTryout = bgTryout;
    this.btnCertain = btnCertain;
    this.btnGoVip = btnGoVip;
    this.tryoutContent = tryoutContent;
    this.tryoutText = tryoutText;
  }

  @NonNull
  public static TryoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static TryoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static TryoutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TryoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<TryoutDialogBinding>inflateInternal(inflater, R.layout.tryout_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TryoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it
    // somewhere.
    return ViewDataBinding.<TryoutDialogBinding>inflateInternal(inflater, R.layout.tryout_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TryoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the tryout dialog layout.
    return (TryoutDialogBinding)bind(component, view, R.layout.tryout_dialog);
  }
}
