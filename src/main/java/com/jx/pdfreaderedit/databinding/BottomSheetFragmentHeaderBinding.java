/*
 * Wraps a layout whose root is itself a TextView. inflate builds the layout, and bind treats the
 * root as the header, so rootView and header point to the same view.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.RootViewProvider;

public final class BottomSheetFragmentHeaderBinding implements RootViewProvider {
  private final TextView rootView;

  public final TextView header;

  private BottomSheetFragmentHeaderBinding(TextView rootView, TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static BottomSheetFragmentHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetFragmentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427399, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFragmentHeaderBinding bind(View rootView) {
    // Only a null root is rejected here, and there are no child lookups. A root that is not a
    // TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;
    return new BottomSheetFragmentHeaderBinding((TextView) rootView, view);
  }
}
