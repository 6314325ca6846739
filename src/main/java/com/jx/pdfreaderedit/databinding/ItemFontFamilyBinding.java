/*
 * Wraps the views of the item_font_family layout: a LinearLayout root holding a CheckBox and a
 * TextView. Callers either inflate the layout through one of the inflate methods or hand an
 * existing root to bind. Both paths end in bind, which looks up each child by ID, throws if one is
 * absent, and otherwise returns an immutable holder whose public fields give direct access to the
 * children.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannorel.pdf.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemFontFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemCheck;

  @NonNull
  public final TextView itemFont;

  private ItemFontFamilyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemCheck,
      @NonNull TextView itemFont) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemFont = itemFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while attachment is decided separately below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_font_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_check;
      CheckBox itemCheck = ViewFinder.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.item_font;
      TextView itemFont = ViewFinder.findChildViewById(rootView, id);
      if (itemFont == null) {
        break missingId;
      }

      return new ItemFontFamilyBinding((LinearLayout) rootView, itemCheck, itemFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
