/*
 * Gives typed access to the activity_sale_pay layout: a WebView, a RelativeLayout, a plain header
 * view and two included layouts. inflate creates the tree and calls bind, which looks up each
 * child by id, wraps the loading and title includes in their own binding classes, and passes
 * everything to the private constructor.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

/**
 * bind is the only path to construction and throws on the first missing view, so no field here is
 * ever null.
 */
public final class ActivitySalePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingViewBinding rlSalePayLoading;

  @NonNull
  public final RelativeLayout rlSalePayNoInternet;

  /**
   * A nested title binding built from the view with id sale_pay_title, not the view itself.
   */
  @NonNull
  public final ActivityCommonTitleBinding salePayTitle;

  @NonNull
  public final View spFullHeadView;

  @NonNull
  public final WebView webSalePay;

  private ActivitySalePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding rlSalePayLoading,
      @NonNull RelativeLayout rlSalePayNoInternet,
      @NonNull ActivityCommonTitleBinding salePayTitle, @NonNull View spFullHeadView,
      @NonNull WebView webSalePay) {
    this.rootView = rootView;
    this.rlSalePayLoading = rlSalePayLoading;
    this.rlSalePayNoInternet = rlSalePayNoInternet;
    this.salePayTitle = salePayTitle;
    this.spFullHeadView = spFullHeadView;
    this.webSalePay = webSalePay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root comes back for bind; addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sale_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalePayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id on the lookup that failed and skips the return.
    missingId: {
      id = R.id.rl_sale_pay_loading;
      View rlSalePayLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlSalePayLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_rlSalePayLoading = LoadingViewBinding.bind(rlSalePayLoading);

      id = R.id.rl_sale_pay_no_internet;
      RelativeLayout rlSalePayNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (rlSalePayNoInternet == null) {
        break missingId;
      }

      id = R.id.sale_pay_title;
      View salePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (salePayTitle == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_salePayTitle = ActivityCommonTitleBinding.bind(salePayTitle);

      id = R.id.sp_full_head_view;
      View spFullHeadView = ViewBindings.findChildViewById(rootView, id);
      if (spFullHeadView == null) {
        break missingId;
      }

      id = R.id.web_sale_pay;
      WebView webSalePay = ViewBindings.findChildViewById(rootView, id);
      if (webSalePay == null) {
        break missingId;
      }

      return new ActivitySalePayBinding((ConstraintLayout) rootView, binding_rlSalePayLoading,
          rlSalePayNoInternet, binding_salePayTitle, spFullHeadView, webSalePay);
    }
    // Example: if web_sale_pay is the only absent view, the four earlier lookups and both nested
    // binds finish, then id stays R.id.web_sale_pay for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
