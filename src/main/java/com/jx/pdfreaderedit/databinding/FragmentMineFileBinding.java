/*
 * Gives typed access to the views of the fragment_mine_file layout: a RecyclerView, a
 * ConstraintLayout, a TextView and two included sub-layouts. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up five children by ID in a fixed order and wraps
 * the two included ones in their own bindings. It returns a complete instance, or it throws a
 * NullPointerException naming the first ID that is absent.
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

public final class FragmentMineFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cvBelongFg;

  /**
   * Holds the binding NoFileViewBinding.bind built from the fg_file_no child, not that child view
   * itself.
   */
  @NonNull
  public final NoFileViewBinding fgFileNo;

  @NonNull
  public final LoadingViewBinding fgLoading;

  /**
   * Cast to ConstraintLayout in bind, so the layout must use that class at progressbar_view.
   */
  @NonNull
  public final ConstraintLayout progressbarView;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentMineFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cvBelongFg, @NonNull NoFileViewBinding fgFileNo,
      @NonNull LoadingViewBinding fgLoading, @NonNull ConstraintLayout progressbarView,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.cvBelongFg = cvBelongFg;
    this.fgFileNo = fgFileNo;
    this.fgLoading = fgLoading;
    this.progressbarView = progressbarView;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mine_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineFileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups run cv_belong_fg, fg_file_no, fg_loading, progressbar_view, tv_select_all; with
    // fg_loading and tv_select_all both absent, only fg_loading is reported.
    missingId: {
      id = R.id.cv_belong_fg;
      RecyclerView cvBelongFg = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (cvBelongFg == null) {
        break missingId;
      }

      id = R.id.fg_file_no;
      View fgFileNo = ViewFinder.findChildView(rootView, id);
      if (fgFileNo == null) {
        break missingId;
      }
      NoFileViewBinding binding_fgFileNo = NoFileViewBinding.bind(fgFileNo);

      id = R.id.fg_loading;
      View fgLoading = ViewFinder.findChildView(rootView, id);
      if (fgLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_fgLoading = LoadingViewBinding.bind(fgLoading);

      id = R.id.progressbar_view;
      ConstraintLayout progressbarView = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (progressbarView == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root cast comes after all five children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentMineFileBinding((ConstraintLayout) rootView, cvBelongFg, binding_fgFileNo,
          binding_fgLoading, progressbarView, tvSelectAll);
    }
    // Builds a message such as "Missing required view with ID:
    // com.jx.pdfreaderedit:id/tv_select_all" from the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
