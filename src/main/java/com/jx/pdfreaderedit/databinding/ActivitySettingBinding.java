/*
 * Gives typed access to the activity_setting layout: a root ConstraintLayout, three TextViews, and
 * a nested binding for the included title layout. inflate inflates without attaching, optionally
 * adds the root to a parent, and delegates to bind. bind looks up the children in a fixed order
 * and wraps the title view in ActivityCommonTitleBinding as soon as it is found. It throws on the
 * first missing id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExitLogin;

  /**
   * Holds a binding object rather than a view; the title's own children are reached through it.
   */
  @NonNull
  public final ActivityCommonTitleBinding settingTitle;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvClear;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExitLogin, @NonNull ActivityCommonTitleBinding settingTitle,
      @NonNull TextView tvClean, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.btnExitLogin = btnExitLogin;
    this.settingTitle = settingTitle;
    this.tvClean = tvClean;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btn_exit_login;
      TextView btnExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLogin == null) {
        break missingId;
      }

      id = R.id.setting_title;
      View settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }
      // The nested bind runs before tv_clean is checked, so any exception it throws propagates
      // first and this method's missing-id message is never built.
      ActivityCommonTitleBinding binding_settingTitle = ActivityCommonTitleBinding.bind(settingTitle);

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs a ConstraintLayout root.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnExitLogin,
          binding_settingTitle, tvClean, tvClear);
    }
    // Names the first id that failed, since id is reassigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
