/*
 * Wraps the edit-text panel: its text button, its add area, and its ConstraintLayout root, which
 * also serves as the bottom field. inflate builds the view tree and hands it to bind. bind checks
 * the two looked-up children in order and throws with the resource name of the first missing id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class LayoutPdfEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTextButton;

  @NonNull
  public final ConstraintLayout pdfEditTextAdd;

  /**
   * Same object as rootView, since bind fills it from the root itself.
   */
  @NonNull
  public final ConstraintLayout pdfEditTextBottom;

  private LayoutPdfEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTextButton, @NonNull ConstraintLayout pdfEditTextAdd,
      @NonNull ConstraintLayout pdfEditTextBottom) {
    this.rootView = rootView;
    this.addTextButton = addTextButton;
    this.pdfEditTextAdd = pdfEditTextAdd;
    this.pdfEditTextBottom = pdfEditTextBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params. The view is added below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pdf_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addTextButton;
      TextView addTextButton = ViewBindings.findChildViewById(rootView, id);
      if (addTextButton == null) {
        break missingId;
      }

      id = R.id.pdf_edit_text_add;
      ConstraintLayout pdfEditTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditTextAdd == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout pdfEditTextBottom = (ConstraintLayout) rootView;

      return new LayoutPdfEditTextBinding((ConstraintLayout) rootView, addTextButton,
          pdfEditTextAdd, pdfEditTextBottom);
    }
    // Reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
