/*
 * Binds the layout_annotate_menu layout, exposing its LinearLayout root, a RecyclerView named rl
 * and a CheckableImageView named selectAnnotation. inflate builds the tree and passes its root to
 * bind. bind looks up rl first and select_annotation second; the first one absent stops the lookup
 * and raises a NullPointerException with its resource name.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.CheckableImageView;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class LayoutAnnotateMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final CheckableImageView selectAnnotation;

  private LayoutAnnotateMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rl,
      @NonNull CheckableImageView selectAnnotation) {
    this.rootView = rootView;
    this.rl = rl;
    this.selectAnnotation = selectAnnotation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnotateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnotateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; parent, when given, supplies layout
    // parameters, and addView below attaches the view only on request.
    View root = inflater.inflate(R.layout.layout_annotate_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnotateMenuBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rl;
      RecyclerView rl = ViewFinder.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.select_annotation;
      CheckableImageView selectAnnotation = ViewFinder.findChildViewById(rootView, id);
      if (selectAnnotation == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new LayoutAnnotateMenuBinding((LinearLayout) rootView, rl, selectAnnotation);
    }
    // If rl is absent, select_annotation is never looked up and the message names rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
