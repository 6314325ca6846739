/*
 * Binds the PDF annotation menu layout: inflate builds it, and bind finds six children by ID,
 * including the app's AnnotationMenu view and the bar that contains the save, cancel, undo and
 * redo controls, under a LinearLayout root. The first child not found stops the search and raises
 * NullPointerException naming its resource, so an instance always holds all six.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.AnnotationMenu;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Holds the views of R.layout.layout_pdf_annotate_menu.
 * Only bind creates an instance, and only after every lookup succeeded, so no field is ever null.
 */
public final class LayoutPdfAnnotateMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSave;

  /**
   * A child ConstraintLayout, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout pdfAnnotateBar;

  /**
   * An app view class; the cast in bind requires the layout's pdf_annotate_menu view to be an
   * AnnotationMenu or a subclass.
   */
  @NonNull
  public final AnnotationMenu pdfAnnotateMenu;

  @NonNull
  public final ImageView redoButton;

  @NonNull
  public final ImageView undoButton;

  private LayoutPdfAnnotateMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel, @NonNull ImageView ivSave, @NonNull ConstraintLayout pdfAnnotateBar, @NonNull AnnotationMenu pdfAnnotateMenu, @NonNull ImageView redoButton, @NonNull ImageView undoButton) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivSave = ivSave;
    this.pdfAnnotateBar = pdfAnnotateBar;
    this.pdfAnnotateMenu = pdfAnnotateMenu;
    this.redoButton = redoButton;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfAnnotateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfAnnotateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's LinearLayout; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_pdf_annotate_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfAnnotateMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.pdf_annotate_bar;
      ConstraintLayout pdfAnnotateBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdfAnnotateBar == null) {
        break missingId;
      }

      // A view of another class under this ID throws ClassCastException here instead of the
      // missing-view error.
      id = R.id.pdf_annotate_menu;
      AnnotationMenu pdfAnnotateMenu = (AnnotationMenu) ViewBindings.findChildViewById(rootView, id);
      if (pdfAnnotateMenu == null) {
        break missingId;
      }

      id = R.id.redo_button;
      ImageView redoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.undo_button;
      ImageView undoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the LinearLayout cast of the root can still
      // throw.
      return new LayoutPdfAnnotateMenuBinding((LinearLayout) rootView, ivCancel, ivSave, pdfAnnotateBar, pdfAnnotateMenu, redoButton, undoButton);
    }
    // With undo_button absent, for example, the first five lookups succeed and the message names
    // undo_button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
