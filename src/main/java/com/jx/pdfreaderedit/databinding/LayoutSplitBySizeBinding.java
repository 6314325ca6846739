/*
 * Binds the views of the layout_split_by_size layout to typed fields, with a LinearLayout at the
 * root. Both inflate overloads inflate the layout resource and then call bind. bind resolves the
 * back icon, the content container and three text views in that order. Any missing view stops the
 * sequence at once and is reported by its resource name in a NullPointerException. The private
 * constructor is only reached once all five lookups have succeeded.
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

public final class LayoutSplitBySizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplitSizeBack;

  /**
   * Holds the same object as rootView, since the root of the layout is this container.
   */
  @NonNull
  public final LinearLayout llSplitBySize;

  /**
   * A separate child container, found by id below. It is not the root, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llSplitSizeContent;

  @NonNull
  public final TextView tvSplitSizeNum;

  @NonNull
  public final TextView tvSplitSizeRange;

  @NonNull
  public final TextView tvSplitSizeTitle;

  private LayoutSplitBySizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSplitSizeBack, @NonNull LinearLayout llSplitBySize,
      @NonNull LinearLayout llSplitSizeContent, @NonNull TextView tvSplitSizeNum,
      @NonNull TextView tvSplitSizeRange, @NonNull TextView tvSplitSizeTitle) {
    this.rootView = rootView;
    this.ivSplitSizeBack = ivSplitSizeBack;
    this.llSplitBySize = llSplitBySize;
    this.llSplitSizeContent = llSplitSizeContent;
    this.tvSplitSizeNum = tvSplitSizeNum;
    this.tvSplitSizeRange = tvSplitSizeRange;
    this.tvSplitSizeTitle = tvSplitSizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplitBySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the new view rather than parent. When
    // attachToParent is true it is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_split_by_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplitBySizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the result stays detached, and its root layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplitBySizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSplitSizeBack;
      ImageView ivSplitSizeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitSizeBack == null) {
        break missingId;
      }

      // Taken by casting the root instead of a child lookup, because the root is this view. A root
      // of another type throws ClassCastException here.
      LinearLayout llSplitBySize = (LinearLayout) rootView;

      id = R.id.llSplitSizeContent;
      LinearLayout llSplitSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (llSplitSizeContent == null) {
        break missingId;
      }

      id = R.id.tvSplitSizeNum;
      TextView tvSplitSizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitSizeNum == null) {
        break missingId;
      }

      id = R.id.tvSplitSizeRange;
      TextView tvSplitSizeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitSizeRange == null) {
        break missingId;
      }

      // If several views are missing, only the first one checked is reported. With tvSplitSizeNum
      // and tvSplitSizeTitle both absent, the message names tvSplitSizeNum.
      id = R.id.tvSplitSizeTitle;
      TextView tvSplitSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitSizeTitle == null) {
        break missingId;
      }

      return new LayoutSplitBySizeBinding((LinearLayout) rootView, ivSplitSizeBack, llSplitBySize,
          llSplitSizeContent, tvSplitSizeNum, tvSplitSizeRange, tvSplitSizeTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
