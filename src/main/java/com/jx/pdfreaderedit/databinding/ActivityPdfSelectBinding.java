/*
 * Gives typed access to the views of the activity_pdf_select layout. Either inflate overload
 * builds the view tree and hands its root to bind, which finds every required child by id, wraps
 * the included loading view in its own binding, and passes all of them to the private constructor.
 * Fields are final and set once, so each inflated tree needs its own binding object.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.pdfreaderedit.R;

/**
 * Only bind can create an instance, and it throws before construction if any view is absent, so
 * every field is non-null for the object's whole life.
 */
public final class ActivityPdfSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAboutBack;

  @NonNull
  public final TextView hintSelectCountLeft;

  @NonNull
  public final TextView hintSelectCountRight;

  @NonNull
  public final ImageView ivShowMoreBtn;

  @NonNull
  public final ViewPager listContent;

  @NonNull
  public final View llListView;

  /**
   * A nested binding built from the view with id loading, not that view itself.
   */
  @NonNull
  public final LoadingViewBinding loading;

  @NonNull
  public final TextView nextPdf;

  /**
   * The same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout pdfConstraintLayout;

  @NonNull
  public final TextView pdfSelectTitle;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView selectPdf;

  @NonNull
  public final TabLayout titleText;

  @NonNull
  public final View view2;

  private ActivityPdfSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAboutBack, @NonNull TextView hintSelectCountLeft,
      @NonNull TextView hintSelectCountRight, @NonNull ImageView ivShowMoreBtn,
      @NonNull ViewPager listContent, @NonNull View llListView, @NonNull LoadingViewBinding loading,
      @NonNull TextView nextPdf, @NonNull ConstraintLayout pdfConstraintLayout,
      @NonNull TextView pdfSelectTitle, @NonNull ImageView searchBtn, @NonNull TextView selectPdf,
      @NonNull TabLayout titleText, @NonNull View view2) {
    this.rootView = rootView;
    this.btnAboutBack = btnAboutBack;
    this.hintSelectCountLeft = hintSelectCountLeft;
    this.hintSelectCountRight = hintSelectCountRight;
    this.ivShowMoreBtn = ivShowMoreBtn;
    this.listContent = listContent;
    this.llListView = llListView;
    this.loading = loading;
    this.nextPdf = nextPdf;
    this.pdfConstraintLayout = pdfConstraintLayout;
    this.pdfSelectTitle = pdfSelectTitle;
    this.searchBtn = searchBtn;
    this.selectPdf = selectPdf;
    this.titleText = titleText;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so no parent generates the root's layout params and the
   * caller must place the returned root itself.
   */
  @NonNull
  public static ActivityPdfSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPdfSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself, which bind needs; a non-null
    // parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_pdf_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.btn_about_back;
      ImageView btnAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.hint_select_count_left;
      TextView hintSelectCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (hintSelectCountLeft == null) {
        break missingId;
      }

      id = R.id.hint_select_count_right;
      TextView hintSelectCountRight = ViewBindings.findChildViewById(rootView, id);
      if (hintSelectCountRight == null) {
        break missingId;
      }

      id = R.id.iv_show_more_btn;
      ImageView ivShowMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreBtn == null) {
        break missingId;
      }

      id = R.id.list_content;
      ViewPager listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.ll_list_view;
      View llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built as soon as the loading view is found, so any exception from the nested bind escapes
      // here, before next_pdf and later ids are checked.
      LoadingViewBinding binding_loading = LoadingViewBinding.bind(loading);

      id = R.id.next_pdf;
      TextView nextPdf = ViewBindings.findChildViewById(rootView, id);
      if (nextPdf == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      ConstraintLayout pdfConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.pdf_select_title;
      TextView pdfSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfSelectTitle == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.select_pdf;
      TextView selectPdf = ViewBindings.findChildViewById(rootView, id);
      if (selectPdf == null) {
        break missingId;
      }

      id = R.id.title_text;
      TabLayout titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivityPdfSelectBinding((ConstraintLayout) rootView, btnAboutBack,
          hintSelectCountLeft, hintSelectCountRight, ivShowMoreBtn, listContent, llListView,
          binding_loading, nextPdf, pdfConstraintLayout, pdfSelectTitle, searchBtn, selectPdf,
          titleText, view2);
    }
    // Example: if every view but search_btn exists, the lookups before it pass, id equals
    // R.id.search_btn, and getResourceName turns it into a package:id/search_btn style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
