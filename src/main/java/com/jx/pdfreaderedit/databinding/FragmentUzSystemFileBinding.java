/*
 * Holds typed references to the views of the fragment_uz_system_file layout, with nested bindings
 * for two included layouts, an empty-state view and a loading view. inflate builds the layout and
 * hands its root to bind. bind checks nine required ids in order, wraps the two included views in
 * their own binding classes, and constructs the object only once every lookup has succeeded. The
 * first missing id stops binding with a NullPointerException that names that resource.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.LayoutBinding;
import unnamed.ViewFinder;

public final class FragmentUzSystemFileBinding implements LayoutBinding {
  private final ConstraintLayout rootView;

  public final TextView backParentFileBtn;

  public final TextView backRootFileBtn;

  public final View backRootLine;

  /**
   * Nested binding built by NoFileViewBinding.bind from the view under fg_file_no; its children
   * are reached through it.
   */
  public final NoFileViewBinding fgFileNo;

  /**
   * Nested binding built by LoadingViewBinding.bind from the view under fg_loading.
   */
  public final LoadingViewBinding fgLoading;

  public final RecyclerView filepathView;

  public final RecyclerView rvFileShow;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references rather
   * than to one clickable view.
   */
  public final Group showPathBtn;

  public final View vMainFgTop;

  private FragmentUzSystemFileBinding(ConstraintLayout rootView,
      TextView backParentFileBtn, TextView backRootFileBtn,
      View backRootLine, NoFileViewBinding fgFileNo,
      LoadingViewBinding fgLoading, RecyclerView filepathView,
      RecyclerView rvFileShow, Group showPathBtn, View vMainFgTop) {
    this.rootView = rootView;
    this.backParentFileBtn = backParentFileBtn;
    this.backRootFileBtn = backRootFileBtn;
    this.backRootLine = backRootLine;
    this.fgFileNo = fgFileNo;
    this.fgLoading = fgLoading;
    this.filepathView = filepathView;
    this.rvFileShow = rvFileShow;
    this.showPathBtn = showPathBtn;
    this.vMainFgTop = vMainFgTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentUzSystemFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUzSystemFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies LayoutParams; the true branch below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_uz_system_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each view found must match its cast, otherwise a
   * ClassCastException is thrown before any NullPointerException.
   */
  public static FragmentUzSystemFileBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves it at the failing one; if only
    // filepath_view is absent, five lookups pass and the message names filepath_view.
    missingId: {
      id = R.id.backParentFileBtn;
      TextView backParentFileBtn = (TextView) ViewFinder.findChildById(rootView, id);
      if (backParentFileBtn == null) {
        break missingId;
      }

      id = R.id.backRootFileBtn;
      TextView backRootFileBtn = (TextView) ViewFinder.findChildById(rootView, id);
      if (backRootFileBtn == null) {
        break missingId;
      }

      id = R.id.backRootLine;
      View backRootLine = ViewFinder.findChildById(rootView, id);
      if (backRootLine == null) {
        break missingId;
      }

      // Resource ids here use underscore names while the fields use camel case, so fg_file_no
      // feeds the field fgFileNo.
      id = R.id.fg_file_no;
      View fgFileNo = ViewFinder.findChildById(rootView, id);
      if (fgFileNo == null) {
        break missingId;
      }
      // Built only after the null check, so this path never passes null to NoFileViewBinding.bind;
      // an exception from inside it is not caught here.
      NoFileViewBinding binding_fgFileNo = NoFileViewBinding.bind(fgFileNo);

      id = R.id.fg_loading;
      View fgLoading = ViewFinder.findChildById(rootView, id);
      if (fgLoading == null) {
        break missingId;
      }
      // Same order as above: check first, then wrap, so a missing fg_loading is reported by this
      // method rather than inside LoadingViewBinding.
      LoadingViewBinding binding_fgLoading = LoadingViewBinding.bind(fgLoading);

      id = R.id.filepath_view;
      RecyclerView filepathView = (RecyclerView) ViewFinder.findChildById(rootView, id);
      if (filepathView == null) {
        break missingId;
      }

      id = R.id.rvFileShow;
      RecyclerView rvFileShow = (RecyclerView) ViewFinder.findChildById(rootView, id);
      if (rvFileShow == null) {
        break missingId;
      }

      id = R.id.showPathBtn;
      Group showPathBtn = (Group) ViewFinder.findChildById(rootView, id);
      if (showPathBtn == null) {
        break missingId;
      }

      id = R.id.v_main_fg_top;
      View vMainFgTop = ViewFinder.findChildById(rootView, id);
      if (vMainFgTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the two included views are passed as their
      // bindings, not as raw views.
      return new FragmentUzSystemFileBinding((ConstraintLayout) rootView, backParentFileBtn,
          backRootFileBtn, backRootLine, binding_fgFileNo, binding_fgLoading, filepathView,
          rvFileShow, showPathBtn, vMainFgTop);
    }
    // Reachable only through a break; getResourceName gives the readable package:type/name form of
    // the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
