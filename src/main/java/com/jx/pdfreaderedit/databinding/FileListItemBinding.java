/*
 * Wraps one inflated file-list item layout and exposes an image view and four text views as final
 * fields. inflate creates the tree without attaching it, attaches it by hand when asked, and hands
 * the root to bind. bind looks up each child by id in a fixed order, then either builds the
 * binding or throws with the name of the first absent id. The root is cast to ConstraintLayout, so
 * the layout's top element must be one.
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

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private FileListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFile,
      @NonNull TextView ivMore, @NonNull TextView tvCreateTime, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.ivMore = ivMore;
    this.tvCreateTime = tvCreateTime;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, makes the inflater return the item
    // root rather than the parent, so bind receives the layout's own root. A true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if iv_file is found but iv_more is not, id holds iv_more's id when the
    // block exits.
    missingId: {
      id = R.id.iv_file;
      ImageView ivFile = ViewFinder.findChildViewById(rootView, R.id.iv_file);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewFinder.findChildViewById(rootView, R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewFinder.findChildViewById(rootView, R.id.tv_create_time);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewFinder.findChildViewById(rootView, R.id.tv_file_name);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewFinder.findChildViewById(rootView, R.id.tv_file_size);
      if (tvFileSize == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new FileListItemBinding((ConstraintLayout) rootView, ivFile, ivMore, tvCreateTime,
          tvFileName, tvFileSize);
    }
    // Reached only by a break. getResourceName turns the recorded id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
