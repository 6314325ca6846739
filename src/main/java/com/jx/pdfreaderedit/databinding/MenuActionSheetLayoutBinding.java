/*
 * Binds the menu_action_sheet_layout layout, whose root is itself a RecyclerView. No child lookup
 * is done. inflate builds the view and calls bind, and bind casts the root and stores that one
 * view in both rootView and OSMASItemsView.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.pdfreaderedit.R;

public final class MenuActionSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView OSMASItemsView;

  private MenuActionSheetLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView OSMASItemsView) {
    this.rootView = rootView;
    this.OSMASItemsView = OSMASItemsView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_action_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionSheetLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just "rootView", instead of a
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has a single view, so the list view is the root itself. A root of another type
    // throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both constructor arguments are the same reference, so getRoot and OSMASItemsView always
    // return the same RecyclerView.
    return new MenuActionSheetLayoutBinding((RecyclerView) rootView, recyclerView);
  }
}
