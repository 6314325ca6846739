/*
 * Holds a typed reference to the single CheckableImageView in the item_annotate_color layout.
 * inflate builds the layout and passes its root to bind, which looks up that one id and throws a
 * NullPointerException naming it if absent.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.CheckableImageView;

import unnamed.LayoutBinding;
import unnamed.ViewFinder;

public final class ItemAnnotateColorBinding implements LayoutBinding {
  /**
   * Same object bind received, returned typed as ConstraintLayout by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CheckableImageView, so callers can use its own methods without casting.
   */
  public final CheckableImageView annotateColorChoose;

  private ItemAnnotateColorBinding(ConstraintLayout rootView,
      CheckableImageView annotateColorChoose) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAnnotateColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAnnotateColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies LayoutParams; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_annotate_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and the view under annotateColorChoose a
   * CheckableImageView, or a cast throws ClassCastException.
   */
  public static ItemAnnotateColorBinding bind(View rootView) {
    int id;
    // With one lookup, a break can only leave id at annotateColorChoose, which the message then
    // names.
    missingId: {
      id = R.id.annotateColorChoose;
      CheckableImageView annotateColorChoose = (CheckableImageView) ViewFinder.findChildById(rootView, id);
      if (annotateColorChoose == null) {
        break missingId;
      }

      return new ItemAnnotateColorBinding((ConstraintLayout) rootView, annotateColorChoose);
    }
    // Reached only through the break above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
