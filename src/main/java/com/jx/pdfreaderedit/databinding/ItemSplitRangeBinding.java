/*
 * Holds typed references to the views of the item_split_range layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up eight children by ID in a fixed order and stops at the first one that is
 * absent. When all eight are found, the root, cast to ConstraintLayout, and the children go to the
 * private constructor, so every field of an instance is set. A missing child instead ends in a
 * NullPointerException that names its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.MediumBoldTextView;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemSplitRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplitRangeItemDelete;

  @NonNull
  public final LinearLayout llSplitRangeItemFrom;

  @NonNull
  public final LinearLayout llSplitRangeItemTo;

  @NonNull
  public final ShadowLayout slSplitRangeItemFrom;

  @NonNull
  public final ShadowLayout slSplitRangeItemTo;

  @NonNull
  public final TextView tvSplitRangeItemFrom;

  @NonNull
  public final MediumBoldTextView tvSplitRangeItemTile;

  @NonNull
  public final TextView tvSplitRangeItemTo;

  /**
   * Private, so instances come only from bind, after each child has been found; the constructor
   * only stores its arguments.
   */
  private ItemSplitRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSplitRangeItemDelete, @NonNull LinearLayout llSplitRangeItemFrom,
      @NonNull LinearLayout llSplitRangeItemTo, @NonNull ShadowLayout slSplitRangeItemFrom,
      @NonNull ShadowLayout slSplitRangeItemTo, @NonNull TextView tvSplitRangeItemFrom,
      @NonNull MediumBoldTextView tvSplitRangeItemTile, @NonNull TextView tvSplitRangeItemTo) {
    this.rootView = rootView;
    this.ivSplitRangeItemDelete = ivSplitRangeItemDelete;
    this.llSplitRangeItemFrom = llSplitRangeItemFrom;
    this.llSplitRangeItemTo = llSplitRangeItemTo;
    this.slSplitRangeItemFrom = slSplitRangeItemFrom;
    this.slSplitRangeItemTo = slSplitRangeItemTo;
    this.tvSplitRangeItemFrom = tvSplitRangeItemFrom;
    this.tvSplitRangeItemTile = tvSplitRangeItemTile;
    this.tvSplitRangeItemTo = tvSplitRangeItemTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is what bind
    // needs; parent still supplies layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_split_range, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitRangeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_split_range_item_delete;
      ImageView ivSplitRangeItemDelete = ViewFinder.findChildViewById(rootView, id);
      if (ivSplitRangeItemDelete == null) {
        break missingId;
      }

      id = R.id.ll_split_range_item_from;
      LinearLayout llSplitRangeItemFrom = ViewFinder.findChildViewById(rootView, id);
      if (llSplitRangeItemFrom == null) {
        break missingId;
      }

      id = R.id.ll_split_range_item_to;
      LinearLayout llSplitRangeItemTo = ViewFinder.findChildViewById(rootView, id);
      if (llSplitRangeItemTo == null) {
        break missingId;
      }

      id = R.id.sl_split_range_item_from;
      ShadowLayout slSplitRangeItemFrom = ViewFinder.findChildViewById(rootView, id);
      if (slSplitRangeItemFrom == null) {
        break missingId;
      }

      id = R.id.sl_split_range_item_to;
      ShadowLayout slSplitRangeItemTo = ViewFinder.findChildViewById(rootView, id);
      if (slSplitRangeItemTo == null) {
        break missingId;
      }

      id = R.id.tv_split_range_item_from;
      TextView tvSplitRangeItemFrom = ViewFinder.findChildViewById(rootView, id);
      if (tvSplitRangeItemFrom == null) {
        break missingId;
      }

      id = R.id.tv_split_range_item_tile;
      MediumBoldTextView tvSplitRangeItemTile = ViewFinder.findChildViewById(rootView, id);
      if (tvSplitRangeItemTile == null) {
        break missingId;
      }

      id = R.id.tv_split_range_item_to;
      TextView tvSplitRangeItemTo = ViewFinder.findChildViewById(rootView, id);
      if (tvSplitRangeItemTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all eight lookups have succeeded.
      return new ItemSplitRangeBinding((ConstraintLayout) rootView, ivSplitRangeItemDelete,
          llSplitRangeItemFrom, llSplitRangeItemTo, slSplitRangeItemFrom, slSplitRangeItemTo,
          tvSplitRangeItemFrom, tvSplitRangeItemTile, tvSplitRangeItemTo);
    }
    // getResourceName gives the full resource name, so the message shows which ID was absent; for
    // example, a missing to-label leaves id at R.id.tv_split_range_item_to, and the message ends
    // in id/tv_split_range_item_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
