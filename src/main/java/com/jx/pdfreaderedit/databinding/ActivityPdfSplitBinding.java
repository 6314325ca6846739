/*
 * Gives typed access to the activity_pdf_split layout, most of whose content comes from included
 * layouts. inflate creates the tree and calls bind, which finds each required child by id; for the
 * five split sections and the loading view it wraps the found view in that include's own binding
 * class, while ll_list_view and split_start are kept as plain views. The private constructor
 * stores the results in final fields.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

/**
 * Every field is non-null after construction because bind throws on the first absent view instead
 * of creating a partial binding.
 */
public final class ActivityPdfSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of these five fields holds a nested binding, so views inside a split section are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutSplitByPageBinding layoutSplitByPage;

  @NonNull
  public final LayoutSplitByRangeBinding layoutSplitByRange;

  @NonNull
  public final LayoutSplitBySelectBinding layoutSplitBySelect;

  @NonNull
  public final LayoutSplitBySizeBinding layoutSplitBySize;

  @NonNull
  public final LayoutSplitMainBinding layoutSplitMain;

  @NonNull
  public final View llListView;

  @NonNull
  public final LoadingViewBinding splitLoading;

  @NonNull
  public final TextView splitStart;

  private ActivityPdfSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSplitByPageBinding layoutSplitByPage,
      @NonNull LayoutSplitByRangeBinding layoutSplitByRange,
      @NonNull LayoutSplitBySelectBinding layoutSplitBySelect,
      @NonNull LayoutSplitBySizeBinding layoutSplitBySize,
      @NonNull LayoutSplitMainBinding layoutSplitMain, @NonNull View llListView,
      @NonNull LoadingViewBinding splitLoading, @NonNull TextView splitStart) {
    this.rootView = rootView;
    this.layoutSplitByPage = layoutSplitByPage;
    this.layoutSplitByRange = layoutSplitByRange;
    this.layoutSplitBySelect = layoutSplitBySelect;
    this.layoutSplitBySize = layoutSplitBySize;
    this.layoutSplitMain = layoutSplitMain;
    this.llListView = llListView;
    this.splitLoading = splitLoading;
    this.splitStart = splitStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned for bind; a given parent only supplies
    // layout params until addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pdf_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSplitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any step jumps past the return, leaving id set to the id that was just looked
    // up.
    missingId: {
      id = R.id.layout_split_by_page;
      View layoutSplitByPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplitByPage == null) {
        break missingId;
      }
      // Nested binds run right after each find, so an exception inside an include stops binding
      // before the later ids here are checked.
      LayoutSplitByPageBinding binding_layoutSplitByPage = LayoutSplitByPageBinding.bind(layoutSplitByPage);

      id = R.id.layout_split_by_range;
      View layoutSplitByRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplitByRange == null) {
        break missingId;
      }
      LayoutSplitByRangeBinding binding_layoutSplitByRange = LayoutSplitByRangeBinding.bind(layoutSplitByRange);

      id = R.id.layout_split_by_select;
      View layoutSplitBySelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplitBySelect == null) {
        break missingId;
      }
      LayoutSplitBySelectBinding binding_layoutSplitBySelect = LayoutSplitBySelectBinding.bind(layoutSplitBySelect);

      id = R.id.layout_split_by_size;
      View layoutSplitBySize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplitBySize == null) {
        break missingId;
      }
      LayoutSplitBySizeBinding binding_layoutSplitBySize = LayoutSplitBySizeBinding.bind(layoutSplitBySize);

      id = R.id.layout_split_main;
      View layoutSplitMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplitMain == null) {
        break missingId;
      }
      LayoutSplitMainBinding binding_layoutSplitMain = LayoutSplitMainBinding.bind(layoutSplitMain);

      id = R.id.ll_list_view;
      View llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.split_loading;
      View splitLoading = ViewBindings.findChildViewById(rootView, id);
      if (splitLoading == null) {
        break missingId;
      }
      // split_loading is bound with the same LoadingViewBinding class that other layouts in this
      // package use for their loading views.
      LoadingViewBinding binding_splitLoading = LoadingViewBinding.bind(splitLoading);

      id = R.id.split_start;
      TextView splitStart = ViewBindings.findChildViewById(rootView, id);
      if (splitStart == null) {
        break missingId;
      }

      return new ActivityPdfSplitBinding((ConstraintLayout) rootView, binding_layoutSplitByPage,
          binding_layoutSplitByRange, binding_layoutSplitBySelect, binding_layoutSplitBySize,
          binding_layoutSplitMain, llListView, binding_splitLoading, splitStart);
    }
    // Example: with layout_split_by_range absent, the page section binds first, then the break
    // leaves id as R.id.layout_split_by_range, whose resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
