/*
 * Gives typed access to the views of the fragment_file layout. Either inflate overload inflates
 * that layout and passes its root to bind. bind finds each required child by ID in a fixed order
 * and casts it to its field type. The two included sub-layouts get wrapped in their own binding
 * classes. When every child is found, bind returns an instance whose fields never change;
 * otherwise it throws a NullPointerException that names the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built by LoadingViewBinding.bind from the fg_file_loading child, not the raw
   * child view, so callers reach the included layout's views through it.
   */
  @NonNull
  public final LoadingViewBinding fgFileLoading;

  @NonNull
  public final NoFileViewBinding fgFileNoFile;

  @NonNull
  public final TextView fileManageTitle;

  @NonNull
  public final ImageView ivFileSearch;

  @NonNull
  public final TextView ivPathHint;

  /**
   * Typed as plain View because bind stores it without a cast, so any view class placed at
   * ll_list_view is accepted.
   */
  @NonNull
  public final View llListView;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvTitleFilePath;

  private FragmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding fgFileLoading, @NonNull NoFileViewBinding fgFileNoFile,
      @NonNull TextView fileManageTitle, @NonNull ImageView ivFileSearch,
      @NonNull TextView ivPathHint, @NonNull View llListView, @NonNull RecyclerView rvFileList,
      @NonNull TextView tvTitleFilePath) {
    this.rootView = rootView;
    this.fgFileLoading = fgFileLoading;
    this.fgFileNoFile = fgFileNoFile;
    this.fileManageTitle = fileManageTitle;
    this.ivFileSearch = ivFileSearch;
    this.ivPathHint = ivPathHint;
    this.llListView = llListView;
    this.rvFileList = rvFileList;
    this.tvTitleFilePath = tvTitleFilePath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so the caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the lines below, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each step writes the ID into id before the lookup, so after a break id still holds the
    // failing ID; if both iv_file_search and rv_file_list are absent, the error names
    // iv_file_search because it is checked first.
    missingId: {
      id = R.id.fg_file_loading;
      View fgFileLoading = ViewFinder.findChildView(rootView, id);
      if (fgFileLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_fgFileLoading = LoadingViewBinding.bind(fgFileLoading);

      id = R.id.fg_file_noFile;
      View fgFileNoFile = ViewFinder.findChildView(rootView, id);
      if (fgFileNoFile == null) {
        break missingId;
      }
      NoFileViewBinding binding_fgFileNoFile = NoFileViewBinding.bind(fgFileNoFile);

      id = R.id.file_manage_title;
      // A view found under this ID that is not a TextView throws ClassCastException here; only a
      // null lookup leads to the missing-ID message.
      TextView fileManageTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (fileManageTitle == null) {
        break missingId;
      }

      id = R.id.iv_file_search;
      ImageView ivFileSearch = (ImageView) ViewFinder.findChildView(rootView, id);
      if (ivFileSearch == null) {
        break missingId;
      }

      id = R.id.iv_path_hint;
      TextView ivPathHint = (TextView) ViewFinder.findChildView(rootView, id);
      if (ivPathHint == null) {
        break missingId;
      }

      id = R.id.ll_list_view;
      View llListView = ViewFinder.findChildView(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvFileList = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.tv_title_file_path;
      TextView tvTitleFilePath = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTitleFilePath == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentFileBinding((ConstraintLayout) rootView, binding_fgFileLoading,
          binding_fgFileNoFile, fileManageTitle, ivFileSearch, ivPathHint, llListView, rvFileList,
          tvTitleFilePath);
    }
    // getResourceName returns the package:type/entry form, so a missing rv_file_list yields
    // "Missing required view with ID: com.jx.pdfreaderedit:id/rv_file_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
