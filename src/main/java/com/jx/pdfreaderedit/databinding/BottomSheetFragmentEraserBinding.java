/*
 * Binds the eraser bottom sheet's view tree to typed fields. The inflate overloads build the
 * hierarchy from a layout resource and pass its root to bind. bind looks up each required child by
 * id and builds an instance only when all eight are found. Callers then reach the widgets through
 * the public final fields and the root view through getRoot.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.CheckableImageView;

import unnamed.ChildViewFinder;
import unnamed.RootViewProvider;

public final class BottomSheetFragmentEraserBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final TextView bottomSheetEraserName;

  /**
   * bind requires each of the five size views and two type views below. A layout that lacks any of
   * them makes bind throw, so none of these fields is ever left null.
   */
  public final CheckableImageView checkRubberSize10;

  public final CheckableImageView checkRubberSize15;

  public final CheckableImageView checkRubberSize20;

  public final CheckableImageView checkRubberSize25;

  public final CheckableImageView checkRubberSize30;

  public final CheckedTextView checkRubberTypeAll;

  public final CheckedTextView checkRubberTypeApart;

  private BottomSheetFragmentEraserBinding(LinearLayout rootView,
      TextView bottomSheetEraserName, CheckableImageView checkRubberSize10,
      CheckableImageView checkRubberSize15, CheckableImageView checkRubberSize20,
      CheckableImageView checkRubberSize25, CheckableImageView checkRubberSize30,
      CheckedTextView checkRubberTypeAll, CheckedTextView checkRubberTypeApart) {
    this.rootView = rootView;
    this.bottomSheetEraserName = bottomSheetEraserName;
    this.checkRubberSize10 = checkRubberSize10;
    this.checkRubberSize15 = checkRubberSize15;
    this.checkRubberSize20 = checkRubberSize20;
    this.checkRubberSize25 = checkRubberSize25;
    this.checkRubberSize30 = checkRubberSize30;
    this.checkRubberTypeAll = checkRubberTypeAll;
    this.checkRubberTypeApart = checkRubberTypeApart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached and gets no layout params derived from a parent.
   */
  public static BottomSheetFragmentEraserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetFragmentEraserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root rather than the parent,
    // so bind receives the view it expects. A given parent still supplies layout params. Attaching
    // is done explicitly by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(2131427398, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFragmentEraserBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and leave this block at the first null result. When several
    // views are missing, only the first one in this order is reported, and the later ones are
    // never looked up.
    missingId: {
      id = R.id.bottom_sheet_eraser_name;
      TextView bottomSheetEraserName = (TextView) ChildViewFinder.findChildById(rootView, id);
      if (bottomSheetEraserName == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_10;
      CheckableImageView checkRubberSize10 = (CheckableImageView) ChildViewFinder.findChildById(rootView, id);
      if (checkRubberSize10 == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_15;
      CheckableImageView checkRubberSize15 = (CheckableImageView) ChildViewFinder.findChildById(rootView, id);
      if (checkRubberSize15 == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_20;
      CheckableImageView checkRubberSize20 = (CheckableImageView) ChildViewFinder.findChildById(rootView, id);
      if (checkRubberSize20 == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_25;
      CheckableImageView checkRubberSize25 = (CheckableImageView) ChildViewFinder.findChildById(rootView, id);
      if (checkRubberSize25 == null) {
        break missingId;
      }

      id = R.id.check_rubber_size_30;
      CheckableImageView checkRubberSize30 = (CheckableImageView) ChildViewFinder.findChildById(rootView, id);
      if (checkRubberSize30 == null) {
        break missingId;
      }

      id = R.id.check_rubber_type_all;
      CheckedTextView checkRubberTypeAll = (CheckedTextView) ChildViewFinder.findChildById(rootView, id);
      if (checkRubberTypeAll == null) {
        break missingId;
      }

      id = R.id.check_rubber_type_apart;
      CheckedTextView checkRubberTypeApart = (CheckedTextView) ChildViewFinder.findChildById(rootView, id);
      if (checkRubberTypeApart == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The cast requires the inflated
      // root to be a LinearLayout; any other root type throws ClassCastException instead of the
      // missing-view error.
      return new BottomSheetFragmentEraserBinding((LinearLayout) rootView, bottomSheetEraserName,
          checkRubberSize10, checkRubberSize15, checkRubberSize20, checkRubberSize25,
          checkRubberSize30, checkRubberTypeAll, checkRubberTypeApart);
    }
    // getResourceName gives the full package:type/entry name of the failing id. For example, if
    // check_rubber_size_15 is absent, the first two lookups pass, id stops at that value, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
