/*
 * Binds the dialog_common_two_new layout, a ConstraintLayout root holding an ImageView, five
 * TextViews and a Guideline, through direct child lookups. The inflate overloads create the tree
 * and always finish in bind. bind looks up seven views in fixed order and either builds the
 * immutable holder or throws for the first view that could not be found. A Guideline is a
 * ConstraintLayout helper view used for positioning, so it must exist in the tree even though it
 * draws nothing. Because five fields share the TextView type, the constructor's argument order
 * must match the field order exactly, or fields would hold the wrong views without any compile
 * error.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class DialogCommonTwoNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every other field is a descendant found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogTwoNewBottom;

  @NonNull
  public final TextView dialogTwoNewContent;

  @NonNull
  public final TextView dialogTwoNewLeft;

  @NonNull
  public final TextView dialogTwoNewRight;

  @NonNull
  public final TextView dialogTwoNewTitle;

  @NonNull
  public final TextView dialogTwoNewTop;

  /**
   * Required like the others. If the layout drops it, bind throws even though no text or image
   * depends on it here.
   */
  @NonNull
  public final Guideline guideline3;

  private DialogCommonTwoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogTwoNewBottom, @NonNull TextView dialogTwoNewContent,
      @NonNull TextView dialogTwoNewLeft, @NonNull TextView dialogTwoNewRight,
      @NonNull TextView dialogTwoNewTitle, @NonNull TextView dialogTwoNewTop,
      @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.dialogTwoNewBottom = dialogTwoNewBottom;
    this.dialogTwoNewContent = dialogTwoNewContent;
    this.dialogTwoNewLeft = dialogTwoNewLeft;
    this.dialogTwoNewRight = dialogTwoNewRight;
    this.dialogTwoNewTitle = dialogTwoNewTitle;
    this.dialogTwoNewTop = dialogTwoNewTop;
    this.guideline3 = guideline3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTwoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTwoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. It adopts the view on the next lines
    // when asked.
    View root = inflater.inflate(R.layout.dialog_common_two_new, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTwoNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Views are looked up in name order: bottom, content, left, right, title, top, then
    // guideline3. A break stops at the first missing one with id still set to it. For example, if
    // dialog_two_new_title is absent, the top and guideline lookups are skipped and the message
    // names the title view.
    missingId: {
      id = R.id.dialog_two_new_bottom;
      ImageView dialogTwoNewBottom = ViewFinder.findChildView(rootView, R.id.dialog_two_new_bottom);
      if (dialogTwoNewBottom == null) {
        break missingId;
      }

      id = R.id.dialog_two_new_content;
      TextView dialogTwoNewContent = ViewFinder.findChildView(rootView, R.id.dialog_two_new_content);
      if (dialogTwoNewContent == null) {
        break missingId;
      }

      id = R.id.dialog_two_new_left;
      TextView dialogTwoNewLeft = ViewFinder.findChildView(rootView, R.id.dialog_two_new_left);
      if (dialogTwoNewLeft == null) {
        break missingId;
      }

      id = R.id.dialog_two_new_right;
      TextView dialogTwoNewRight = ViewFinder.findChildView(rootView, R.id.dialog_two_new_right);
      if (dialogTwoNewRight == null) {
        break missingId;
      }

      id = R.id.dialog_two_new_title;
      TextView dialogTwoNewTitle = ViewFinder.findChildView(rootView, R.id.dialog_two_new_title);
      if (dialogTwoNewTitle == null) {
        break missingId;
      }

      id = R.id.dialog_two_new_top;
      TextView dialogTwoNewTop = ViewFinder.findChildView(rootView, R.id.dialog_two_new_top);
      if (dialogTwoNewTop == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // The lookup result is typed by the declared Guideline variable.
      Guideline guideline3 = ViewFinder.findChildView(rootView, R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCommonTwoNewBinding((ConstraintLayout) rootView, dialogTwoNewBottom,
          dialogTwoNewContent, dialogTwoNewLeft, dialogTwoNewRight, dialogTwoNewTitle,
          dialogTwoNewTop, guideline3);
    }
    // Turns the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
