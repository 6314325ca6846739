/*
 * Holds typed references to the four views of the good_dialog_view layout: two buttons, a text and
 * an image. inflate builds the layout and passes its root to bind, which looks up each id in order
 * and constructs the object only if all four are found. A missing id makes bind throw a
 * NullPointerException naming the first one absent.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.LayoutBinding;
import unnamed.ViewFinder;

public final class GoodDialogViewBinding implements LayoutBinding {
  /**
   * Same object bind received, returned typed as ConstraintLayout by getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView btnPleaseCancel;

  public final TextView btnPleaseOk;

  public final TextView goodDialogText;

  public final ImageView goodIv;

  private GoodDialogViewBinding(ConstraintLayout rootView,
      TextView btnPleaseCancel, TextView btnPleaseOk,
      TextView goodDialogText, ImageView goodIv) {
    this.rootView = rootView;
    this.btnPleaseCancel = btnPleaseCancel;
    this.btnPleaseOk = btnPleaseOk;
    this.goodDialogText = goodDialogText;
    this.goodIv = goodIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GoodDialogViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoodDialogViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies LayoutParams; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.good_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and each view must match its cast, or a ClassCastException
   * is thrown instead.
   */
  public static GoodDialogViewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the failure; if only goodIv is
    // absent, three lookups pass and the message names goodIv.
    missingId: {
      id = R.id.btnPleaseCancel;
      TextView btnPleaseCancel = (TextView) ViewFinder.findChildById(rootView, id);
      if (btnPleaseCancel == null) {
        break missingId;
      }

      id = R.id.btnPleaseOk;
      TextView btnPleaseOk = (TextView) ViewFinder.findChildById(rootView, id);
      if (btnPleaseOk == null) {
        break missingId;
      }

      id = R.id.goodDialogText;
      TextView goodDialogText = (TextView) ViewFinder.findChildById(rootView, id);
      if (goodDialogText == null) {
        break missingId;
      }

      id = R.id.goodIv;
      ImageView goodIv = (ImageView) ViewFinder.findChildById(rootView, id);
      if (goodIv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new GoodDialogViewBinding((ConstraintLayout) rootView, btnPleaseCancel, btnPleaseOk,
          goodDialogText, goodIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
