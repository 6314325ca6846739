/*
 * Binds the loading_view layout to a progress bar and a loading text under a ConstraintLayout
 * root. It uses the same ids and field shapes as the dialog binding but inflates a different
 * layout resource. Each inflate ends in bind, which finds fg_gain_pb and then fg_gain_tv_loading.
 * A missing view stops binding with a NullPointerException that carries its resource name.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the fg_gain_pb id within this layout, not within any other layout that uses the
   * same id.
   */
  @NonNull
  public final ProgressBar fgGainPb;

  @NonNull
  public final TextView fgGainTvLoading;

  private LoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar fgGainPb,
      @NonNull TextView fgGainTvLoading) {
    this.rootView = rootView;
    this.fgGainPb = fgGainPb;
    this.fgGainTvLoading = fgGainTvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the new root, not parent, reaches bind. parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fg_gain_pb;
      ProgressBar fgGainPb = ViewBindings.findChildViewById(rootView, id);
      if (fgGainPb == null) {
        break missingId;
      }

      // Reached only after the progress bar is found, so when both views are missing the error
      // names fg_gain_pb.
      id = R.id.fg_gain_tv_loading;
      TextView fgGainTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgGainTvLoading == null) {
        break missingId;
      }

      // The root is exposed only through getRoot. A root of another type throws ClassCastException
      // here.
      return new LoadingViewBinding((ConstraintLayout) rootView, fgGainPb, fgGainTvLoading);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
