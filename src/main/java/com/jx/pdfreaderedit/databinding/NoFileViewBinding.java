/*
 * Wraps the no_file_view layout as a view binding. inflate builds the view tree and passes its
 * root to bind, which finds the one required child by id and returns a holder for the
 * ConstraintLayout root and its LinearLayout child. If that child is missing, bind throws instead.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class NoFileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoFile;

  private NoFileViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llNoFile) {
    this.rootView = rootView;
    this.llNoFile = llNoFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, then adds it
    // by hand; passing parent still lets the inflater build layout params for it. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.no_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoFileViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so breaking out of this block leaves the failing id for
    // the error message below.
    missingId: {
      id = 2131231375;
      LinearLayout llNoFile = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llNoFile == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new NoFileViewBinding((ConstraintLayout) rootView, llNoFile);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
