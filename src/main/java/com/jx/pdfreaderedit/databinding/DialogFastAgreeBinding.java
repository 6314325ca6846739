/*
 * Wraps the inflated dialog_fast_agree layout, keeping its LinearLayout root plus a content text,
 * a title text and two buttons as final references. inflate builds the view tree and hands it to
 * bind. bind resolves every child by id before the private constructor runs, so a returned
 * instance never holds a null view.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class DialogFastAgreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogFastContent;

  @NonNull
  public final Button dialogFastLeftBtn;

  @NonNull
  public final Button dialogFastRightBtn;

  @NonNull
  public final TextView dialogFastTitle;

  private DialogFastAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogFastContent, @NonNull Button dialogFastLeftBtn,
      @NonNull Button dialogFastRightBtn, @NonNull TextView dialogFastTitle) {
    this.rootView = rootView;
    this.dialogFastContent = dialogFastContent;
    this.dialogFastLeftBtn = dialogFastLeftBtn;
    this.dialogFastRightBtn = dialogFastRightBtn;
    this.dialogFastTitle = dialogFastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params.
    // Attaching is done by hand below, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_fast_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastAgreeBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_fast_content;
      TextView dialogFastContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastContent == null) {
        break missingId;
      }

      id = R.id.dialog_fast_left_btn;
      Button dialogFastLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fast_right_btn;
      Button dialogFastRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fast_title;
      TextView dialogFastTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFastTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new DialogFastAgreeBinding((LinearLayout) rootView, dialogFastContent,
          dialogFastLeftBtn, dialogFastRightBtn, dialogFastTitle);
    }
    // Reached only through a break, so id still holds the id that failed. For example, a missing
    // left button leaves R.id.dialog_fast_left_btn here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
