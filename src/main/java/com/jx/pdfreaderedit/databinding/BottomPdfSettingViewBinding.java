/*
 * Holds typed references to the views of the bottom_pdf_setting_view layout, whose root must be a
 * ConstraintLayout. inflate produces the view tree and passes its root to bind. bind looks up ten
 * child views by id in a fixed order and hands them to the private constructor, which exposes them
 * as public final fields. A null from any lookup ends the search at that id and raises a
 * NullPointerException naming it.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.CheckableImageView;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class BottomPdfSettingViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the cast in bind means a root that is not a ConstraintLayout
   * throws a ClassCastException even when all ten ids are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The horizontal and vertical toggles use the app's CheckableImageView; this one is also the
   * first id bind checks.
   */
  @NonNull
  public final CheckableImageView ciPdfViewHorizontal;

  @NonNull
  public final CheckableImageView ciPdfViewVertical;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final ImageView ivPdfViewDarkView;

  @NonNull
  public final ImageView ivPdfViewLightView;

  @NonNull
  public final RecyclerView pdfColorChoose;

  @NonNull
  public final TextView pdfViewSetting;

  /**
   * Typed as AppCompatSeekBar, so the view under R.id.sb_pdf_view_dark_light must be that class
   * for its assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar sbPdfViewDarkLight;

  @NonNull
  public final TextView tvPdfViewHorizontalShow;

  @NonNull
  public final TextView tvPdfViewVerticalShow;

  /**
   * Only bind calls this, after confirming that none of the ten views is null.
   */
  private BottomPdfSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView ciPdfViewHorizontal,
      @NonNull CheckableImageView ciPdfViewVertical, @NonNull ImageView imgTab,
      @NonNull ImageView ivPdfViewDarkView, @NonNull ImageView ivPdfViewLightView,
      @NonNull RecyclerView pdfColorChoose, @NonNull TextView pdfViewSetting,
      @NonNull AppCompatSeekBar sbPdfViewDarkLight, @NonNull TextView tvPdfViewHorizontalShow,
      @NonNull TextView tvPdfViewVerticalShow) {
    this.rootView = rootView;
    this.ciPdfViewHorizontal = ciPdfViewHorizontal;
    this.ciPdfViewVertical = ciPdfViewVertical;
    this.imgTab = imgTab;
    this.ivPdfViewDarkView = ivPdfViewDarkView;
    this.ivPdfViewLightView = ivPdfViewLightView;
    this.pdfColorChoose = pdfColorChoose;
    this.pdfViewSetting = pdfViewSetting;
    this.sbPdfViewDarkLight = sbPdfViewDarkLight;
    this.tvPdfViewHorizontalShow = tvPdfViewHorizontalShow;
    this.tvPdfViewVerticalShow = tvPdfViewVerticalShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPdfSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPdfSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root; parent only lends layout params, and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_pdf_setting_view, parent, false);
    // Needs a non-null parent when the flag is true; otherwise the root is attached before bind
    // looks up its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPdfSettingViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named below.
    int id;
    // Each break skips the return and lands on the throw, so id names the first missing view in
    // this order. For example, if only tv_pdf_view_vertical_show is absent, nine lookups succeed
    // and the tenth breaks with id set to it.
    missingId: {
      id = R.id.ci_pdf_view_horizontal;
      CheckableImageView ciPdfViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ciPdfViewHorizontal == null) {
        break missingId;
      }

      id = R.id.ci_pdf_view_vertical;
      CheckableImageView ciPdfViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (ciPdfViewVertical == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.iv_pdf_view_dark_view;
      ImageView ivPdfViewDarkView = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfViewDarkView == null) {
        break missingId;
      }

      id = R.id.iv_pdf_view_light_view;
      ImageView ivPdfViewLightView = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfViewLightView == null) {
        break missingId;
      }

      id = R.id.pdf_color_choose;
      RecyclerView pdfColorChoose = ViewBindings.findChildViewById(rootView, id);
      if (pdfColorChoose == null) {
        break missingId;
      }

      id = R.id.pdf_view_setting;
      TextView pdfViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewSetting == null) {
        break missingId;
      }

      id = R.id.sb_pdf_view_dark_light;
      AppCompatSeekBar sbPdfViewDarkLight = ViewBindings.findChildViewById(rootView, id);
      if (sbPdfViewDarkLight == null) {
        break missingId;
      }

      id = R.id.tv_pdf_view_horizontal_show;
      TextView tvPdfViewHorizontalShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfViewHorizontalShow == null) {
        break missingId;
      }

      id = R.id.tv_pdf_view_vertical_show;
      TextView tvPdfViewVerticalShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfViewVerticalShow == null) {
        break missingId;
      }

      return new BottomPdfSettingViewBinding((ConstraintLayout) rootView, ciPdfViewHorizontal,
          ciPdfViewVertical, imgTab, ivPdfViewDarkView, ivPdfViewLightView, pdfColorChoose,
          pdfViewSetting, sbPdfViewDarkLight, tvPdfViewHorizontalShow, tvPdfViewVerticalShow);
    }
    // getResourceName gives a readable name such as package:id/img_tab for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
