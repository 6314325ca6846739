/*
 * Binds an item layout, a LinearLayout root holding an ImageView and a TextView, to typed fields.
 * inflate creates the views and hands the root to bind. bind requires both children and otherwise
 * throws, naming the first missing id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ads.convert.R;

import unnamed.ChildViewFinder;
import unnamed.RootViewProvider;

public final class BottomSheetFragmentItemBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  private BottomSheetFragmentItemBinding(LinearLayout rootView, ImageView icon,
      TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetFragmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetFragmentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item root itself. A caller that asks
    // to attach must pass a non-null parent for addView.
    View root = inflater.inflate(2131427400, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFragmentItemBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The icon is checked before the title, so if both are missing, the error names the icon id.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ChildViewFinder.findChildById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ChildViewFinder.findChildById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException after both
      // lookups have passed.
      return new BottomSheetFragmentItemBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
