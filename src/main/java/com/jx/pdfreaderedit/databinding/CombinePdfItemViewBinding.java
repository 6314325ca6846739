/*
 * Binds the combine_pdf_item_view layout, a ConstraintLayout root with two ImageViews and three
 * TextViews, to final fields. The inflate overloads load the layout and pass its root to bind,
 * which finds the five children in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.RequiredViews;
import unnamed.ViewBinding;

public final class CombinePdfItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pdfFunction;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView pdfName;

  @NonNull
  public final TextView pdfSize;

  @NonNull
  public final TextView pdfTime;

  private CombinePdfItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pdfFunction, @NonNull ImageView pdfImage, @NonNull TextView pdfName,
      @NonNull TextView pdfSize, @NonNull TextView pdfTime) {
    this.rootView = rootView;
    this.pdfFunction = pdfFunction;
    this.pdfImage = pdfImage;
    this.pdfName = pdfName;
    this.pdfSize = pdfSize;
    this.pdfTime = pdfTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinePdfItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinePdfItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; parent
    // only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.combine_pdf_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinePdfItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of missingId, it still holds the ID
    // that failed; for example, if pdf_name is absent, pdf_function and pdf_image are found and
    // the message names pdf_name.
    int id;
    missingId: {
      id = R.id.pdf_function;
      ImageView pdfFunction = RequiredViews.find(rootView, R.id.pdf_function);
      if (pdfFunction == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ImageView pdfImage = RequiredViews.find(rootView, R.id.pdf_image);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.pdf_name;
      TextView pdfName = RequiredViews.find(rootView, R.id.pdf_name);
      if (pdfName == null) {
        break missingId;
      }

      id = R.id.pdf_size;
      TextView pdfSize = RequiredViews.find(rootView, R.id.pdf_size);
      if (pdfSize == null) {
        break missingId;
      }

      id = R.id.pdf_time;
      TextView pdfTime = RequiredViews.find(rootView, R.id.pdf_time);
      if (pdfTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new CombinePdfItemViewBinding((ConstraintLayout) rootView, pdfFunction, pdfImage,
          pdfName, pdfSize, pdfTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
