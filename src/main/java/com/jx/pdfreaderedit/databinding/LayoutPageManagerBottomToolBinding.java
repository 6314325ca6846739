/*
 * Binds the page-manager bottom tool layout: inflate builds it, and bind fetches six children by
 * ID, four TextViews and two ImageViews, casting each to its declared class. The first child not
 * found stops the search and raises NullPointerException naming it, so no instance exists with a
 * field left unset.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Holds the views of R.layout.layout_page_manager_bottom_tool.
 * Only bind creates an instance, and only after every lookup succeeded, so no field is ever null.
 */
public final class LayoutPageManagerBottomToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView field, not ViewGroup.addView; this class only stores it.
   */
  @NonNull
  public final TextView addView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final ImageView redoBtn;

  @NonNull
  public final TextView rotateView;

  @NonNull
  public final TextView selectAllView;

  @NonNull
  public final ImageView undoBtn;

  private LayoutPageManagerBottomToolBinding(@NonNull LinearLayout rootView, @NonNull TextView addView, @NonNull TextView deleteView, @NonNull ImageView redoBtn, @NonNull TextView rotateView, @NonNull TextView selectAllView, @NonNull ImageView undoBtn) {
    this.rootView = rootView;
    this.addView = addView;
    this.deleteView = deleteView;
    this.redoBtn = redoBtn;
    this.rotateView = rotateView;
    this.selectAllView = selectAllView;
    this.undoBtn = undoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageManagerBottomToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageManagerBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own LinearLayout; attachToParent true needs a
    // non-null parent, since the root is added with parent.addView.
    View root = inflater.inflate(R.layout.layout_page_manager_bottom_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageManagerBottomToolBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.add_view;
      TextView addView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      // If the view with redo_btn is not an ImageView, the cast throws ClassCastException, which
      // bind does not catch.
      id = R.id.redo_btn;
      ImageView redoBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      TextView rotateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      TextView selectAllView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.undo_btn;
      ImageView undoBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the LinearLayout cast of the root can still
      // throw ClassCastException.
      return new LayoutPageManagerBottomToolBinding((LinearLayout) rootView, addView, deleteView, redoBtn, rotateView, selectAllView, undoBtn);
    }
    // With rotate_view absent, for example, the first three lookups succeed and the message names
    // rotate_view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
