/*
 * Binds the layout_split_range_add layout, whose root is a ShadowLayout, to one field for its
 * LinearLayout child. inflate builds the tree and calls bind. bind looks up that single child and
 * throws a NullPointerException naming its id if the child is not found.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;
import com.lihang.ShadowLayout;

public final class LayoutSplitRangeAddBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout llSplitByRangeAdd;

  private LayoutSplitRangeAddBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout llSplitByRangeAdd) {
    this.rootView = rootView;
    this.llSplitByRangeAdd = llSplitByRangeAdd;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplitRangeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplitRangeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the new ShadowLayout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_split_range_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplitRangeAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llSplitByRangeAdd;
      LinearLayout llSplitByRangeAdd = ViewBindings.findChildViewById(rootView, id);
      if (llSplitByRangeAdd == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout and is reachable only through getRoot. A root of another
      // type throws ClassCastException.
      return new LayoutSplitRangeAddBinding((ShadowLayout) rootView, llSplitByRangeAdd);
    }
    // The only way here is the failed llSplitByRangeAdd lookup, so that is always the id named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
