/*
 * Gives typed access to the activity_transform_pic layout: a root ConstraintLayout, a Guideline,
 * four TextViews, a plain View, a SuperRecyclerView for the pages, and a nested
 * LoadingViewBinding. inflate inflates without attaching, optionally adds the root to a parent,
 * and delegates to bind. bind checks eight ids in a fixed order and wraps the loading view in its
 * own binding as soon as it is found. It returns an instance only when every lookup succeeds,
 * otherwise it throws naming the first missing id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public final class ActivityTransformPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other children, so a layout without guideline2 fails bind even though
   * nothing else references it.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Typed as TextView despite its name; bind's lookup assigns whatever view sits at that id to
   * this type.
   */
  @NonNull
  public final TextView ivScanToolbarBack;

  @NonNull
  public final View llListView;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView transformAdd;

  /**
   * A nested binding, not a view; the loading layout's children are reached through it.
   */
  @NonNull
  public final LoadingViewBinding transformLoading;

  /**
   * A SuperRecyclerView from the superrecycleview library, holding the page list.
   */
  @NonNull
  public final SuperRecyclerView transformPages;

  @NonNull
  public final TextView transformSave;

  /**
   * Private; bind is the only caller.
   */
  private ActivityTransformPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull TextView ivScanToolbarBack, @NonNull View llListView,
      @NonNull TextView scanTitle, @NonNull TextView transformAdd,
      @NonNull LoadingViewBinding transformLoading, @NonNull SuperRecyclerView transformPages,
      @NonNull TextView transformSave) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivScanToolbarBack = ivScanToolbarBack;
    this.llListView = llListView;
    this.scanTitle = scanTitle;
    this.transformAdd = transformAdd;
    this.transformLoading = transformLoading;
    this.transformPages = transformPages;
    this.transformSave = transformSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransformPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransformPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_transform_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransformPicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookup order sets which id is reported. With both scanTitle and transform_save absent,
      // only scanTitle is named, because the block exits at the first failure.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivScanToolbarBack;
      TextView ivScanToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_listView;
      View llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.scanTitle;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.transform_add;
      TextView transformAdd = ViewBindings.findChildViewById(rootView, id);
      if (transformAdd == null) {
        break missingId;
      }

      id = R.id.transform_loading;
      View transformLoading = ViewBindings.findChildViewById(rootView, id);
      if (transformLoading == null) {
        break missingId;
      }
      // Binds the included loading layout before transform_pages is checked, so an exception from
      // LoadingViewBinding.bind propagates first.
      LoadingViewBinding binding_transformLoading = LoadingViewBinding.bind(transformLoading);

      id = R.id.transform_pages;
      SuperRecyclerView transformPages = ViewBindings.findChildViewById(rootView, id);
      if (transformPages == null) {
        break missingId;
      }

      id = R.id.transform_save;
      TextView transformSave = ViewBindings.findChildViewById(rootView, id);
      if (transformSave == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityTransformPicBinding((ConstraintLayout) rootView, guideline2,
          ivScanToolbarBack, llListView, scanTitle, transformAdd, binding_transformLoading,
          transformPages, transformSave);
    }
    // id holds the last id assigned, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
