/*
 * Binds the item_styling_color layout, whose FrameLayout root also serves as the selectBg field,
 * plus one child view, selectClr. inflate builds the tree and hands its root to bind. bind casts
 * the root first and then looks up select_clr; if that child is absent, a NullPointerException
 * names its resource ID.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemStylingColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout selectBg;

  @NonNull
  public final View selectClr;

  private ItemStylingColorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout selectBg,
      @NonNull View selectClr) {
    this.rootView = rootView;
    this.selectBg = selectBg;
    this.selectClr = selectClr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStylingColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; addView below attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.item_styling_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStylingColorBinding bind(@NonNull View rootView) {
    // The root view itself serves as selectBg.
    FrameLayout selectBg = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.select_clr;
      View selectClr = ViewFinder.findChildViewById(rootView, id);
      if (selectClr == null) {
        break missingId;
      }

      // rootView and selectBg receive the same object, so getRoot() and selectBg refer to one
      // view.
      return new ItemStylingColorBinding(selectBg, selectBg, selectClr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
