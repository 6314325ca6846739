/*
 * Binds the item_page_manager_tool layout, a ConstraintLayout root containing a ShadowLayout, an
 * ImageView icon, a LinearLayout and a TextView. Inflation goes through the three-argument
 * inflate, which never lets the inflater attach the view and adds it to the parent itself when
 * requested, then delegates to bind. bind finds the four children by ID and packs them with the
 * root into an immutable holder.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannorel.pdf.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemPageManagerToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout ctPageManagerToolInfo;

  @NonNull
  public final ImageView pageManagerToolIcon;

  @NonNull
  public final LinearLayout pageManagerToolInfo;

  @NonNull
  public final TextView pageManagerToolText;

  private ItemPageManagerToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout ctPageManagerToolInfo, @NonNull ImageView pageManagerToolIcon,
      @NonNull LinearLayout pageManagerToolInfo, @NonNull TextView pageManagerToolText) {
    this.rootView = rootView;
    this.ctPageManagerToolInfo = ctPageManagerToolInfo;
    this.pageManagerToolIcon = pageManagerToolIcon;
    this.pageManagerToolInfo = pageManagerToolInfo;
    this.pageManagerToolText = pageManagerToolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageManagerToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageManagerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_page_manager_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageManagerToolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first null stops the sequence, so
    // later IDs are never searched and only the first missing one is reported.
    missingId: {
      id = R.id.ct_page_manager_tool_info;
      ShadowLayout ctPageManagerToolInfo = ViewFinder.findChildViewById(rootView, id);
      if (ctPageManagerToolInfo == null) {
        break missingId;
      }

      id = R.id.page_manager_tool_icon;
      ImageView pageManagerToolIcon = ViewFinder.findChildViewById(rootView, id);
      if (pageManagerToolIcon == null) {
        break missingId;
      }

      id = R.id.page_manager_tool_info;
      LinearLayout pageManagerToolInfo = ViewFinder.findChildViewById(rootView, id);
      if (pageManagerToolInfo == null) {
        break missingId;
      }

      id = R.id.page_manager_tool_text;
      TextView pageManagerToolText = ViewFinder.findChildViewById(rootView, id);
      if (pageManagerToolText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after every child is found, so a root of
      // another type surfaces as a ClassCastException rather than as the missing-view error.
      return new ItemPageManagerToolBinding((ConstraintLayout) rootView, ctPageManagerToolInfo,
          pageManagerToolIcon, pageManagerToolInfo, pageManagerToolText);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null; the message
    // appends its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
