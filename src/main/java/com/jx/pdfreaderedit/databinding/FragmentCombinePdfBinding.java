/*
 * Binds the combine-PDF fragment layout: a swipe-menu recycler, two text views and two included
 * layouts wrapped in NoFileViewBinding and LoadingViewBinding. inflate defers to bind, which finds
 * views in order and binds each include as soon as its root is located. The nested binding's own
 * checks therefore run before the remaining top-level lookups. The first absent top-level id ends
 * the labeled block and becomes the exception message.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentCombinePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperSwipeMenuRecyclerView combineList;

  @NonNull
  public final TextView combineStart;

  /**
   * Binding of the layout included under the empty id; that layout's views are reached through
   * this object.
   */
  @NonNull
  public final NoFileViewBinding empty;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final TextView topTip;

  private FragmentCombinePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperSwipeMenuRecyclerView combineList, @NonNull TextView combineStart,
      @NonNull NoFileViewBinding empty, @NonNull LoadingViewBinding loadingView,
      @NonNull TextView topTip) {
    this.rootView = rootView;
    this.combineList = combineList;
    this.combineStart = combineStart;
    this.empty = empty;
    this.loadingView = loadingView;
    this.topTip = topTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombinePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombinePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_combine_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombinePdfBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so a break reports it. For example, with combine_list
    // and combine_start found but empty absent, the message names empty.
    missingId: {
      id = R.id.combine_list;
      SuperSwipeMenuRecyclerView combineList = ViewFinder.findChildViewById(rootView, R.id.combine_list);
      if (combineList == null) {
        break missingId;
      }

      id = R.id.combine_start;
      TextView combineStart = ViewFinder.findChildViewById(rootView, R.id.combine_start);
      if (combineStart == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewFinder.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        break missingId;
      }
      // Binding the include here means an absent view inside it throws from NoFileViewBinding.bind
      // before loading_view or top_tip are checked.
      NoFileViewBinding binding_empty = NoFileViewBinding.bind(empty);

      id = R.id.loading_view;
      View loadingView = ViewFinder.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.top_tip;
      TextView topTip = ViewFinder.findChildViewById(rootView, R.id.top_tip);
      if (topTip == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout.
      return new FragmentCombinePdfBinding((ConstraintLayout) rootView, combineList, combineStart,
          binding_empty, binding_loadingView, topTip);
    }
    // Reached only through a break, with id left at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
