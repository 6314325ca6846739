/*
 * Binds the dialog_edit_style layout, a ConstraintLayout root with an EditText, an ImageView and
 * four TextViews, through direct child lookups. The inflate overloads build the tree and then call
 * bind. bind resolves six children in a fixed order and either returns the holder or throws for
 * the first child it could not find. Because four fields are TextViews, the constructor's argument
 * order must match the field order to keep each view in its own field.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class DialogEditStyleBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other fields are descendants found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogEditTitle;

  /**
   * Declared as EditText, so the view found under ed_file_rename is used as an EditText.
   */
  @NonNull
  public final EditText edFileRename;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView renameCancel;

  @NonNull
  public final TextView renameVerify;

  @NonNull
  public final TextView tvErrorHint;

  private DialogEditStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogEditTitle, @NonNull EditText edFileRename,
      @NonNull ImageView ivClearText, @NonNull TextView renameCancel,
      @NonNull TextView renameVerify, @NonNull TextView tvErrorHint) {
    this.rootView = rootView;
    this.dialogEditTitle = dialogEditTitle;
    this.edFileRename = edFileRename;
    this.ivClearText = ivClearText;
    this.renameCancel = renameCancel;
    this.renameVerify = renameVerify;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters.
    // Attachment is a separate step.
    View root = inflater.inflate(R.layout.dialog_edit_style, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run title, rename field, clear icon, cancel, verify, then the error hint, and a
    // break stops at the first miss with id naming it. For example, if rename_cancel is missing,
    // the verify and hint lookups never run and the message names rename_cancel.
    missingId: {
      id = R.id.dialog_edit_title;
      TextView dialogEditTitle = ViewFinder.findChildView(rootView, R.id.dialog_edit_title);
      if (dialogEditTitle == null) {
        break missingId;
      }

      id = R.id.ed_file_rename;
      EditText edFileRename = ViewFinder.findChildView(rootView, R.id.ed_file_rename);
      if (edFileRename == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewFinder.findChildView(rootView, R.id.iv_clear_text);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.rename_cancel;
      TextView renameCancel = ViewFinder.findChildView(rootView, R.id.rename_cancel);
      if (renameCancel == null) {
        break missingId;
      }

      id = R.id.rename_verify;
      TextView renameVerify = ViewFinder.findChildView(rootView, R.id.rename_verify);
      if (renameVerify == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = ViewFinder.findChildView(rootView, R.id.tvErrorHint);
      if (tvErrorHint == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a ConstraintLayout.
      return new DialogEditStyleBinding((ConstraintLayout) rootView, dialogEditTitle, edFileRename,
          ivClearText, renameCancel, renameVerify, tvErrorHint);
    }
    // Resolves the numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
