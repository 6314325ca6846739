/*
 * Binds the dialog_one_line layout: a LinearLayout root holding one content TextView and two
 * TextViews named as left and right buttons. bind resolves the three children in a fixed order,
 * then builds the holder. inflate only creates the tree and delegates to bind.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class DialogOneLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView rather than Button. Any click listener is set on it as on a plain View.
   */
  @NonNull
  public final TextView dialogLeftBtnOneLine;

  @NonNull
  public final TextView dialogRightBtnOneLine;

  @NonNull
  public final TextView tvOneLineContent;

  private DialogOneLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLeftBtnOneLine, @NonNull TextView dialogRightBtnOneLine,
      @NonNull TextView tvOneLineContent) {
    this.rootView = rootView;
    this.dialogLeftBtnOneLine = dialogLeftBtnOneLine;
    this.dialogRightBtnOneLine = dialogRightBtnOneLine;
    this.tvOneLineContent = tvOneLineContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView gives the same tree as attaching during inflation. It
    // also means bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneLineBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_left_btn_one_line;
      TextView dialogLeftBtnOneLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtnOneLine == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn_one_line;
      TextView dialogRightBtnOneLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtnOneLine == null) {
        break missingId;
      }

      id = R.id.tv_one_line_content;
      TextView tvOneLineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLineContent == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a LinearLayout. If tv_one_line_content is missing,
      // the block is left before this line and the error names that id instead.
      return new DialogOneLineBinding((LinearLayout) rootView, dialogLeftBtnOneLine,
          dialogRightBtnOneLine, tvOneLineContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
