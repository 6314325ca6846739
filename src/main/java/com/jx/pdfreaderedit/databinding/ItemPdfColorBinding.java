/*
 * Binds the item_pdf_color layout: a ConstraintLayout root with a ShadowLayout and an ImageView.
 * The inflate overloads inflate the layout without attaching it, add it to the parent when
 * attachToParent is true, and call bind. bind locates both children and returns a holder, or
 * throws if either is missing.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannorel.pdf.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemPdfColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout annotateColorChoose;

  @NonNull
  public final ImageView pdfViewDark;

  private ItemPdfColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout annotateColorChoose, @NonNull ImageView pdfViewDark) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.pdfViewDark = pdfViewDark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfColorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the child that was not found.
    // With annotate_color_choose present and pdfViewDark absent, the message reports pdfViewDark.
    missingId: {
      id = R.id.annotate_color_choose;
      ShadowLayout annotateColorChoose = ViewFinder.findChildViewById(rootView, id);
      if (annotateColorChoose == null) {
        break missingId;
      }

      id = R.id.pdfViewDark;
      ImageView pdfViewDark = ViewFinder.findChildViewById(rootView, id);
      if (pdfViewDark == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both children exist, so a root of another
      // type is detected only after the ID checks pass.
      return new ItemPdfColorBinding((ConstraintLayout) rootView, annotateColorChoose, pdfViewDark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
