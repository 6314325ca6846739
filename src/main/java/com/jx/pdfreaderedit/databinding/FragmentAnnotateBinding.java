/*
 * Wraps the annotate fragment layout, whose FrameLayout root holds a swipe-menu list and a
 * container with an icon and a title. inflate creates the tree unattached and attaches it only on
 * request. bind then resolves four children by id in order, building the binding only when all are
 * found and otherwise throwing with the name of the first absent id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SwipeMenuRecyclerView;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentAnnotateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view with this id but of another class fails with a ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final SwipeMenuRecyclerView annotateList;

  /**
   * The container, icon and title are exposed separately, so each can be reached without further
   * lookups.
   */
  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListTitle;

  private FragmentAnnotateBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeMenuRecyclerView annotateList, @NonNull LinearLayout emptyList,
      @NonNull ImageView emptyListIcon, @NonNull TextView emptyListTitle) {
    this.rootView = rootView;
    this.annotateList = annotateList;
    this.emptyList = emptyList;
    this.emptyListIcon = emptyListIcon;
    this.emptyListTitle = emptyListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so root stays the
    // inflated layout's own top view.
    View root = inflater.inflate(R.layout.fragment_annotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnotateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, and a null result breaks out with id still naming that
    // view. So with annotate_list found and empty_list absent, the exception names empty_list.
    missingId: {
      id = R.id.annotate_list;
      SwipeMenuRecyclerView annotateList = ViewFinder.findChildViewById(rootView, R.id.annotate_list);
      if (annotateList == null) {
        break missingId;
      }

      id = R.id.empty_list;
      LinearLayout emptyList = ViewFinder.findChildViewById(rootView, R.id.empty_list);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.empty_list_icon;
      ImageView emptyListIcon = ViewFinder.findChildViewById(rootView, R.id.empty_list_icon);
      if (emptyListIcon == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TextView emptyListTitle = ViewFinder.findChildViewById(rootView, R.id.empty_list_title);
      if (emptyListTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentAnnotateBinding((FrameLayout) rootView, annotateList, emptyList,
          emptyListIcon, emptyListTitle);
    }
    // getResourceName converts the recorded id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
