/*
 * Holds typed references to the views of the help_center_item layout, a LinearLayout holding a
 * title text and a line view. inflate builds the layout and passes its root to bind, which checks
 * both ids in order and throws a NullPointerException naming the first one missing.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.pdfreaderedit.R;

import unnamed.LayoutBinding;
import unnamed.ViewFinder;

public final class HelpCenterItemBinding implements LayoutBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings, so bind's cast
   * fails for any other root type.
   */
  private final LinearLayout rootView;

  public final TextView tvTutorialTitle;

  public final View viewTutorialLine;

  private HelpCenterItemBinding(LinearLayout rootView,
      TextView tvTutorialTitle, View viewTutorialLine) {
    this.rootView = rootView;
    this.tvTutorialTitle = tvTutorialTitle;
    this.viewTutorialLine = viewTutorialLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HelpCenterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HelpCenterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies LayoutParams; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.help_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tvTutorialTitle is missing, viewTutorialLine is never looked up and the message names
   * tvTutorialTitle.
   */
  public static HelpCenterItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvTutorialTitle;
      TextView tvTutorialTitle = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      id = R.id.viewTutorialLine;
      // No cast here, so a view of any type under this id is accepted.
      View viewTutorialLine = ViewFinder.findChildById(rootView, id);
      if (viewTutorialLine == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new HelpCenterItemBinding((LinearLayout) rootView, tvTutorialTitle, viewTutorialLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
