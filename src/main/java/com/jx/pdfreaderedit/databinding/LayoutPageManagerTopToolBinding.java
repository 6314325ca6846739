/*
 * Binds a layout whose only tracked view is its ConstraintLayout root, so bind does no lookups and
 * never throws a missing-view error; its one failure is a root of another class.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Holds the views of R.layout.layout_page_manager_top_tool.
 * Only bind creates an instance, and only after every lookup succeeded, so no field is ever null.
 */
public final class LayoutPageManagerTopToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPageManagerTopToolBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageManagerTopToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageManagerTopToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_page_manager_top_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageManagerTopToolBinding bind(@NonNull View rootView) {
    // Only a cast: any ConstraintLayout is accepted whatever its children, and a root of another
    // class throws ClassCastException.
    return new LayoutPageManagerTopToolBinding((ConstraintLayout) rootView);
  }
}
