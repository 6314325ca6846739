/*
 * Binds the page-manager overlay layout: inflate builds it, and bind looks up its single tracked
 * child, a LinearLayout, under a ConstraintLayout root. If that child is absent, bind throws
 * NullPointerException with its resource name; otherwise both views are stored.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Holds the views of R.layout.layout_page_manager_tool_over.
 * Only bind creates an instance, and only after every lookup succeeded, so no field is ever null.
 */
public final class LayoutPageManagerToolOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding looks up; other views in the layout are reached through getRoot.
   */
  @NonNull
  public final LinearLayout pageManagerToolInfo;

  private LayoutPageManagerToolOverBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout pageManagerToolInfo) {
    this.rootView = rootView;
    this.pageManagerToolInfo = pageManagerToolInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageManagerToolOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageManagerToolOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's ConstraintLayout; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_page_manager_tool_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageManagerToolOverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_manager_tool_info;
      LinearLayout pageManagerToolInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageManagerToolInfo == null) {
        break missingId;
      }

      // Reached only when the lookup found the view; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutPageManagerToolOverBinding((ConstraintLayout) rootView, pageManagerToolInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
