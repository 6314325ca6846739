/*
 * Binds the item_transforms_img layout, exposing its RelativeLayout root, which doubles as
 * itemPdfTransformPage, plus a CardView and two ImageViews. inflate builds the tree and hands its
 * root to bind. bind casts the root, then looks up the card, delete and image views in that order,
 * stopping at the first absent one. A full set goes to the private constructor; otherwise a
 * NullPointerException names the resource that was missing.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemTransformsImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemPdfTransformPage;

  @NonNull
  public final CardView itemPdfTransformPageCard;

  @NonNull
  public final ImageView itemPdfTransformPageDelete;

  @NonNull
  public final ImageView itemPdfTransformPageImage;

  private ItemTransformsImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPdfTransformPage, @NonNull CardView itemPdfTransformPageCard,
      @NonNull ImageView itemPdfTransformPageDelete,
      @NonNull ImageView itemPdfTransformPageImage) {
    this.rootView = rootView;
    this.itemPdfTransformPage = itemPdfTransformPage;
    this.itemPdfTransformPageCard = itemPdfTransformPageCard;
    this.itemPdfTransformPageDelete = itemPdfTransformPageDelete;
    this.itemPdfTransformPageImage = itemPdfTransformPageImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object as itemPdfTransformPage, since bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static ItemTransformsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransformsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root rather than parent; addView below attaches it only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transforms_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransformsImgBinding bind(@NonNull View rootView) {
    // The root view itself serves as itemPdfTransformPage.
    RelativeLayout itemPdfTransformPage = (RelativeLayout) rootView;

    // id tracks the ID being looked up, so after any break it identifies the absent view; for
    // example, a missing delete icon leaves id at item_pdf_transform_page_delete.
    int id;
    missingId: {
      id = R.id.item_pdf_transform_page_card;
      CardView itemPdfTransformPageCard = ViewFinder.findChildViewById(rootView, id);
      if (itemPdfTransformPageCard == null) {
        break missingId;
      }

      id = R.id.item_pdf_transform_page_delete;
      ImageView itemPdfTransformPageDelete = ViewFinder.findChildViewById(rootView, id);
      if (itemPdfTransformPageDelete == null) {
        break missingId;
      }

      id = R.id.item_pdf_transform_page_image;
      ImageView itemPdfTransformPageImage = ViewFinder.findChildViewById(rootView, id);
      if (itemPdfTransformPageImage == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as itemPdfTransformPage; a root of the wrong
      // type would already have failed at the first cast.
      return new ItemTransformsImgBinding((RelativeLayout) rootView, itemPdfTransformPage,
          itemPdfTransformPageCard, itemPdfTransformPageDelete, itemPdfTransformPageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
