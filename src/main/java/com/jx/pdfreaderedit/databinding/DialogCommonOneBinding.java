/*
 * Binds the dialog_common_one layout, a LinearLayout root with three TextViews, without data
 * binding. inflate creates the view tree and then always hands it to bind. bind looks up each
 * required child by id and either builds the immutable holder or throws an exception that names
 * the first child it could not find.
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

public final class DialogCommonOneBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other fields are children found under this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBtnOneStyle;

  @NonNull
  public final TextView dialogContentOneStyle;

  @NonNull
  public final TextView dialogTitleOneStyle;

  private DialogCommonOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBtnOneStyle, @NonNull TextView dialogContentOneStyle,
      @NonNull TextView dialogTitleOneStyle) {
    this.rootView = rootView;
    this.dialogBtnOneStyle = dialogBtnOneStyle;
    this.dialogContentOneStyle = dialogContentOneStyle;
    this.dialogTitleOneStyle = dialogTitleOneStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters. The view is then added by hand
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_common_one, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonOneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips every later lookup. For example, if
    // dialog_content_one_style is missing, id still holds that id, the title lookup never runs,
    // and the message names the content view.
    missingId: {
      id = R.id.dialog_btn_one_style;
      TextView dialogBtnOneStyle = ViewFinder.findChildView(rootView, R.id.dialog_btn_one_style);
      if (dialogBtnOneStyle == null) {
        break missingId;
      }

      id = R.id.dialog_content_one_style;
      TextView dialogContentOneStyle = ViewFinder.findChildView(rootView, R.id.dialog_content_one_style);
      if (dialogContentOneStyle == null) {
        break missingId;
      }

      id = R.id.dialog_title_one_style;
      TextView dialogTitleOneStyle = ViewFinder.findChildView(rootView, R.id.dialog_title_one_style);
      if (dialogTitleOneStyle == null) {
        break missingId;
      }

      // rootView must actually be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCommonOneBinding((LinearLayout) rootView, dialogBtnOneStyle,
          dialogContentOneStyle, dialogTitleOneStyle);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
