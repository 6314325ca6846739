/*
 * Binds the dialog_common_two layout, a LinearLayout root with three TextViews, through direct
 * child lookups. Both inflate overloads create the tree and then call bind. bind checks the
 * content, left and right views in that order, and it either builds the holder or throws for the
 * first one it could not find.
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
import unnamed.ViewFinder;

public final class DialogCommonTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot. The three TextViews are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContentTwoStyle;

  @NonNull
  public final TextView dialogLeftBtnTwoStyle;

  @NonNull
  public final TextView dialogRightBtnTwoStyle;

  private DialogCommonTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContentTwoStyle, @NonNull TextView dialogLeftBtnTwoStyle,
      @NonNull TextView dialogRightBtnTwoStyle) {
    this.rootView = rootView;
    this.dialogContentTwoStyle = dialogContentTwoStyle;
    this.dialogLeftBtnTwoStyle = dialogLeftBtnTwoStyle;
    this.dialogRightBtnTwoStyle = dialogRightBtnTwoStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here without adopting the view. Adding it is a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_common_two, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break ends the block at the first missing view, with id still naming it. For example, if
    // dialog_left_btn_two_style is absent, the right-button lookup is skipped and the message
    // names the left button.
    missingId: {
      id = R.id.dialog_content_two_style;
      TextView dialogContentTwoStyle = ViewFinder.findChildView(rootView, R.id.dialog_content_two_style);
      if (dialogContentTwoStyle == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn_two_style;
      TextView dialogLeftBtnTwoStyle = ViewFinder.findChildView(rootView, R.id.dialog_left_btn_two_style);
      if (dialogLeftBtnTwoStyle == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn_two_style;
      TextView dialogRightBtnTwoStyle = ViewFinder.findChildView(rootView, R.id.dialog_right_btn_two_style);
      if (dialogRightBtnTwoStyle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogCommonTwoBinding((LinearLayout) rootView, dialogContentTwoStyle,
          dialogLeftBtnTwoStyle, dialogRightBtnTwoStyle);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
