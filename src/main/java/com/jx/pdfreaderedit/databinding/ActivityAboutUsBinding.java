/*
 * Wraps the views of the activity_about_us layout so callers reach them through final fields
 * instead of repeated id lookups. Both inflate overloads build the tree from that layout and pass
 * its root to bind. bind looks up each required child by id, casts it and hands all of them to the
 * private constructor. The title area is bound in turn by ActivityCommonTitleBinding.bind, so that
 * subtree must hold the views that binding requires.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the title subtree; its fields give the title's own child views.
   */
  @NonNull
  public final ActivityCommonTitleBinding aboutTitle;

  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCompanyText;

  @NonNull
  public final TextView tvDeleteId;

  @NonNull
  public final TextView tvIcpBa;

  @NonNull
  public final TextView tvMineAgreement;

  @NonNull
  public final TextView tvMineAppName;

  @NonNull
  public final TextView tvMineAppVersion;

  @NonNull
  public final TextView tvOfficialWeb;

  @NonNull
  public final View viewDeleteLine;

  /**
   * Private, so instances come only from bind after every required view was found.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityCommonTitleBinding aboutTitle, @NonNull ImageView ivAboutLogo,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvCompanyText,
      @NonNull TextView tvDeleteId, @NonNull TextView tvIcpBa, @NonNull TextView tvMineAgreement,
      @NonNull TextView tvMineAppName, @NonNull TextView tvMineAppVersion,
      @NonNull TextView tvOfficialWeb, @NonNull View viewDeleteLine) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.ivAboutLogo = ivAboutLogo;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCompanyText = tvCompanyText;
    this.tvDeleteId = tvDeleteId;
    this.tvIcpBa = tvIcpBa;
    this.tvMineAgreement = tvMineAgreement;
    this.tvMineAppName = tvMineAppName;
    this.tvMineAppVersion = tvMineAppVersion;
    this.tvOfficialWeb = tvOfficialWeb;
    this.viewDeleteLine = viewDeleteLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case; a given parent only supplies layout parameters, and
    // attaching happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check sets id before its lookup, so a break carries out the id that failed, and check
    // order decides which one is reported: if tv_check_update and tv_official_web are both absent,
    // the message names tv_check_update.
    missingId: {
      id = R.id.about_title;
      View aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }
      // A view missing inside the title is not reported here; ActivityCommonTitleBinding.bind
      // throws its own exception naming the inner id, such as iv_common_title_back.
      ActivityCommonTitleBinding binding_aboutTitle = ActivityCommonTitleBinding.bind(aboutTitle);

      id = R.id.iv_about_logo;
      // A view that exists under this id but is not an ImageView fails with ClassCastException
      // rather than the missing-id message.
      ImageView ivAboutLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_company_text;
      TextView tvCompanyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_delete_id;
      TextView tvDeleteId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteId == null) {
        break missingId;
      }

      id = R.id.tv_icp_ba;
      TextView tvIcpBa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIcpBa == null) {
        break missingId;
      }

      id = R.id.tv_mine_agreement;
      TextView tvMineAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMineAgreement == null) {
        break missingId;
      }

      id = R.id.tv_mine_app_name;
      TextView tvMineAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMineAppName == null) {
        break missingId;
      }

      id = R.id.tv_mine_app_version;
      TextView tvMineAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMineAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_official_web;
      TextView tvOfficialWeb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialWeb == null) {
        break missingId;
      }

      id = R.id.view_delete_line;
      View viewDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast fails if the layout's root is
      // not a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, binding_aboutTitle, ivAboutLogo,
          tvCheckUpdate, tvCompanyText, tvDeleteId, tvIcpBa, tvMineAgreement, tvMineAppName,
          tvMineAppVersion, tvOfficialWeb, viewDeleteLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
