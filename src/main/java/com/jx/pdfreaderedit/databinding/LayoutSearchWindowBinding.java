/*
 * Binds the search window: a cancel text, an input field of the app's own edit-text type, a result
 * list, a search bar container, and two included state views for loading and no-file. bind looks
 * each one up in a fixed order, delegating the two includes to their own bind methods. It throws
 * naming the first id that is not found. The root ConstraintLayout is kept only for getRoot; no
 * field aliases it.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.AddAndSubEditText;

public final class LayoutSearchWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included loading view; its widgets are reached through it.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final NoFileViewBinding noFileView;

  @NonNull
  public final RecyclerView pdfRvSearch;

  @NonNull
  public final TextView pdfSearchCancel;

  @NonNull
  public final AddAndSubEditText pdfSearchEt;

  @NonNull
  public final ConstraintLayout searchBar;

  private LayoutSearchWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding loadingView, @NonNull NoFileViewBinding noFileView,
      @NonNull RecyclerView pdfRvSearch, @NonNull TextView pdfSearchCancel,
      @NonNull AddAndSubEditText pdfSearchEt, @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.noFileView = noFileView;
    this.pdfRvSearch = pdfRvSearch;
    this.pdfSearchCancel = pdfSearchCancel;
    this.pdfSearchEt = pdfSearchEt;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout params. The explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading include is bound immediately. Any exception from LoadingViewBinding.bind
      // propagates before no_file_view or any later id is checked.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.no_file_view;
      View noFileView = ViewBindings.findChildViewById(rootView, id);
      if (noFileView == null) {
        break missingId;
      }
      NoFileViewBinding binding_noFileView = NoFileViewBinding.bind(noFileView);

      id = R.id.pdf_rv_search;
      RecyclerView pdfRvSearch = ViewBindings.findChildViewById(rootView, id);
      if (pdfRvSearch == null) {
        break missingId;
      }

      id = R.id.pdf_search_cancel;
      TextView pdfSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (pdfSearchCancel == null) {
        break missingId;
      }

      id = R.id.pdf_search_et;
      AddAndSubEditText pdfSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (pdfSearchEt == null) {
        break missingId;
      }

      // This id constant is read from a library's R class instead of the app's R. The lookup under
      // rootView proceeds as for the other ids.
      id = com.bytedance.ads.convert.R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Returns only after all six lookups succeed. The root cast can still throw if the layout
      // root is not a ConstraintLayout.
      return new LayoutSearchWindowBinding((ConstraintLayout) rootView, binding_loadingView,
          binding_noFileView, pdfRvSearch, pdfSearchCancel, pdfSearchEt, searchBar);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
