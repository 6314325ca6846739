/*
 * Gathers the page manager screen's thirteen children into one object. Plain views are cast to
 * their widget types, while three included layouts (the tool overlay, the loading view and the
 * bottom tools) are wrapped in their own binding classes, so callers reach the views inside them
 * through those bindings. inflate builds the tree from the layout resource and then defers to
 * bind, which also accepts a tree inflated elsewhere. bind checks each id in turn and either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.lihang.ShadowLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import unnamed.ViewBinding;
import unnamed.ViewBindingHelper;

public final class ActivityPageManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPageManagerBack;

  /**
   * This field holds the included layout's own binding rather than a view; the views inside that
   * layout are reached through its fields.
   */
  @NonNull
  public final LayoutPageManagerToolOverBinding layoutPageManagerToolOver;

  /**
   * Kept as a plain View with no cast, so only View methods are available through this field.
   */
  @NonNull
  public final View llListView;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView pageManagerTool;

  @NonNull
  public final CardView pageManagerToolOver;

  @NonNull
  public final PdfPageEditBottomToolsBinding pagesBottom;

  @NonNull
  public final SuperRecyclerView pagesList;

  @NonNull
  public final ShadowLayout slPageManagerEditButton;

  @NonNull
  public final ShadowLayout slPageManagerToolList;

  @NonNull
  public final TextView topView;

  @NonNull
  public final TextView tvPageCancel;

  @NonNull
  public final TextView tvPageManagerEdit;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views and
   * bindings.
   */
  private ActivityPageManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPageManagerBack,
      @NonNull LayoutPageManagerToolOverBinding layoutPageManagerToolOver, @NonNull View llListView,
      @NonNull LoadingViewBinding loadingView, @NonNull RecyclerView pageManagerTool,
      @NonNull CardView pageManagerToolOver,
      @NonNull PdfPageEditBottomToolsBinding pagesBottom, @NonNull SuperRecyclerView pagesList,
      @NonNull ShadowLayout slPageManagerEditButton,
      @NonNull ShadowLayout slPageManagerToolList, @NonNull TextView topView,
      @NonNull TextView tvPageCancel, @NonNull TextView tvPageManagerEdit) {
    this.rootView = rootView;
    this.ivPageManagerBack = ivPageManagerBack;
    this.layoutPageManagerToolOver = layoutPageManagerToolOver;
    this.llListView = llListView;
    this.loadingView = loadingView;
    this.pageManagerTool = pageManagerTool;
    this.pageManagerToolOver = pageManagerToolOver;
    this.pagesBottom = pagesBottom;
    this.pagesList = pagesList;
    this.slPageManagerEditButton = slPageManagerEditButton;
    this.slPageManagerToolList = slPageManagerToolList;
    this.topView = topView;
    this.tvPageCancel = tvPageCancel;
    this.tvPageManagerEdit = tvPageManagerEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view by hand keeps the parent only for layout
    // params. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_page_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageManagerBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // The lookup order below sets which id is reported. If both tv_page_cancel and top_view are
    // absent, top_view is checked first, so it is the one named in the exception.
    missingId: {
      id = R.id.iv_page_manager_back;
      ImageView ivPageManagerBack = (ImageView) ViewBindingHelper.findChildViewById(rootView, id);
      if (ivPageManagerBack == null) {
        break missingId;
      }

      id = R.id.layoutPageManagerToolOver;
      // The included layout's root is fetched untyped and handed to its binding's bind. Any
      // exception from that nested bind is thrown here, before any later id is looked up.
      View layoutPageManagerToolOver = ViewBindingHelper.findChildViewById(rootView, id);
      if (layoutPageManagerToolOver == null) {
        break missingId;
      }
      LayoutPageManagerToolOverBinding binding_layoutPageManagerToolOver = LayoutPageManagerToolOverBinding.bind(layoutPageManagerToolOver);

      id = R.id.ll_list_view;
      // Left uncast, matching the plain View field, so any view type is accepted at this id.
      View llListView = ViewBindingHelper.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindingHelper.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.page_manager_tool;
      RecyclerView pageManagerTool = (RecyclerView) ViewBindingHelper.findChildViewById(rootView, id);
      if (pageManagerTool == null) {
        break missingId;
      }

      id = R.id.page_manager_tool_over;
      CardView pageManagerToolOver = (CardView) ViewBindingHelper.findChildViewById(rootView, id);
      if (pageManagerToolOver == null) {
        break missingId;
      }

      id = R.id.pagesBottom;
      View pagesBottom = ViewBindingHelper.findChildViewById(rootView, id);
      if (pagesBottom == null) {
        break missingId;
      }
      PdfPageEditBottomToolsBinding binding_pagesBottom = PdfPageEditBottomToolsBinding.bind(pagesBottom);

      id = R.id.pagesList;
      // If the view at this id exists but is not a SuperRecyclerView, the cast throws
      // ClassCastException instead of the missing-view exception.
      SuperRecyclerView pagesList = (SuperRecyclerView) ViewBindingHelper.findChildViewById(rootView, id);
      if (pagesList == null) {
        break missingId;
      }

      id = R.id.sl_page_manager_edit_button;
      ShadowLayout slPageManagerEditButton = (ShadowLayout) ViewBindingHelper.findChildViewById(rootView, id);
      if (slPageManagerEditButton == null) {
        break missingId;
      }

      id = R.id.sl_page_manager_tool_list;
      ShadowLayout slPageManagerToolList = (ShadowLayout) ViewBindingHelper.findChildViewById(rootView, id);
      if (slPageManagerToolList == null) {
        break missingId;
      }

      id = R.id.top_view;
      TextView topView = (TextView) ViewBindingHelper.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_page_cancel;
      TextView tvPageCancel = (TextView) ViewBindingHelper.findChildViewById(rootView, id);
      if (tvPageCancel == null) {
        break missingId;
      }

      id = R.id.tv_page_manager_edit;
      TextView tvPageManagerEdit = (TextView) ViewBindingHelper.findChildViewById(rootView, id);
      if (tvPageManagerEdit == null) {
        break missingId;
      }

      // The three included layouts are passed as their bindings, not as the raw views that were
      // looked up, and the arguments follow the constructor's parameter order.
      return new ActivityPageManagerBinding((ConstraintLayout) rootView, ivPageManagerBack,
          binding_layoutPageManagerToolOver, llListView, binding_loadingView, pageManagerTool,
          pageManagerToolOver, binding_pagesBottom, pagesList, slPageManagerEditButton,
          slPageManagerToolList, topView, tvPageCancel, tvPageManagerEdit);
    }
    // The message carries the full resource name of the first id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
