/*
 * Holds typed references to five views of a PDF list row layout: two ImageViews and TextViews for
 * name, size and time. inflate builds the layout and optionally adds it to a parent, then always
 * hands it to bind. bind finds each view by ID under the root and throws, naming the first ID it
 * cannot find. Nothing is stored but the final view fields.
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

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class PdfviewBinding implements ViewBinding {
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

  private PdfviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pdfFunction,
      @NonNull ImageView pdfImage, @NonNull TextView pdfName, @NonNull TextView pdfSize,
      @NonNull TextView pdfTime) {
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
  public static PdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false in every case and calls addView separately. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pdfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfviewBinding bind(@NonNull View rootView) {
    // id holds the view that was last looked up, for the error message
    int id;
    // Any failed lookup jumps past this labeled block to the throw. A full match returns inside
    // it, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.pdf_function;
      // Lookups run in this fixed order. If both pdf_image and pdf_time are missing, only
      // pdf_image is reported.
      ImageView pdfFunction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pdfFunction == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ImageView pdfImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.pdf_name;
      TextView pdfName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdfName == null) {
        break missingId;
      }

      id = R.id.pdf_size;
      TextView pdfSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdfSize == null) {
        break missingId;
      }

      id = R.id.pdf_time;
      TextView pdfTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdfTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PdfviewBinding((ConstraintLayout) rootView, pdfFunction, pdfImage, pdfName,
          pdfSize, pdfTime);
    }
    // id still holds the lookup that failed, and getResourceName gives its full resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
