/*
 * Binds the item_pdf_operate layout, a RelativeLayout root holding two ImageViews, an
 * AppCompatTextView and a TextView. Both inflate overloads end in bind: the layout is inflated
 * unattached, added to the parent only on request, and then passed on. bind looks up the four
 * children in order and stores them, along with the root, in a holder with final public fields. A
 * missing child raises an exception naming its ID.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorel.pdf.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemPdfOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPdfOperateController;

  @NonNull
  public final ImageView itemPdfOperateImage;

  @NonNull
  public final AppCompatTextView itemPdfOperateNumber;

  @NonNull
  public final TextView itemPdfOperateTitle;

  @NonNull
  public final RelativeLayout itemPdfOperateView;

  private ItemPdfOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPdfOperateController, @NonNull ImageView itemPdfOperateImage,
      @NonNull AppCompatTextView itemPdfOperateNumber, @NonNull TextView itemPdfOperateTitle,
      @NonNull RelativeLayout itemPdfOperateView) {
    this.rootView = rootView;
    this.itemPdfOperateController = itemPdfOperateController;
    this.itemPdfOperateImage = itemPdfOperateImage;
    this.itemPdfOperateNumber = itemPdfOperateNumber;
    this.itemPdfOperateTitle = itemPdfOperateTitle;
    this.itemPdfOperateView = itemPdfOperateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach so the returned view is the inflated root rather than the
    // parent. attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_pdf_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfOperateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code, with id
    // still holding the ID just tried.
    missingId: {
      id = R.id.item_pdf_operate_controller;
      ImageView itemPdfOperateController = ViewFinder.findChildViewById(rootView, id);
      if (itemPdfOperateController == null) {
        break missingId;
      }

      id = R.id.item_pdf_operate_image;
      ImageView itemPdfOperateImage = ViewFinder.findChildViewById(rootView, id);
      if (itemPdfOperateImage == null) {
        break missingId;
      }

      id = R.id.item_pdf_operate_number;
      AppCompatTextView itemPdfOperateNumber = ViewFinder.findChildViewById(rootView, id);
      if (itemPdfOperateNumber == null) {
        break missingId;
      }

      id = R.id.item_pdf_operate_title;
      TextView itemPdfOperateTitle = ViewFinder.findChildViewById(rootView, id);
      if (itemPdfOperateTitle == null) {
        break missingId;
      }

      // itemPdfOperateView is the root itself, not a child found by ID, so it and getRoot() refer
      // to the same RelativeLayout. A root of another type fails this cast.
      RelativeLayout itemPdfOperateView = (RelativeLayout) rootView;

      return new ItemPdfOperateBinding((RelativeLayout) rootView, itemPdfOperateController,
          itemPdfOperateImage, itemPdfOperateNumber, itemPdfOperateTitle, itemPdfOperateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
