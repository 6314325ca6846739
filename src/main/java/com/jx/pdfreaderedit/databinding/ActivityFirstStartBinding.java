/*
 * Keeps typed references to four required views of one inflated layout: two ImageViews, a plain
 * View and a Guideline. inflate builds the tree and hands it to bind. bind looks each child up by
 * id, throws naming the first one missing, and otherwise builds the instance with final fields.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityFirstStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgWelcomeCenter;

  @NonNull
  public final ImageView firstStartText;

  @NonNull
  public final View llListView;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. It only gives other views a line
   * to constrain against, so moving it moves the views constrained to it.
   */
  @NonNull
  public final Guideline welcome80Guideline;

  private ActivityFirstStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgWelcomeCenter, @NonNull ImageView firstStartText, @NonNull View llListView,
      @NonNull Guideline welcome80Guideline) {
    this.rootView = rootView;
    this.bgWelcomeCenter = bgWelcomeCenter;
    this.firstStartText = firstStartText;
    this.llListView = llListView;
    this.welcome80Guideline = welcome80Guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after the inflater call, which itself never attaches.
   */
  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // If bg_welcome_center and first_start_text are found but ll_list_view is not, id still holds
    // the ll_list_view id at the break, so that view is the one reported.
    missingId: {
      id = R.id.bg_welcome_center;
      ImageView bgWelcomeCenter = ViewFinder.findChildViewById(rootView, id);
      if (bgWelcomeCenter == null) {
        break missingId;
      }

      id = R.id.first_start_text;
      ImageView firstStartText = ViewFinder.findChildViewById(rootView, id);
      if (firstStartText == null) {
        break missingId;
      }

      id = R.id.ll_list_view;
      View llListView = ViewFinder.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.welcome_80_guideline;
      Guideline welcome80Guideline = ViewFinder.findChildViewById(rootView, id);
      if (welcome80Guideline == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ActivityFirstStartBinding((ConstraintLayout) rootView, bgWelcomeCenter,
          firstStartText, llListView, welcome80Guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
