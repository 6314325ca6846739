/*
 * Binds the dialog_share_app layout: a ConstraintLayout root with a cancel TextView and four
 * RelativeLayout rows. inflate produces the tree and delegates to bind, which fetches the five
 * children by id and builds the holder only if all are present. The rows are plain RelativeLayout
 * references, so any click handling is attached by the caller to each row as a whole.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareCancel;

  /**
   * shareLink, shareQq, shareWc and shareWcGroup are all RelativeLayout. Any views inside them are
   * not exposed as fields and must be reached through the row itself.
   */
  @NonNull
  public final RelativeLayout shareLink;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareWc;

  @NonNull
  public final RelativeLayout shareWcGroup;

  private DialogShareAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shareCancel, @NonNull RelativeLayout shareLink,
      @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareWc,
      @NonNull RelativeLayout shareWcGroup) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareLink = shareLink;
    this.shareQq = shareQq;
    this.shareWc = shareWc;
    this.shareWcGroup = shareWcGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_link;
      RelativeLayout shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wc;
      RelativeLayout shareWc = ViewBindings.findChildViewById(rootView, id);
      if (shareWc == null) {
        break missingId;
      }

      id = R.id.share_wc_group;
      // share_wc_group is looked up last. If only it is missing, the four earlier views are found
      // and then discarded when the exception is thrown.
      RelativeLayout shareWcGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareWcGroup == null) {
        break missingId;
      }

      return new DialogShareAppBinding((ConstraintLayout) rootView, shareCancel, shareLink, shareQq,
          shareWc, shareWcGroup);
    }
    // id is the last value assigned before the break, so the message names exactly one view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
