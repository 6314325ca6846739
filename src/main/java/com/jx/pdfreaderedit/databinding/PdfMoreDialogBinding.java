/*
 * Gives typed access to the views of the pdf_more_dialog layout: two ConstraintLayouts, each
 * listed with an ImageView and a TextView, held in public final fields that a subclass sets once.
 * The static inflate and bind methods delegate to ViewDataBinding with R.layout.pdf_more_dialog
 * and cast the result to this type. The overloads without a component argument pass
 * DataBindingDefaults.getDefaultComponent() to the @Deprecated overloads that take one.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class PdfMoreDialogBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout, not a TextView, so text setters cannot be called on it.
   */
  @NonNull
  public final ConstraintLayout tvSave;

  @NonNull
  public final ImageView tvSaveImage;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final ConstraintLayout tvShare;

  @NonNull
  public final ImageView tvShareImage;

  @NonNull
  public final TextView tvShareText;

  /**
   * Stores the six views unchecked; each argument must match its field type, and _localFieldCount
   * sets how many observable fields ViewDataBinding tracks.
   */
  public PdfMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tvSave, ImageView tvSaveImage, TextView tvSaveText,
      ConstraintLayout tvShare, ImageView tvShareImage, TextView tvShareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSave = tvSave;
    this.tvSaveImage = tvSaveImage;
    this.tvSaveText = tvSaveText;
    this.tvShare = tvShare;
    this.tvShareImage = tvShareImage;
    this.tvShareText = tvShareText;
  }

  /**
   * With attachToRoot true, the inflated dialog is added under root, but the returned binding
   * still refers to the dialog's own views.
   */
  @NonNull
  public static PdfMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and creates its binding; the type argument only fixes
    // the return type.
    return ViewDataBinding.<PdfMoreDialogBinding>inflateInternal(inflater, R.layout.pdf_more_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, via the two-argument overload.
   */
  @NonNull
  public static PdfMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must place the returned root view.
    return ViewDataBinding.<PdfMoreDialogBinding>inflateInternal(inflater, R.layout.pdf_more_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated pdf_more_dialog layout.
   */
  public static PdfMoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static PdfMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding from the inherited bind; this only succeeds when the
    // layout id resolves to this binding type.
    return (PdfMoreDialogBinding)bind(component, view, R.layout.pdf_more_dialog);
  }
}
