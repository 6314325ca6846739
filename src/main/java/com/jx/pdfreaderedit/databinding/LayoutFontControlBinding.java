/*
 * Binds the font control layout, whose LinearLayout root also serves as the fontControl field.
 * bind looks up the three children by ID, stops at the first one absent and throws
 * NullPointerException naming it, so every field of an instance holds a found view.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Holds the views of R.layout.layout_font_control.
 * Only bind creates an instance, and only after every lookup succeeded, so no field is ever null.
 */
public final class LayoutFontControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so it needs no lookup and can never be the view reported missing.
   */
  @NonNull
  public final LinearLayout fontControl;

  @NonNull
  public final TextView fontControlComplete;

  @NonNull
  public final TextView fontFamily;

  @NonNull
  public final LinearLayout fontFamilyControl;

  private LayoutFontControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fontControl, @NonNull TextView fontControlComplete, @NonNull TextView fontFamily, @NonNull LinearLayout fontFamilyControl) {
    this.rootView = rootView;
    this.fontControl = fontControl;
    this.fontControlComplete = fontControlComplete;
    this.fontFamily = fontFamily;
    this.fontFamilyControl = fontFamilyControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own LinearLayout; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_font_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, leaving id set to that view's ID for
      // the message after the block.
      id = R.id.font_control_complete;
      TextView fontControlComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fontControlComplete == null) {
        break missingId;
      }

      id = R.id.font_family;
      TextView fontFamily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fontFamily == null) {
        break missingId;
      }

      id = R.id.font_family_control;
      LinearLayout fontFamilyControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyControl == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private root and once for fontControl, so a root that
      // is not a LinearLayout throws ClassCastException here after all three lookups succeeded.
      return new LayoutFontControlBinding((LinearLayout) rootView, (LinearLayout) rootView, fontControlComplete, fontFamily, fontFamilyControl);
    }
    // With font_family absent, for example, font_control_complete is found first and this then
    // names font_family's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
