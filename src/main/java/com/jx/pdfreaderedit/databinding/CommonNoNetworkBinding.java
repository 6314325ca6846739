/*
 * Binds the common_no_network layout, a ConstraintLayout root holding one ImageView and one
 * TextView, to final fields. inflate loads the layout and delegates to bind, which looks up both
 * children and throws a NullPointerException naming the ID of the first one it cannot find.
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

import unnamed.RequiredViews;
import unnamed.ViewBinding;

public final class CommonNoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final TextView tvNoNet;

  private CommonNoNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoNet,
      @NonNull TextView tvNoNet) {
    this.rootView = rootView;
    this.ivNoNet = ivNoNet;
    this.tvNoNet = tvNoNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_no_network, parent, false);
    // Callers that pass true must also pass a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_net;
      ImageView ivNoNet = RequiredViews.find(rootView, R.id.iv_no_net);
      if (ivNoNet == null) {
        break missingId;
      }

      id = R.id.tv_no_net;
      TextView tvNoNet = RequiredViews.find(rootView, R.id.tv_no_net);
      if (tvNoNet == null) {
        break missingId;
      }

      return new CommonNoNetworkBinding((ConstraintLayout) rootView, ivNoNet, tvNoNet);
    }
    // Reached only through a break, with id still holding the lookup that returned null; the ID is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
