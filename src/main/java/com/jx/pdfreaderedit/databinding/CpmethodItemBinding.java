/*
 * Binds the cpmethod_item layout, a ConstraintLayout root with a TextView and an ImageView, to
 * final fields. inflate loads the layout and passes its root to bind, which looks up the two
 * children and throws a NullPointerException naming the first missing ID. The root is exposed
 * twice, through getRoot and through the nextModeItem field.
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

public final class CpmethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpMethodText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout nextModeItem;

  private CpmethodItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cpMethodText,
      @NonNull ImageView imageView, @NonNull ConstraintLayout nextModeItem) {
    this.rootView = rootView;
    this.cpMethodText = cpMethodText;
    this.imageView = imageView;
    this.nextModeItem = nextModeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpmethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpmethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpmethod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpmethodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_method_text;
      TextView cpMethodText = RequiredViews.find(rootView, R.id.cp_method_text);
      if (cpMethodText == null) {
        break missingId;
      }

      // The ID resource for this view is named imageView, so the lookup uses R.id.imageView as it
      // stands.
      id = R.id.imageView;
      ImageView imageView = RequiredViews.find(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // nextModeItem is the root view itself, so it needs no lookup and can never be the missing
      // view; it is the same object that getRoot returns.
      ConstraintLayout nextModeItem = (ConstraintLayout) rootView;

      return new CpmethodItemBinding((ConstraintLayout) rootView, cpMethodText, imageView,
          nextModeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
