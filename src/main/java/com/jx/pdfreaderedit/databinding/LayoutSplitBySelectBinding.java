/*
 * Binds the views of the layout_split_by_select layout to typed fields. The inflate overloads
 * build the view tree from the layout resource. bind then looks up each required child by id and
 * passes the results to the private constructor. Lookups run in a fixed order, and the first one
 * that returns null ends binding with a NullPointerException that names that id. An instance
 * therefore exists only when every field holds a view. getRoot hands back the same LinearLayout
 * that bind received.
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

public final class LayoutSplitBySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplitSelectBack;

  @NonNull
  public final LinearLayout llSplitBySelect;

  @NonNull
  public final SuperRecyclerView srSplitFileSelectList;

  @NonNull
  public final TextView tvSplitFileSelect;

  @NonNull
  public final TextView tvSplitSelectTitle;

  private LayoutSplitBySelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSplitSelectBack, @NonNull LinearLayout llSplitBySelect,
      @NonNull SuperRecyclerView srSplitFileSelectList, @NonNull TextView tvSplitFileSelect,
      @NonNull TextView tvSplitSelectTitle) {
    this.rootView = rootView;
    this.ivSplitSelectBack = ivSplitSelectBack;
    this.llSplitBySelect = llSplitBySelect;
    this.srSplitFileSelectList = srSplitFileSelectList;
    this.tvSplitFileSelect = tvSplitFileSelect;
    this.tvSplitSelectTitle = tvSplitSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplitBySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root instead of parent, which is the view bind
    // needs. parent still supplies layout params. When attachToParent is true, parent must not be
    // null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_split_by_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplitBySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and its layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplitBySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSplitSelectBack;
      ImageView ivSplitSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitSelectBack == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than searched for among the children.
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llSplitBySelect = (LinearLayout) rootView;

      id = R.id.srSplitFileSelectList;
      SuperRecyclerView srSplitFileSelectList = ViewBindings.findChildViewById(rootView, id);
      if (srSplitFileSelectList == null) {
        break missingId;
      }

      id = R.id.tvSplitFileSelect;
      TextView tvSplitFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitFileSelect == null) {
        break missingId;
      }

      id = R.id.tvSplitSelectTitle;
      TextView tvSplitSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitSelectTitle == null) {
        break missingId;
      }

      // Every local here has passed its null check, so no field of the new binding is null.
      return new LayoutSplitBySelectBinding((LinearLayout) rootView, ivSplitSelectBack,
          llSplitBySelect, srSplitFileSelectList, tvSplitFileSelect, tvSplitSelectTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, a
    // missing title leaves id at R.id.tvSplitSelectTitle, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
