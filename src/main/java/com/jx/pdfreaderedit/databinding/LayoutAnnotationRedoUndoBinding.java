/*
 * Binds the layout_annotation_redo_undo layout, exposing its RelativeLayout root, a LinearLayout
 * named operate and two TextViews for redo and undo. inflate builds the tree and passes its root
 * to bind. bind looks up operate, tv_redo and tv_undo in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class LayoutAnnotationRedoUndoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout operate;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvUndo;

  private LayoutAnnotationRedoUndoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout operate, @NonNull TextView tvRedo, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.operate = operate;
    this.tvRedo = tvRedo;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnotationRedoUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnotationRedoUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent only lends layout parameters, and
    // addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.layout_annotation_redo_undo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnotationRedoUndoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.operate;
      LinearLayout operate = ViewFinder.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = ViewFinder.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView tvUndo = ViewFinder.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      // All three children were found; a root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      return new LayoutAnnotationRedoUndoBinding((RelativeLayout) rootView, operate, tvRedo, tvUndo);
    }
    // For example, if tv_undo is absent, operate and tv_redo were found but are discarded, and the
    // message names tv_undo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
