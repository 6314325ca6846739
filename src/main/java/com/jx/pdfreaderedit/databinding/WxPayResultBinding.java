/*
 * Binds the wx_pay_result layout, a RelativeLayout root holding one ProgressBar, without data
 * binding. inflate creates the view and delegates to bind, which looks the progress bar up by id
 * and throws a NullPointerException naming the id when it is absent.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class WxPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbWxPay;

  private WxPayResultBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbWxPay) {
    this.rootView = rootView;
    this.pbWxPay = pbWxPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // view when attachToParent is true.
    View root = inflater.inflate(R.layout.wx_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPayResultBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the required view was not found.
    int id;
    missingId: {
      id = R.id.pb_wx_pay;
      // A null result means the progress bar is absent, which leaves the block so the code below
      // can report it.
      ProgressBar pbWxPay = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbWxPay == null) {
        break missingId;
      }

      return new WxPayResultBinding((RelativeLayout) rootView, pbWxPay);
    }
    // Converts the numeric id into its resource name, so the message names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
