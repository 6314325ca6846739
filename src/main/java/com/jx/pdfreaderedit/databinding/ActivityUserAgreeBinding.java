/*
 * Gives typed access to the activity_user_agree layout: a root ConstraintLayout, a LinearLayout,
 * and three nested bindings for the loading, no-network, and title layouts. inflate inflates
 * without attaching, optionally adds the root to a parent, and calls bind. bind looks up each id
 * in order and wraps each included view in its binding class right after finding it. It throws on
 * the first id that is absent.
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

public final class ActivityUserAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three of the four public fields are binding objects; only llAgree is a direct view.
   */
  @NonNull
  public final LoadingViewBinding agreeLoading;

  @NonNull
  public final CommonNoNetworkBinding agreeNoNet;

  @NonNull
  public final ActivityCommonTitleBinding agreeTitle;

  @NonNull
  public final LinearLayout llAgree;

  /**
   * Private, so the nested bindings passed in always come from bind's own lookups.
   */
  private ActivityUserAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding agreeLoading, @NonNull CommonNoNetworkBinding agreeNoNet,
      @NonNull ActivityCommonTitleBinding agreeTitle, @NonNull LinearLayout llAgree) {
    this.rootView = rootView;
    this.agreeLoading = agreeLoading;
    this.agreeNoNet = agreeNoNet;
    this.agreeTitle = agreeTitle;
    this.llAgree = llAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the later addView.
    View root = inflater.inflate(R.layout.activity_user_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.agree_loading;
      View agreeLoading = ViewBindings.findChildViewById(rootView, id);
      if (agreeLoading == null) {
        break missingId;
      }
      // Runs before agree_no_net is checked, so an exception from the nested bind propagates ahead
      // of any later missing-id message.
      LoadingViewBinding binding_agreeLoading = LoadingViewBinding.bind(agreeLoading);

      id = R.id.agree_no_net;
      View agreeNoNet = ViewBindings.findChildViewById(rootView, id);
      if (agreeNoNet == null) {
        break missingId;
      }
      CommonNoNetworkBinding binding_agreeNoNet = CommonNoNetworkBinding.bind(agreeNoNet);

      id = R.id.agree_title;
      View agreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreeTitle == null) {
        break missingId;
      }
      // The title binding is built last among the nested ones; ll_agree is checked only after it
      // succeeds.
      ActivityCommonTitleBinding binding_agreeTitle = ActivityCommonTitleBinding.bind(agreeTitle);

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityUserAgreeBinding((ConstraintLayout) rootView, binding_agreeLoading,
          binding_agreeNoNet, binding_agreeTitle, llAgree);
    }
    // Reports the first failed id, since id is reassigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
