/*
 * Binds the dialog_common_permission layout, a ConstraintLayout root with one ImageView and two
 * TextViews, through plain view lookups. The inflate overloads build the tree and pass it to bind.
 * bind resolves the children in a fixed order, and it either returns the holder or throws for the
 * first child it could not find.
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

public final class DialogCommonPermissionBinding implements ViewBinding {
  /**
   * Served by getRoot. The other fields are descendants found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPermissionLogo;

  @NonNull
  public final TextView tvPermissionContent;

  @NonNull
  public final TextView tvPermissionTitle;

  private DialogCommonPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPermissionLogo, @NonNull TextView tvPermissionContent,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.ivPermissionLogo = ivPermissionLogo;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters.
    // Attachment, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_common_permission, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block leaves id set to the view that was not found. For example,
    // if tv_permission_content is missing, the title lookup is skipped and the message names
    // tv_permission_content.
    missingId: {
      id = R.id.iv_permission_logo;
      ImageView ivPermissionLogo = ViewFinder.findChildView(rootView, R.id.iv_permission_logo);
      if (ivPermissionLogo == null) {
        break missingId;
      }

      id = R.id.tv_permission_content;
      TextView tvPermissionContent = ViewFinder.findChildView(rootView, R.id.tv_permission_content);
      if (tvPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewFinder.findChildView(rootView, R.id.tv_permission_title);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new DialogCommonPermissionBinding((ConstraintLayout) rootView, ivPermissionLogo,
          tvPermissionContent, tvPermissionTitle);
    }
    // Resolves the id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
