/*
 * Binds the split-by-page screen: a back image, a content LinearLayout, and three text views for
 * range, content number and title. The root LinearLayout is stored twice, as rootView and as
 * llSplitByPage, so both names refer to the same view. bind checks the back image first, aliases
 * the root, then resolves the remaining four ids in order, throwing for the first one missing.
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

public final class LayoutSplitByPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplitPageBack;

  /**
   * Same object as rootView, so changes made through one show on the other.
   */
  @NonNull
  public final LinearLayout llSplitByPage;

  @NonNull
  public final LinearLayout llSplitPageContent;

  /**
   * Looked up by tv_split_file_range, the same id name the split-by-range binding uses.
   */
  @NonNull
  public final TextView tvSplitFileRange;

  @NonNull
  public final TextView tvSplitPageContentNum;

  @NonNull
  public final TextView tvSplitPageTitle;

  private LayoutSplitByPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSplitPageBack, @NonNull LinearLayout llSplitByPage,
      @NonNull LinearLayout llSplitPageContent, @NonNull TextView tvSplitFileRange,
      @NonNull TextView tvSplitPageContentNum, @NonNull TextView tvSplitPageTitle) {
    this.rootView = rootView;
    this.ivSplitPageBack = ivSplitPageBack;
    this.llSplitByPage = llSplitByPage;
    this.llSplitPageContent = llSplitPageContent;
    this.tvSplitFileRange = tvSplitFileRange;
    this.tvSplitPageContentNum = tvSplitPageContentNum;
    this.tvSplitPageTitle = tvSplitPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplitByPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplitByPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_split_by_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplitByPageBinding bind(@NonNull View rootView) {
    int id;
    // id carries the most recent lookup, so the message after a break names it. For example, a
    // missing title leaves id = R.id.tv_split_page_title.
    missingId: {
      id = R.id.iv_split_page_back;
      ImageView ivSplitPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitPageBack == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. A non-LinearLayout root throws ClassCastException here,
      // after the back image has already been found.
      LinearLayout llSplitByPage = (LinearLayout) rootView;

      id = R.id.ll_split_page_content;
      LinearLayout llSplitPageContent = ViewBindings.findChildViewById(rootView, id);
      if (llSplitPageContent == null) {
        break missingId;
      }

      id = R.id.tv_split_file_range;
      TextView tvSplitFileRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitFileRange == null) {
        break missingId;
      }

      id = R.id.tv_split_page_content_num;
      TextView tvSplitPageContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitPageContentNum == null) {
        break missingId;
      }

      id = R.id.tv_split_page_title;
      TextView tvSplitPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitPageTitle == null) {
        break missingId;
      }

      // The root is in effect passed twice: once cast as rootView and once as llSplitByPage.
      return new LayoutSplitByPageBinding((LinearLayout) rootView, ivSplitPageBack, llSplitByPage,
          llSplitPageContent, tvSplitFileRange, tvSplitPageContentNum, tvSplitPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
