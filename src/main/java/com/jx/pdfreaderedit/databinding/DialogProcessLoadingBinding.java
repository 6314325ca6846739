/*
 * Binds the dialog_process_loading layout: a ConstraintLayout root with a ProgressBar and three
 * text views. inflate creates the tree and passes it to bind. bind checks progress_bar,
 * tv_cancel_change, tv_percent and tv_process in that order and throws for the first one that is
 * absent.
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

public final class DialogProcessLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored. Progress values and the percent text are set by callers, and
   * this class does not keep them in step.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancelChange;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProcess;

  private DialogProcessLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCancelChange,
      @NonNull TextView tvPercent, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCancelChange = tvCancelChange;
    this.tvPercent = tvPercent;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means inflater.inflate always returns the
    // layout root, which bind needs to cast.
    View root = inflater.inflate(R.layout.dialog_process_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessLoadingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_change;
      TextView tvCancelChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChange == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // All four views are non-null at this point, so callers can use the fields without null
      // checks.
      return new DialogProcessLoadingBinding((ConstraintLayout) rootView, progressBar,
          tvCancelChange, tvPercent, tvProcess);
    }
    // Example: if tv_percent is absent, id was last set to R.id.tv_percent and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
