/*
 * Binds the pay screen layout. Three included layouts (a loading view, a no-network notice and a
 * title bar) are each wrapped in their own binding, and a LinearLayout is exposed directly.
 * inflate creates the tree unattached, adds it to the parent only on request, and then calls bind.
 * bind resolves the four ids in order and either returns a full binding or throws, naming the
 * first one it could not find.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindingHelper;

public final class ActivityPayVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingViewBinding payLoading;

  @NonNull
  public final CommonNoNetworkBinding payNoNet;

  @NonNull
  public final ActivityCommonTitleBinding payTitle;

  @NonNull
  public final LinearLayout payWebLl;

  private ActivityPayVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding payLoading, @NonNull CommonNoNetworkBinding payNoNet,
      @NonNull ActivityCommonTitleBinding payTitle, @NonNull LinearLayout payWebLl) {
    this.rootView = rootView;
    this.payLoading = payLoading;
    this.payNoNet = payNoNet;
    this.payTitle = payTitle;
    this.payWebLl = payWebLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the inflated root is added to it
   * by hand after inflation.
   */
  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // Included layouts are bound as soon as they are found. If pay_title is absent, the loading
    // and no-network bindings have already been built, but bind still throws and no binding is
    // returned.
    missingId: {
      id = R.id.pay_loading;
      View payLoading = ViewBindingHelper.findChildViewById(rootView, id);
      if (payLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_payLoading = LoadingViewBinding.bind(payLoading);

      id = R.id.pay_no_net;
      View payNoNet = ViewBindingHelper.findChildViewById(rootView, id);
      if (payNoNet == null) {
        break missingId;
      }
      CommonNoNetworkBinding binding_payNoNet = CommonNoNetworkBinding.bind(payNoNet);

      id = R.id.pay_title;
      View payTitle = ViewBindingHelper.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_payTitle = ActivityCommonTitleBinding.bind(payTitle);

      id = R.id.pay_web_ll;
      // A view at this id that is not a LinearLayout makes this cast throw ClassCastException
      // instead of reaching the missing-view path.
      LinearLayout payWebLl = (LinearLayout) ViewBindingHelper.findChildViewById(rootView, id);
      if (payWebLl == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new ActivityPayVipBinding((ConstraintLayout) rootView, binding_payLoading,
          binding_payNoNet, binding_payTitle, payWebLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
