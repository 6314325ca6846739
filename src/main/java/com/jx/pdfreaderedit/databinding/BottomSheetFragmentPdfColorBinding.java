/*
 * Binds a LinearLayout-rooted layout that holds a single RecyclerView. inflate builds the views,
 * and bind requires that one child, throwing with its resource name when it is absent.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.ChildViewFinder;
import unnamed.RootViewProvider;

public final class BottomSheetFragmentPdfColorBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final RecyclerView pdfColorChoose;

  private BottomSheetFragmentPdfColorBinding(LinearLayout rootView,
      RecyclerView pdfColorChoose) {
    this.rootView = rootView;
    this.pdfColorChoose = pdfColorChoose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetFragmentPdfColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetFragmentPdfColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, reaches bind. Passing
    // attachToParent as true needs a non-null parent for addView.
    View root = inflater.inflate(2131427402, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFragmentPdfColorBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With only one lookup, the only id this error can ever report is pdf_color_choose.
    missingId: {
      id = R.id.pdf_color_choose;
      RecyclerView pdfColorChoose = (RecyclerView) ChildViewFinder.findChildById(rootView, id);
      if (pdfColorChoose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // child was found.
      return new BottomSheetFragmentPdfColorBinding((LinearLayout) rootView, pdfColorChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
