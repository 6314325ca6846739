/*
 * Binds the split-by-range screen: a back image, a range text, a title text, and a recycler list
 * from an outside library. As in the split-by-page binding, the LinearLayout root is also exposed
 * as llSplitByRange. bind resolves the back image, list, range text and title in that order. It
 * throws with the resource name of the first absent id, so a returned instance has every field
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public final class LayoutSplitByRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplitRangeBack;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final LinearLayout llSplitByRange;

  @NonNull
  public final SuperRecyclerView srSplitFileRangeList;

  @NonNull
  public final TextView tvSplitFileRange;

  @NonNull
  public final TextView tvSplitRangeTitle;

  private LayoutSplitByRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSplitRangeBack, @NonNull LinearLayout llSplitByRange,
      @NonNull SuperRecyclerView srSplitFileRangeList, @NonNull TextView tvSplitFileRange,
      @NonNull TextView tvSplitRangeTitle) {
    this.rootView = rootView;
    this.ivSplitRangeBack = ivSplitRangeBack;
    this.llSplitByRange = llSplitByRange;
    this.srSplitFileRangeList = srSplitFileRangeList;
    this.tvSplitFileRange = tvSplitFileRange;
    this.tvSplitRangeTitle = tvSplitRangeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplitByRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplitByRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only provides layout params. Attaching happens
    // below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_split_by_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplitByRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_split_range_back;
      ImageView ivSplitRangeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitRangeBack == null) {
        break missingId;
      }

      // The cast happens before the list lookup, so a wrong root type throws ClassCastException
      // even when the later children exist.
      LinearLayout llSplitByRange = (LinearLayout) rootView;

      id = R.id.sr_split_file_range_list;
      // The lookup infers the SuperRecyclerView type from this variable. A view of another type
      // under this id would fail with ClassCastException.
      SuperRecyclerView srSplitFileRangeList = ViewBindings.findChildViewById(rootView, id);
      if (srSplitFileRangeList == null) {
        break missingId;
      }

      id = R.id.tv_split_file_range;
      TextView tvSplitFileRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitFileRange == null) {
        break missingId;
      }

      id = R.id.tv_split_range_title;
      TextView tvSplitRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitRangeTitle == null) {
        break missingId;
      }

      return new LayoutSplitByRangeBinding((LinearLayout) rootView, ivSplitRangeBack, llSplitByRange,
          srSplitFileRangeList, tvSplitFileRange, tvSplitRangeTitle);
    }
    // Reached only via a break, so id names the first required child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
