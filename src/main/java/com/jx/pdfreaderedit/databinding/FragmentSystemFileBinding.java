/*
 * Holds typed references to the views of the fragment_system_file layout, including a nested
 * LoadingViewBinding for the included loading view. inflate builds the layout and passes its root
 * to bind. bind checks eight required ids in order, wraps the loading view in its own binding, and
 * constructs the object only when every lookup succeeds. The first missing id ends binding with a
 * NullPointerException naming that resource.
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

public final class FragmentSystemFileBinding implements LayoutBinding {
  /**
   * Same object bind received, exposed typed as ConstraintLayout through getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView backParentFileBtn;

  public final TextView backParentLine;

  public final TextView backRootFileBtn;

  public final View backRootLine;

  /**
   * A binding built by LoadingViewBinding.bind from the view under groupFgFilePb, not a raw view,
   * so callers reach that layout's children through it.
   */
  public final LoadingViewBinding groupFgFilePb;

  /**
   * A ConstraintLayout Group, so one visibility change covers every view it references.
   */
  public final Group groupNotRootPath;

  public final RecyclerView rvFileShow;

  public final RecyclerView rvPathShow;

  private FragmentSystemFileBinding(ConstraintLayout rootView,
      TextView backParentFileBtn, TextView backParentLine,
      TextView backRootFileBtn, View backRootLine,
      LoadingViewBinding groupFgFilePb, Group groupNotRootPath,
      RecyclerView rvFileShow, RecyclerView rvPathShow) {
    this.rootView = rootView;
    this.backParentFileBtn = backParentFileBtn;
    this.backParentLine = backParentLine;
    this.backRootFileBtn = backRootFileBtn;
    this.backRootLine = backRootLine;
    this.groupFgFilePb = groupFgFilePb;
    this.groupNotRootPath = groupNotRootPath;
    this.rvFileShow = rvFileShow;
    this.rvPathShow = rvPathShow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSystemFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSystemFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies LayoutParams; attachment, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each found view must match its cast, or a
   * ClassCastException is thrown instead of the NullPointerException below.
   */
  public static FragmentSystemFileBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the failing lookup; for example, if only rvPathShow is absent, seven
    // lookups pass and the message names rvPathShow.
    missingId: {
      id = R.id.backParentFileBtn;
      TextView backParentFileBtn = (TextView) ViewFinder.findChildById(rootView, id);
      if (backParentFileBtn == null) {
        break missingId;
      }

      id = R.id.backParentLine;
      TextView backParentLine = (TextView) ViewFinder.findChildById(rootView, id);
      if (backParentLine == null) {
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

      id = R.id.groupFgFilePb;
      View groupFgFilePb = ViewFinder.findChildById(rootView, id);
      if (groupFgFilePb == null) {
        break missingId;
      }
      // Runs only after the null check, so this path never hands null to LoadingViewBinding.bind;
      // anything thrown inside it leaves this method uncaught.
      LoadingViewBinding binding_groupFgFilePb = LoadingViewBinding.bind(groupFgFilePb);

      id = R.id.groupNotRootPath;
      Group groupNotRootPath = (Group) ViewFinder.findChildById(rootView, id);
      if (groupNotRootPath == null) {
        break missingId;
      }

      id = R.id.rvFileShow;
      RecyclerView rvFileShow = (RecyclerView) ViewFinder.findChildById(rootView, id);
      if (rvFileShow == null) {
        break missingId;
      }

      id = R.id.rvPathShow;
      RecyclerView rvPathShow = (RecyclerView) ViewFinder.findChildById(rootView, id);
      if (rvPathShow == null) {
        break missingId;
      }

      return new FragmentSystemFileBinding((ConstraintLayout) rootView, backParentFileBtn,
          backParentLine, backRootFileBtn, backRootLine, binding_groupFgFilePb, groupNotRootPath,
          rvFileShow, rvPathShow);
    }
    // Only reachable through a break, with id naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
