/*
 * Wraps the pdf_edit_top_view layout as a view binding holding a ConstraintLayout root and six
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up each child by id
 * in a fixed order and returns the holder only when all six are found; otherwise it throws with
 * the name of the first missing one. The fields are fixed once the private constructor has run.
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
import unnamed.ViewFinder;

public final class PdfEditTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editBookmarkBtn;

  @NonNull
  public final TextView editMoreBtn;

  @NonNull
  public final TextView editSearchBtn;

  @NonNull
  public final TextView editSettingBtn;

  @NonNull
  public final TextView pdfEditBack;

  @NonNull
  public final TextView pdfTitle;

  private PdfEditTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editBookmarkBtn, @NonNull TextView editMoreBtn,
      @NonNull TextView editSearchBtn, @NonNull TextView editSettingBtn,
      @NonNull TextView pdfEditBack, @NonNull TextView pdfTitle) {
    this.rootView = rootView;
    this.editBookmarkBtn = editBookmarkBtn;
    this.editMoreBtn = editMoreBtn;
    this.editSearchBtn = editSearchBtn;
    this.editSettingBtn = editSettingBtn;
    this.pdfEditBack = pdfEditBack;
    this.pdfTitle = pdfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfEditTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfEditTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, then adds it by
    // hand so parent still supplies layout params. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pdf_edit_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfEditTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking the view up, and a null result breaks out at once. If
    // the first three lookups succeed and the fourth fails, id holds the fourth value, and the two
    // lookups after it never run.
    missingId: {
      id = 2131231107;
      TextView editBookmarkBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (editBookmarkBtn == null) {
        break missingId;
      }

      id = 2131231114;
      TextView editMoreBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (editMoreBtn == null) {
        break missingId;
      }

      id = 2131231116;
      TextView editSearchBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (editSearchBtn == null) {
        break missingId;
      }

      id = 2131231117;
      TextView editSettingBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (editSettingBtn == null) {
        break missingId;
      }

      id = 2131231576;
      TextView pdfEditBack = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (pdfEditBack == null) {
        break missingId;
      }

      id = 2131231604;
      TextView pdfTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (pdfTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PdfEditTopViewBinding((ConstraintLayout) rootView, editBookmarkBtn, editMoreBtn,
          editSearchBtn, editSettingBtn, pdfEditBack, pdfTitle);
    }
    // Converts the id of the lookup that failed into its resource name, so the
    // NullPointerException names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
