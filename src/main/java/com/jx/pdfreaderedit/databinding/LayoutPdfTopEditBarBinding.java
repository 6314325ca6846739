/*
 * Holds the top edit bar: cancel and save buttons, an inner ConstraintLayout, and redo and undo
 * text views. Unlike the panel bindings, every field including the inner container is found by id,
 * so the root is used only for getRoot. bind resolves the five ids in the order cancel, save,
 * container, redo, undo, and throws for the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class LayoutPdfTopEditBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ivCancel;

  @NonNull
  public final Button ivSave;

  /**
   * Looked up by id, unlike rootView, so it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout pdfEditTop;

  @NonNull
  public final TextView redoButton;

  @NonNull
  public final TextView undoButton;

  private LayoutPdfTopEditBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button ivCancel,
      @NonNull Button ivSave, @NonNull ConstraintLayout pdfEditTop, @NonNull TextView redoButton,
      @NonNull TextView undoButton) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivSave = ivSave;
    this.pdfEditTop = pdfEditTop;
    this.redoButton = redoButton;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfTopEditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfTopEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only for layout params. The view is added below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pdf_top_edit_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfTopEditBarBinding bind(@NonNull View rootView) {
    int id;
    // If both save and redo were absent, only save would be reported. The first failed lookup
    // breaks out, so later ids are never tried.
    missingId: {
      id = R.id.iv_cancel;
      Button ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_save;
      Button ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.pdf_edit_top;
      ConstraintLayout pdfEditTop = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditTop == null) {
        break missingId;
      }

      id = R.id.redoButton;
      TextView redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.undoButton;
      TextView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a wrong root type shows as
      // ClassCastException rather than a missing-id error.
      return new LayoutPdfTopEditBarBinding((ConstraintLayout) rootView, ivCancel, ivSave,
          pdfEditTop, redoButton, undoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
