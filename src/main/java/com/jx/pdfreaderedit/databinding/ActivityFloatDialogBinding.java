/*
 * Keeps typed references to the three required TextViews of one inflated layout. inflate builds
 * the tree and passes it to bind. bind looks each TextView up by id, throws naming the first one
 * missing, and otherwise returns an instance whose fields do not change.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityFloatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fdlgText1;

  @NonNull
  public final TextView tvBtnDismiss;

  @NonNull
  public final TextView tvFdlgTittle;

  /**
   * Private; bind calls it only after all three TextViews were found, so none of the fields is
   * null.
   */
  private ActivityFloatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fdlgText1, @NonNull TextView tvBtnDismiss, @NonNull TextView tvFdlgTittle) {
    this.rootView = rootView;
    this.fdlgText1 = fdlgText1;
    this.tvBtnDismiss = tvBtnDismiss;
    this.tvFdlgTittle = tvFdlgTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call does not attach, so the root is added here only when attachToParent is true,
   * and in that case parent must be non-null.
   */
  @NonNull
  public static ActivityFloatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_float_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Checked in the order fdlg_text1, tv_btn_dismiss, tv_fdlg_tittle. When several are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.fdlg_text1;
      TextView fdlgText1 = ViewFinder.findChildViewById(rootView, id);
      if (fdlgText1 == null) {
        break missingId;
      }

      id = R.id.tv_btn_dismiss;
      TextView tvBtnDismiss = ViewFinder.findChildViewById(rootView, id);
      if (tvBtnDismiss == null) {
        break missingId;
      }

      id = R.id.tv_fdlg_tittle;
      TextView tvFdlgTittle = ViewFinder.findChildViewById(rootView, id);
      if (tvFdlgTittle == null) {
        break missingId;
      }

      return new ActivityFloatDialogBinding((ConstraintLayout) rootView, fdlgText1, tvBtnDismiss,
          tvFdlgTittle);
    }
    // Turns the numeric id into its resource name for the message; an id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
