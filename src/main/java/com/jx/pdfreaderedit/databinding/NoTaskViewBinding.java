/*
 * Wraps the no_task_view layout as a view binding holding the ConstraintLayout root, an ImageView
 * and a TextView. inflate builds the tree and passes its root to bind. bind looks up both children
 * by id in turn and either returns the holder or throws with the name of the first child it cannot
 * find.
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

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class NoTaskViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoTask;

  @NonNull
  public final TextView tvNoFile;

  private NoTaskViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoTask,
      @NonNull TextView tvNoFile) {
    this.rootView = rootView;
    this.ivNoTask = ivNoTask;
    this.tvNoFile = tvNoFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back, then added by hand;
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.no_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTaskViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and each one first stores its id. If the ImageView is found but the
    // TextView is not, id holds the second value when the block breaks, so the message names only
    // that missing view.
    missingId: {
      id = 2131231310;
      ImageView ivNoTask = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivNoTask == null) {
        break missingId;
      }

      id = 2131231948;
      TextView tvNoFile = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNoFile == null) {
        break missingId;
      }

      // Reached only when both lookups return a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NoTaskViewBinding((ConstraintLayout) rootView, ivNoTask, tvNoFile);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
