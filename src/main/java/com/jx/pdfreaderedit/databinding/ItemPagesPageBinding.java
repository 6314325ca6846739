/*
 * Binds the item_pages_page layout, whose root is a MaterialCardView holding two
 * AppCompatImageViews and an AppCompatTextView. inflate creates the view unattached, optionally
 * adds it to the parent, and hands it to bind. bind collects the children and the root into a
 * holder of final public fields.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorel.pdf.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemPagesPageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemPage;

  @NonNull
  public final MaterialCardView itemPage1;

  @NonNull
  public final AppCompatImageView pdfSelectIv;

  @NonNull
  public final AppCompatTextView pdfTvNumber;

  private ItemPagesPageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemPage, @NonNull MaterialCardView itemPage1,
      @NonNull AppCompatImageView pdfSelectIv, @NonNull AppCompatTextView pdfTvNumber) {
    this.rootView = rootView;
    this.itemPage = itemPage;
    this.itemPage1 = itemPage1;
    this.pdfSelectIv = pdfSelectIv;
    this.pdfTvNumber = pdfTvNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pages_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagesPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_page;
      AppCompatImageView itemPage = ViewFinder.findChildViewById(rootView, id);
      if (itemPage == null) {
        break missingId;
      }

      // itemPage1 needs no lookup because it is the root card itself, so itemPage1 and getRoot()
      // are the same object. id is left at R.id.item_page here, since this step cannot break out.
      MaterialCardView itemPage1 = (MaterialCardView) rootView;

      id = R.id.pdf_select_iv;
      AppCompatImageView pdfSelectIv = ViewFinder.findChildViewById(rootView, id);
      if (pdfSelectIv == null) {
        break missingId;
      }

      // If this lookup returns null, id is R.id.pdf_tv_number and the exception below names that
      // ID; item_page and pdf_select_iv have already been found by then.
      id = R.id.pdf_tv_number;
      AppCompatTextView pdfTvNumber = ViewFinder.findChildViewById(rootView, id);
      if (pdfTvNumber == null) {
        break missingId;
      }

      return new ItemPagesPageBinding((MaterialCardView) rootView, itemPage, itemPage1, pdfSelectIv,
          pdfTvNumber);
    }
    // Only reached by a break; getResourceName renders id as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
