/*
 * Holds typed references to eleven views of a bottom tool bar layout: five ConstraintLayout
 * sections, plus TextViews for the add, delete, rotate, select-all, undo and redo controls.
 * inflate builds the layout and may add it to a parent, then always goes through bind. bind looks
 * up every view by ID and fails on the first one it cannot find. The binding keeps no other state,
 * and its fields never change after construction.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class PdfPageEditBottomToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addImage;

  @NonNull
  public final ConstraintLayout addView;

  @NonNull
  public final TextView deleteImage;

  @NonNull
  public final ConstraintLayout deleteView;

  @NonNull
  public final TextView redoBtn;

  @NonNull
  public final ConstraintLayout redoUndoView;

  @NonNull
  public final TextView rotateImage;

  @NonNull
  public final ConstraintLayout rotateView;

  @NonNull
  public final TextView selectAllImage;

  @NonNull
  public final ConstraintLayout selectAllView;

  @NonNull
  public final TextView undoBtn;

  private PdfPageEditBottomToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addImage, @NonNull ConstraintLayout addView,
      @NonNull TextView deleteImage, @NonNull ConstraintLayout deleteView, @NonNull TextView redoBtn,
      @NonNull ConstraintLayout redoUndoView, @NonNull TextView rotateImage,
      @NonNull ConstraintLayout rotateView, @NonNull TextView selectAllImage,
      @NonNull ConstraintLayout selectAllView, @NonNull TextView undoBtn) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addView = addView;
    this.deleteImage = deleteImage;
    this.deleteView = deleteView;
    this.redoBtn = redoBtn;
    this.redoUndoView = redoUndoView;
    this.rotateImage = rotateImage;
    this.rotateView = rotateView;
    this.selectAllImage = selectAllImage;
    this.selectAllView = selectAllView;
    this.undoBtn = undoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPageEditBottomToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPageEditBottomToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params, and
    // then adds the view by hand. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pdf_page_edit_bottom_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, but it searches only below root, so the result is the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static PdfPageEditBottomToolsBinding bind(@NonNull View rootView) {
    // id holds the view that was last looked up, for the error message
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Success returns from
    // inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.add_image;
      // findChildViewById searches root's descendants. The lookup order decides which ID is
      // reported when several are missing: only the first one in this order is named.
      TextView addImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_view;
      ConstraintLayout addView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.delete_image;
      TextView deleteImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.delete_view;
      ConstraintLayout deleteView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.redo_btn;
      TextView redoBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.redo_undo_view;
      ConstraintLayout redoUndoView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (redoUndoView == null) {
        break missingId;
      }

      id = R.id.rotate_image;
      TextView rotateImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      ConstraintLayout rotateView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.select_all_image;
      TextView selectAllImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAllImage == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      ConstraintLayout selectAllView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.undo_btn;
      TextView undoBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout. A layout with any other root type throws
      // ClassCastException here, just as a found view of the wrong class does at its own cast.
      return new PdfPageEditBottomToolsBinding((ConstraintLayout) rootView, addImage, addView,
          deleteImage, deleteView, redoBtn, redoUndoView, rotateImage, rotateView, selectAllImage,
          selectAllView, undoBtn);
    }
    // id still holds the lookup that failed. For example, if add_image through redo_undo_view are
    // found but rotate_image is not, id is R.id.rotate_image, and getResourceName turns it into
    // its full package, type and name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
