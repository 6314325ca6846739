/*
 * Keeps typed references to the views of one inflated layout, with the delete_loading,
 * delete_no_net and delete_title children wrapped in their own binding objects. An instance comes
 * only from bind, called either on an existing view tree or through inflate, which builds the tree
 * first. bind resolves seven children by id, throws naming the first one it cannot find, and
 * otherwise calls the private constructor. Every field is final and set once.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child found under delete_loading, so that sub-layout's views are
   * reached through it without a second lookup.
   */
  @NonNull
  public final LoadingViewBinding deleteLoading;

  @NonNull
  public final CommonNoNetworkBinding deleteNoNet;

  @NonNull
  public final ActivityCommonTitleBinding deleteTitle;

  @NonNull
  public final LinearLayout deleteWebLl;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeleteBtn;

  @NonNull
  public final TextView tvWarnHint;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding deleteLoading, @NonNull CommonNoNetworkBinding deleteNoNet,
      @NonNull ActivityCommonTitleBinding deleteTitle, @NonNull LinearLayout deleteWebLl,
      @NonNull TextView tvCount, @NonNull TextView tvDeleteBtn, @NonNull TextView tvWarnHint) {
    this.rootView = rootView;
    this.deleteLoading = deleteLoading;
    this.deleteNoNet = deleteNoNet;
    this.deleteTitle = deleteTitle;
    this.deleteWebLl = deleteWebLl;
    this.tvCount = tvCount;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvWarnHint = tvWarnHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters. The root is added by hand when attachToParent is true, and in that case parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id is reassigned before each lookup, so the exception names the first missing view in this
    // order. For example, if the first three children are found but delete_web_ll is not, id still
    // holds the delete_web_ll id when control leaves the block.
    missingId: {
      id = R.id.delete_loading;
      View deleteLoading = ViewFinder.findChildViewById(rootView, id);
      if (deleteLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_deleteLoading = LoadingViewBinding.bind(deleteLoading);

      id = R.id.delete_no_net;
      View deleteNoNet = ViewFinder.findChildViewById(rootView, id);
      if (deleteNoNet == null) {
        break missingId;
      }
      CommonNoNetworkBinding binding_deleteNoNet = CommonNoNetworkBinding.bind(deleteNoNet);

      id = R.id.delete_title;
      View deleteTitle = ViewFinder.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_deleteTitle = ActivityCommonTitleBinding.bind(deleteTitle);

      id = R.id.delete_web_ll;
      LinearLayout deleteWebLl = ViewFinder.findChildViewById(rootView, id);
      if (deleteWebLl == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewFinder.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete_btn;
      TextView tvDeleteBtn = ViewFinder.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tv_warn_hint;
      TextView tvWarnHint = ViewFinder.findChildViewById(rootView, id);
      if (tvWarnHint == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, binding_deleteLoading,
          binding_deleteNoNet, binding_deleteTitle, deleteWebLl, tvCount, tvDeleteBtn, tvWarnHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
