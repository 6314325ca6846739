/*
 * Binds the item_more_dialog layout: a ConstraintLayout root with three ShadowLayout action views
 * for delete, rename and share, plus an ImageView and three TextViews. Both inflate overloads
 * inflate the layout unattached, add it to the parent only when asked, and pass the root to bind.
 * bind resolves the seven children in a fixed order. It either returns a holder exposing them as
 * final public fields or throws, naming the first ID it could not find.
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

import com.lannorel.pdf.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout actionDelete;

  @NonNull
  public final ShadowLayout actionRename;

  @NonNull
  public final ShadowLayout actionShare;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvInputDialogTitle;

  private ItemMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout actionDelete, @NonNull ShadowLayout actionRename,
      @NonNull ShadowLayout actionShare, @NonNull ImageView ivFile, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFileSize, @NonNull TextView tvInputDialogTitle) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionRename = actionRename;
    this.actionShare = actionShare;
    this.ivFile = ivFile;
    this.tvCreateTime = tvCreateTime;
    this.tvFileSize = tvFileSize;
    this.tvInputDialogTitle = tvInputDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView instead, so
    // attachToParent true is only allowed with a non-null parent.
    View root = inflater.inflate(R.layout.item_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, then breaks out of the labelled block on a null
    // result, so the code after the block sees the ID that failed. Example: if action_delete and
    // action_rename are found but action_share is not, id holds R.id.action_share when the block
    // exits.
    missingId: {
      id = R.id.action_delete;
      ShadowLayout actionDelete = ViewFinder.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_rename;
      ShadowLayout actionRename = ViewFinder.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      id = R.id.action_share;
      ShadowLayout actionShare = ViewFinder.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewFinder.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewFinder.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewFinder.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_input_dialog_title;
      TextView tvInputDialogTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvInputDialogTitle == null) {
        break missingId;
      }

      return new ItemMoreDialogBinding((ConstraintLayout) rootView, actionDelete, actionRename,
          actionShare, ivFile, tvCreateTime, tvFileSize, tvInputDialogTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
