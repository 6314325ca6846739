/*
 * Binds the two views of the activity_big_toast layout, an ImageView and a TextView, as final
 * fields. inflate creates the tree, and bind looks both up by id, throwing with the missing id's
 * name if either is absent.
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
import unnamed.ViewBindings;

public final class ActivityBigToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigIv;

  @NonNull
  public final TextView bigTv;

  private ActivityBigToastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigIv,
      @NonNull TextView bigTv) {
    this.rootView = rootView;
    this.bigIv = bigIv;
    this.bigTv = bigTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done next and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_big_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // bigIv is checked first, so when both views are absent the message names bigIv.
    missingId: {
      id = R.id.bigIv;
      ImageView bigIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigIv == null) {
        break missingId;
      }

      id = R.id.bigTv;
      TextView bigTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bigTv == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead.
      return new ActivityBigToastBinding((ConstraintLayout) rootView, bigIv, bigTv);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
