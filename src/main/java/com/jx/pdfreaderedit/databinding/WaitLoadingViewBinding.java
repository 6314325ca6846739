/*
 * Exposes the progress bar and loading text of the wait-loading layout as typed final fields, with
 * static inflate and bind methods to build them. The plain methods pass
 * DataBindingDefaults.getDefaultComponent() to their deprecated overloads. Those overloads give
 * R.layout.wait_loading_view to ViewDataBinding, which creates the concrete subclass that calls
 * this constructor.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class WaitLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar fgGainPb;

  @NonNull
  public final TextView fgGainTvLoading;

  /**
   * Both fields are assigned once from views the subclass located.
   */
  public WaitLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar fgGainPb, TextView fgGainTvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgGainPb = fgGainPb;
    this.fgGainTvLoading = fgGainTvLoading;
  }

  @NonNull
  public static WaitLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static WaitLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static WaitLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaitLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<WaitLoadingViewBinding>inflateInternal(inflater, R.layout.wait_loading_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WaitLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<WaitLoadingViewBinding>inflateInternal(inflater, R.layout.wait_loading_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WaitLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from the wait-loading layout.
    return (WaitLoadingViewBinding)bind(component, view, R.layout.wait_loading_view);
  }
}
