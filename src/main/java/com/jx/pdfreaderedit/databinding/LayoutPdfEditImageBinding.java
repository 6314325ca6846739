/*
 * Wraps one inflated edit-image panel. It resolves the panel's text button, add area, revoke
 * button and rollback button once, so callers read fields instead of repeating lookups. Both
 * inflate overloads end in bind, which checks each required child in order and builds the holder
 * only if all are present. Otherwise it throws, naming the first missing id. The panel's
 * LinearLayout root doubles as the bottom-bar field.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class LayoutPdfEditImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTextButton;

  @NonNull
  public final ConstraintLayout pdfEditImageAdd;

  /**
   * Holds the same object as rootView, because bind assigns the root to it rather than looking up
   * a child.
   */
  @NonNull
  public final LinearLayout pdfEditImageBottom;

  @NonNull
  public final ImageButton pdfEditImageRevoke;

  @NonNull
  public final ImageButton pdfEditImageRollback;

  private LayoutPdfEditImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTextButton, @NonNull ConstraintLayout pdfEditImageAdd,
      @NonNull LinearLayout pdfEditImageBottom, @NonNull ImageButton pdfEditImageRevoke,
      @NonNull ImageButton pdfEditImageRollback) {
    this.rootView = rootView;
    this.addTextButton = addTextButton;
    this.pdfEditImageAdd = pdfEditImageAdd;
    this.pdfEditImageBottom = pdfEditImageBottom;
    this.pdfEditImageRevoke = pdfEditImageRevoke;
    this.pdfEditImageRollback = pdfEditImageRollback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching is
    // done separately below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pdf_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfEditImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. For example, a missing rollback button leaves id at R.id.pdf_edit_image_rollback.
    missingId: {
      id = R.id.addTextButton;
      TextView addTextButton = ViewBindings.findChildViewById(rootView, id);
      if (addTextButton == null) {
        break missingId;
      }

      id = R.id.pdf_edit_image_add;
      ConstraintLayout pdfEditImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditImageAdd == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-id error.
      LinearLayout pdfEditImageBottom = (LinearLayout) rootView;

      id = R.id.pdf_edit_image_revoke;
      ImageButton pdfEditImageRevoke = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditImageRevoke == null) {
        break missingId;
      }

      id = R.id.pdf_edit_image_rollback;
      ImageButton pdfEditImageRollback = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditImageRollback == null) {
        break missingId;
      }

      return new LayoutPdfEditImageBinding((LinearLayout) rootView, addTextButton,
          pdfEditImageAdd, pdfEditImageBottom, pdfEditImageRevoke, pdfEditImageRollback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
