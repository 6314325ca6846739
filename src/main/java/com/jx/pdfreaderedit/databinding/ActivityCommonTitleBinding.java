/*
 * Binds the activity_common_title layout: back and kefu icons, a view with id
 * ll_common_title_view, and the title text. Besides its own inflate, ActivityAboutUsBinding.bind
 * calls bind on that layout's about_title subtree. A view missing here therefore makes that outer
 * bind fail as well, with this class's message naming the inner id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ActivityCommonTitleBinding implements ViewBinding {
  /**
   * The title subtree's root; when this binding is nested, it is the view the outer layout found
   * under about_title.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommonTitleBack;

  @NonNull
  public final ImageView ivCommonTitleKefu;

  /**
   * Typed as plain View, so bind casts nothing for it and any view type with this id is accepted.
   */
  @NonNull
  public final View llCommonTitleView;

  @NonNull
  public final TextView tvCommonTitle;

  private ActivityCommonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommonTitleBack, @NonNull ImageView ivCommonTitleKefu,
      @NonNull View llCommonTitleView, @NonNull TextView tvCommonTitle) {
    this.rootView = rootView;
    this.ivCommonTitleBack = ivCommonTitleBack;
    this.ivCommonTitleKefu = ivCommonTitleKefu;
    this.llCommonTitleView = llCommonTitleView;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run back icon, kefu icon, container, title text; id is set first each time, so if
    // both icons are absent, iv_common_title_back is named.
    missingId: {
      id = R.id.iv_common_title_back;
      ImageView ivCommonTitleBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_common_title_kefu;
      ImageView ivCommonTitleKefu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTitleKefu == null) {
        break missingId;
      }

      id = R.id.ll_common_title_view;
      View llCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleView == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout for the cast.
      return new ActivityCommonTitleBinding((ConstraintLayout) rootView, ivCommonTitleBack,
          ivCommonTitleKefu, llCommonTitleView, tvCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
