/*
 * Abstract binding for a progress dialog layout with a ProgressBar, three TextViews and a
 * ConstraintLayout container. Subclasses pass those views into the constructor, which stores them
 * in public final fields. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, using the pdf_progress_dialog layout ID. The overloads without a
 * component parameter fill it in from DataBindingDefaults.getDefaultComponent().
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class PdfProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressCancel;

  @NonNull
  public final TextView progressNumber;

  @NonNull
  public final TextView progressTextTile;

  @NonNull
  public final ConstraintLayout progressView;

  public PdfProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView progressCancel, TextView progressNumber,
      TextView progressTextTile, ConstraintLayout progressView) {
    // The superclass must be set up with the root and the local field count before the view fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressCancel = progressCancel;
    this.progressNumber = progressNumber;
    this.progressTextTile = progressTextTile;
    this.progressView = progressView;
  }

  @NonNull
  public static PdfProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach set to false, so the caller must add the view itself.
    return ViewDataBinding.<PdfProgressDialogBinding>inflateInternal(inflater, R.layout.pdf_progress_dialog, null, false, component);
  }

  @NonNull
  public static PdfProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are passed through, so attaching is left to inflateInternal.
    return ViewDataBinding.<PdfProgressDialogBinding>inflateInternal(inflater, R.layout.pdf_progress_dialog, root, attachToRoot, component);
  }

  public static PdfProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static PdfProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated, checked against this layout's ID. The cast assumes
    // the result is a binding for this layout.
    return (PdfProgressDialogBinding)bind(component, view, R.layout.pdf_progress_dialog);
  }
}
