/*
 * Binds the loading_dialog layout to its progress bar and loading text, with a ConstraintLayout at
 * the root. Both inflate overloads inflate the resource and then call bind. bind looks up
 * fg_gain_pb and then fg_gain_tv_loading. The first one missing ends binding with a
 * NullPointerException that names it.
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

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its name is the camel-case form of the fg_gain_pb id that bind searches for.
   */
  @NonNull
  public final ProgressBar fgGainPb;

  @NonNull
  public final TextView fgGainTvLoading;

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar fgGainPb,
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
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when requested, so bind sees the new root.
    // In that case parent must not be null.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fg_gain_pb;
      ProgressBar fgGainPb = ViewBindings.findChildViewById(rootView, id);
      if (fgGainPb == null) {
        break missingId;
      }

      // Only checked after the progress bar is found. If both are missing, the message names
      // fg_gain_pb.
      id = R.id.fg_gain_tv_loading;
      TextView fgGainTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (fgGainTvLoading == null) {
        break missingId;
      }

      // The root has no field of its own and is reachable only through getRoot. The cast throws if
      // the layout's root is not a ConstraintLayout.
      return new LoadingDialogBinding((ConstraintLayout) rootView, fgGainPb, fgGainTvLoading);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
