/*
 * Binds the item_swipe_menu layout, exposing its ConstraintLayout root and one ImageView,
 * btDelete. inflate builds the tree and passes its root to bind. bind looks up bt_delete and
 * either returns a binding or throws a NullPointerException that names the missing ID.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemSwipeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btDelete;

  private ItemSwipeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btDelete) {
    this.rootView = rootView;
    this.btDelete = btDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root, which bind needs; parent, if
    // given, only lends layout parameters before addView below attaches the view.
    View root = inflater.inflate(R.layout.item_swipe_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt_delete;
      ImageView btDelete = ViewFinder.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      return new ItemSwipeMenuBinding((ConstraintLayout) rootView, btDelete);
    }
    // Reached only through the break above, with id still holding bt_delete, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
