/*
 * Declares the data-binding base for the create_pdf_bottom_view layout, exposing the root
 * ConstraintLayout as createPdfBottomView and three TextViews as final fields. The static inflate
 * and bind methods pass the layout ID to ViewDataBinding, which builds the instance. The overloads
 * without a component substitute DataBindingDefaults.defaultComponent() and forward to the
 * deprecated ones that take it.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class CreatePdfBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout createPdfBottomView;

  @NonNull
  public final TextView tvCreateBlank;

  @NonNull
  public final TextView tvCreateByPhoto;

  @NonNull
  public final TextView tvCreateByScan;

  /**
   * Stores the view arguments in the order given; CreatePdfBottomViewBindingImpl passes the root
   * first, then the blank, photo and scan text views.
   */
  public CreatePdfBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout createPdfBottomView, TextView tvCreateBlank, TextView tvCreateByPhoto,
      TextView tvCreateByScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPdfBottomView = createPdfBottomView;
    this.tvCreateBlank = tvCreateBlank;
    this.tvCreateByPhoto = tvCreateByPhoto;
    this.tvCreateByScan = tvCreateByScan;
  }

  @NonNull
  public static CreatePdfBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.defaultComponent());
  }

  @NonNull
  public static CreatePdfBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingDefaults.defaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePdfBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID selects which binding ViewDataBinding creates, and parent and attachToParent
    // are forwarded as given.
    return ViewDataBinding.<CreatePdfBottomViewBinding>inflateInternal(inflater, R.layout.create_pdf_bottom_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CreatePdfBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatePdfBottomViewBinding>inflateInternal(inflater, R.layout.create_pdf_bottom_view, null, false, component);
  }

  public static CreatePdfBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.defaultComponent());
  }

  @Deprecated
  public static CreatePdfBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a create_pdf_bottom_view layout; the result is the
    // binding ViewDataBinding produces for that layout ID.
    return (CreatePdfBottomViewBinding)bind(component, view, R.layout.create_pdf_bottom_view);
  }
}
