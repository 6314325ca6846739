/*
 * Exposes the title, content text and two buttons of the two-button layout as typed final fields,
 * and offers static inflate and bind methods to build them. The plain methods call their
 * deprecated overloads with DataBindingDefaults.getDefaultComponent(). Those overloads pass
 * R.layout.two_button_view to ViewDataBinding, which creates the concrete subclass; that subclass
 * fills the fields through this constructor.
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

public abstract class TwoButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogContentTwoStyle;

  @NonNull
  public final Button dialogLeftBtnTwoStyle;

  @NonNull
  public final Button dialogRightBtnTwoStyle;

  @NonNull
  public final TextView dialogTitleContent;

  /**
   * Assigns each field once from views the subclass located; the parameter order is content, left
   * button, right button, title.
   */
  public TwoButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogContentTwoStyle, Button dialogLeftBtnTwoStyle, Button dialogRightBtnTwoStyle,
      TextView dialogTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContentTwoStyle = dialogContentTwoStyle;
    this.dialogLeftBtnTwoStyle = dialogLeftBtnTwoStyle;
    this.dialogRightBtnTwoStyle = dialogRightBtnTwoStyle;
    this.dialogTitleContent = dialogTitleContent;
  }

  @NonNull
  public static TwoButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static TwoButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static TwoButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root serves only for layout parameters, and the caller adds the
    // view later.
    return ViewDataBinding.<TwoButtonViewBinding>inflateInternal(inflater, R.layout.two_button_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TwoButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached.
    return ViewDataBinding.<TwoButtonViewBinding>inflateInternal(inflater, R.layout.two_button_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TwoButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the two-button layout.
    return (TwoButtonViewBinding)bind(component, view, R.layout.two_button_view);
  }
}
