/*
 * Holds the views of the all-files fragment layout: a recycler, a constraint container, a text
 * view and three included sub-layouts, each wrapped in its own binding. bind walks the children in
 * a fixed order. For an included layout it finds the include's root by id and calls that layout's
 * own bind straight away, so an absent view inside an include throws from the nested binding, not
 * from here. Any absent top-level id ends the labeled block and is reported by resource name.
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

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentAllfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cvBelongFg;

  /**
   * Nested binding for an included layout, so that layout's inner views are reached through this
   * field.
   */
  @NonNull
  public final NoFileViewBinding fgFileNo;

  @NonNull
  public final LoadingViewBinding fgLoading;

  @NonNull
  public final ConstraintLayout progressbarView;

  @NonNull
  public final TopDataDialogBinding topDialog;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentAllfileBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cvBelongFg,
      @NonNull NoFileViewBinding fgFileNo, @NonNull LoadingViewBinding fgLoading,
      @NonNull ConstraintLayout progressbarView, @NonNull TopDataDialogBinding topDialog,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.cvBelongFg = cvBelongFg;
    this.fgFileNo = fgFileNo;
    this.fgLoading = fgLoading;
    this.progressbarView = progressbarView;
    this.topDialog = topDialog;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the fragment root itself. When
    // attaching is requested with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_allfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllfileBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so after a break it names the first
    // absent view. For example, if cv_belong_fg and fg_file_no are found but fg_loading is not,
    // the message names fg_loading.
    missingId: {
      id = R.id.cv_belong_fg;
      RecyclerView cvBelongFg = ViewFinder.findChildViewById(rootView, R.id.cv_belong_fg);
      if (cvBelongFg == null) {
        break missingId;
      }

      id = R.id.fg_file_no;
      View fgFileNo = ViewFinder.findChildViewById(rootView, R.id.fg_file_no);
      if (fgFileNo == null) {
        break missingId;
      }
      // Binds the include as soon as its root is found. An absent view inside it therefore
      // surfaces before top_dialog or tv_select_all are checked.
      NoFileViewBinding binding_fgFileNo = NoFileViewBinding.bind(fgFileNo);

      id = R.id.fg_loading;
      View fgLoading = ViewFinder.findChildViewById(rootView, R.id.fg_loading);
      if (fgLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_fgLoading = LoadingViewBinding.bind(fgLoading);

      id = R.id.progressbarView;
      ConstraintLayout progressbarView = ViewFinder.findChildViewById(rootView, R.id.progressbarView);
      if (progressbarView == null) {
        break missingId;
      }

      id = R.id.top_dialog;
      View topDialog = ViewFinder.findChildViewById(rootView, R.id.top_dialog);
      if (topDialog == null) {
        break missingId;
      }
      // Same pattern as the other includes: the nested bind validates its own children before the
      // last lookup runs.
      TopDataDialogBinding binding_topDialog = TopDataDialogBinding.bind(topDialog);

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewFinder.findChildViewById(rootView, R.id.tv_select_all);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type or a
      // ClassCastException follows.
      return new FragmentAllfileBinding((ConstraintLayout) rootView, cvBelongFg, binding_fgFileNo,
          binding_fgLoading, progressbarView, binding_topDialog, tvSelectAll);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
