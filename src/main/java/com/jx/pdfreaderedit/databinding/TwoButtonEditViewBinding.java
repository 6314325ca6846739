/*
 * Exposes the title, file-name input, error text and two buttons of the two-button edit layout as
 * typed final fields, and offers static inflate and bind methods to build them. The three plain
 * methods pass DataBindingDefaults.getDefaultComponent() to their deprecated overloads. Those
 * overloads give R.layout.two_button_edit_view to ViewDataBinding, which creates the concrete
 * subclass that calls this constructor.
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

public abstract class TwoButtonEditViewBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogLeftBtnTwoStyle;

  @NonNull
  public final Button dialogRightBtnTwoStyle;

  @NonNull
  public final TextView dialogTitleContent;

  @NonNull
  public final EditText editFileName;

  @NonNull
  public final TextView errorText;

  /**
   * Each field is set exactly once from views the subclass located, so callers can hold these
   * references without re-querying the layout.
   */
  public TwoButtonEditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogLeftBtnTwoStyle, Button dialogRightBtnTwoStyle, TextView dialogTitleContent,
      EditText editFileName, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLeftBtnTwoStyle = dialogLeftBtnTwoStyle;
    this.dialogRightBtnTwoStyle = dialogRightBtnTwoStyle;
    this.dialogTitleContent = dialogTitleContent;
    this.editFileName = editFileName;
    this.errorText = errorText;
  }

  @NonNull
  public static TwoButtonEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static TwoButtonEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static TwoButtonEditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoButtonEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only provides
    // layout parameters and may be null.
    return ViewDataBinding.<TwoButtonEditViewBinding>inflateInternal(inflater, R.layout.two_button_edit_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TwoButtonEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<TwoButtonEditViewBinding>inflateInternal(inflater, R.layout.two_button_edit_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TwoButtonEditViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the two-button edit layout.
    return (TwoButtonEditViewBinding)bind(component, view, R.layout.two_button_edit_view);
  }
}
