/*
 * Keeps typed references to four required views of one inflated layout, three of them wrapped in
 * nested binding objects. inflate builds the tree and passes it to bind. bind resolves each child
 * by id, throws naming the first one absent, and only then constructs the instance, whose fields
 * are final.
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
import unnamed.ViewFinder;

public final class ActivityExchangeVipactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LoadingViewBinding.bind on the child found under exchange_loading, right after that
   * lookup succeeds and before the next id is tried.
   */
  @NonNull
  public final LoadingViewBinding exchangeLoading;

  @NonNull
  public final CommonNoNetworkBinding exchangeNoNet;

  @NonNull
  public final ActivityCommonTitleBinding exchangeTitle;

  @NonNull
  public final LinearLayout exchangeWebLl;

  private ActivityExchangeVipactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding exchangeLoading, @NonNull CommonNoNetworkBinding exchangeNoNet,
      @NonNull ActivityCommonTitleBinding exchangeTitle, @NonNull LinearLayout exchangeWebLl) {
    this.rootView = rootView;
    this.exchangeLoading = exchangeLoading;
    this.exchangeNoNet = exchangeNoNet;
    this.exchangeTitle = exchangeTitle;
    this.exchangeWebLl = exchangeWebLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeVipactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call itself never attaches, so it returns the root rather than the parent, and
   * the root is added only once, here. When attachToParent is true, parent must be non-null for
   * addView.
   */
  @NonNull
  public static ActivityExchangeVipactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_vipactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeVipactivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in declaration order, with id reassigned first. If exchange_loading and
    // exchange_no_net resolve but exchange_title does not, the message names exchange_title and
    // exchange_web_ll is never looked up.
    missingId: {
      id = R.id.exchange_loading;
      View exchangeLoading = ViewFinder.findChildViewById(rootView, id);
      if (exchangeLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_exchangeLoading = LoadingViewBinding.bind(exchangeLoading);

      id = R.id.exchange_no_net;
      View exchangeNoNet = ViewFinder.findChildViewById(rootView, id);
      if (exchangeNoNet == null) {
        break missingId;
      }
      CommonNoNetworkBinding binding_exchangeNoNet = CommonNoNetworkBinding.bind(exchangeNoNet);

      id = R.id.exchange_title;
      View exchangeTitle = ViewFinder.findChildViewById(rootView, id);
      if (exchangeTitle == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_exchangeTitle = ActivityCommonTitleBinding.bind(exchangeTitle);

      id = R.id.exchange_web_ll;
      LinearLayout exchangeWebLl = ViewFinder.findChildViewById(rootView, id);
      if (exchangeWebLl == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityExchangeVipactivityBinding((ConstraintLayout) rootView,
          binding_exchangeLoading, binding_exchangeNoNet, binding_exchangeTitle, exchangeWebLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
