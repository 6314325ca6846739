/*
 * Binds the item_search_text layout, a LinearLayout root containing one TextView with ID
 * info_text. inflate inflates the layout unattached, adds it to the parent when asked, and calls
 * bind. bind finds the TextView and wraps it with the root in a holder.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannorel.pdf.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemSearchTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  private ItemSearchTextBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the labelled block has only one exit: a null lookup breaks to the code
    // below, which names R.id.info_text in the exception.
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewFinder.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new ItemSearchTextBinding((LinearLayout) rootView, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
