/*
 * Gives typed access to the views of the fragment_out_line layout: a LinearLayout with an
 * ImageView and a TextView, plus a RecyclerView. The inflate overloads inflate the layout and hand
 * its root to bind. bind finds the four children by ID in order and casts each one. It returns a
 * complete instance, or it throws a NullPointerException naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentOutLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to LinearLayout in bind, so the layout must declare that class at empty_list.
   */
  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListTitle;

  @NonNull
  public final RecyclerView outlineList;

  private FragmentOutLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyList, @NonNull ImageView emptyListIcon,
      @NonNull TextView emptyListTitle, @NonNull RecyclerView outlineList) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.emptyListIcon = emptyListIcon;
    this.emptyListTitle = emptyListTitle;
    this.outlineList = outlineList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the parent is only used for
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_out_line, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutLineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it; if empty_list_icon and
    // outline_list are both absent, empty_list_icon is reported.
    missingId: {
      id = R.id.empty_list;
      LinearLayout emptyList = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.empty_list_icon;
      ImageView emptyListIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (emptyListIcon == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TextView emptyListTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.outline_list;
      RecyclerView outlineList = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (outlineList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new FragmentOutLineBinding((ConstraintLayout) rootView, emptyList, emptyListIcon,
          emptyListTitle, outlineList);
    }
    // Yields, e.g., "Missing required view with ID: com.jx.pdfreaderedit:id/outline_list" when
    // outline_list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
