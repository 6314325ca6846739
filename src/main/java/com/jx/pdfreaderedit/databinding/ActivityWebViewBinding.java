/*
 * Gives typed access to the activity_web_view layout: a root ConstraintLayout, a LinearLayout, and
 * nested bindings for the loading, no-network, and title layouts. inflate inflates without
 * attaching, optionally adds the root to a parent, and delegates to bind. bind checks four ids in
 * order, wraps each included view in its binding class as it goes, and throws naming the first
 * missing id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only direct child view; the other three fields are binding objects.
   */
  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LoadingViewBinding wbLoading;

  @NonNull
  public final CommonNoNetworkBinding wbNoNet;

  @NonNull
  public final ActivityCommonTitleBinding webviewTitle;

  /**
   * Private; only bind constructs instances.
   */
  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPolicy, @NonNull LoadingViewBinding wbLoading,
      @NonNull CommonNoNetworkBinding wbNoNet, @NonNull ActivityCommonTitleBinding webviewTitle) {
    this.rootView = rootView;
    this.llPolicy = llPolicy;
    this.wbLoading = wbLoading;
    this.wbNoNet = wbNoNet;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.wb_loading;
      View wbLoading = ViewBindings.findChildViewById(rootView, id);
      if (wbLoading == null) {
        break missingId;
      }
      // Bound right after its lookup; an exception here propagates before wb_no_net is checked.
      LoadingViewBinding binding_wbLoading = LoadingViewBinding.bind(wbLoading);

      id = R.id.wb_no_net;
      View wbNoNet = ViewBindings.findChildViewById(rootView, id);
      if (wbNoNet == null) {
        break missingId;
      }
      CommonNoNetworkBinding binding_wbNoNet = CommonNoNetworkBinding.bind(wbNoNet);

      id = R.id.webview_title;
      View webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }
      // The title binding is built last, so a failure inside the title layout is reported only
      // when everything before it is present.
      ActivityCommonTitleBinding binding_webviewTitle = ActivityCommonTitleBinding.bind(webviewTitle);

      // Reached when all four lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, llPolicy, binding_wbLoading,
          binding_wbNoNet, binding_webviewTitle);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
