/*
 * Binds the views of the layout_split_main layout, whose root is a ConstraintLayout, to typed
 * fields. The inflate overloads inflate that resource and hand the root to bind. bind runs
 * twenty-one child lookups in a fixed order and takes the root itself by cast. The results go
 * through the private constructor, so every public field is set on a returned instance. If any
 * lookup returns null, binding stops at that point and throws a NullPointerException naming the
 * missing id. Callers reach the views only through these fields or through getRoot.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class LayoutSplitMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only checkbox among the bound views, held as an AppCompatCheckBox, so checked state is
   * read from it rather than from a TextView.
   */
  @NonNull
  public final AppCompatCheckBox cbSplitTypeDirContent;

  /**
   * Its name is the camel-case form of the ic_split_pdf resource id that bind looks up.
   */
  @NonNull
  public final TextView icSplitPdf;

  /**
   * Held as a TextView, not an ImageView. The same holds for the ivSplitType fields that follow,
   * so only TextView methods are available on them.
   */
  @NonNull
  public final TextView ivSplitToolbarBack;

  @NonNull
  public final TextView ivSplitTypePageSingleContent;

  @NonNull
  public final TextView ivSplitTypeRangeContent;

  @NonNull
  public final TextView ivSplitTypeSelectPageContent;

  @NonNull
  public final TextView ivSplitTypeSizeContent;

  /**
   * The same object as rootView. The layout's root is this view, so the two fields never refer to
   * different views.
   */
  @NonNull
  public final ConstraintLayout llSplitMain;

  /**
   * The first of five LinearLayout rows. Each row is checked for presence separately in bind, and
   * a row that is absent stops binding.
   */
  @NonNull
  public final LinearLayout llSplitTypeDir;

  @NonNull
  public final LinearLayout llSplitTypePageSingle;

  @NonNull
  public final LinearLayout llSplitTypeRange;

  @NonNull
  public final LinearLayout llSplitTypeSelectPage;

  @NonNull
  public final LinearLayout llSplitTypeSize;

  @NonNull
  public final TextView splitTitle;

  @NonNull
  public final TextView splitTypeTitle;

  @NonNull
  public final TextView tvSplitFileName;

  @NonNull
  public final TextView tvSplitFileSize;

  @NonNull
  public final TextView tvSplitTypeDirContent;

  @NonNull
  public final TextView tvSplitTypePageSingleContent;

  @NonNull
  public final TextView tvSplitTypeRangeContent;

  @NonNull
  public final TextView tvSplitTypeSelectPageContent;

  @NonNull
  public final TextView tvSplitTypeSizeContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments follow the field declaration order, and llSplitMain receives the same reference as
   * rootView.
   */
  private LayoutSplitMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSplitTypeDirContent, @NonNull TextView icSplitPdf,
      @NonNull TextView ivSplitToolbarBack, @NonNull TextView ivSplitTypePageSingleContent,
      @NonNull TextView ivSplitTypeRangeContent, @NonNull TextView ivSplitTypeSelectPageContent,
      @NonNull TextView ivSplitTypeSizeContent, @NonNull ConstraintLayout llSplitMain,
      @NonNull LinearLayout llSplitTypeDir, @NonNull LinearLayout llSplitTypePageSingle,
      @NonNull LinearLayout llSplitTypeRange, @NonNull LinearLayout llSplitTypeSelectPage,
      @NonNull LinearLayout llSplitTypeSize, @NonNull TextView splitTitle,
      @NonNull TextView splitTypeTitle, @NonNull TextView tvSplitFileName,
      @NonNull TextView tvSplitFileSize, @NonNull TextView tvSplitTypeDirContent,
      @NonNull TextView tvSplitTypePageSingleContent, @NonNull TextView tvSplitTypeRangeContent,
      @NonNull TextView tvSplitTypeSelectPageContent, @NonNull TextView tvSplitTypeSizeContent) {
    this.rootView = rootView;
    this.cbSplitTypeDirContent = cbSplitTypeDirContent;
    this.icSplitPdf = icSplitPdf;
    this.ivSplitToolbarBack = ivSplitToolbarBack;
    this.ivSplitTypePageSingleContent = ivSplitTypePageSingleContent;
    this.ivSplitTypeRangeContent = ivSplitTypeRangeContent;
    this.ivSplitTypeSelectPageContent = ivSplitTypeSelectPageContent;
    this.ivSplitTypeSizeContent = ivSplitTypeSizeContent;
    this.llSplitMain = llSplitMain;
    this.llSplitTypeDir = llSplitTypeDir;
    this.llSplitTypePageSingle = llSplitTypePageSingle;
    this.llSplitTypeRange = llSplitTypeRange;
    this.llSplitTypeSelectPage = llSplitTypeSelectPage;
    this.llSplitTypeSize = llSplitTypeSize;
    this.splitTitle = splitTitle;
    this.splitTypeTitle = splitTypeTitle;
    this.tvSplitFileName = tvSplitFileName;
    this.tvSplitFileSize = tvSplitFileSize;
    this.tvSplitTypeDirContent = tvSplitTypeDirContent;
    this.tvSplitTypePageSingleContent = tvSplitTypePageSingleContent;
    this.tvSplitTypeRangeContent = tvSplitTypeRangeContent;
    this.tvSplitTypeSelectPageContent = tvSplitTypeSelectPageContent;
    this.tvSplitTypeSizeContent = tvSplitTypeSizeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplitMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the result detached, and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the new root and not parent. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_split_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplitMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups start with the checkbox and then go through the text views and rows in a fixed
      // order. Each one overwrites id before searching, so id always names the current lookup.
      id = R.id.cbSplitTypeDirContent;
      AppCompatCheckBox cbSplitTypeDirContent = ViewBindings.findChildViewById(rootView, id);
      if (cbSplitTypeDirContent == null) {
        break missingId;
      }

      // The field is named icSplitPdf, but the resource id searched for is ic_split_pdf.
      id = R.id.ic_split_pdf;
      TextView icSplitPdf = ViewBindings.findChildViewById(rootView, id);
      if (icSplitPdf == null) {
        break missingId;
      }

      id = R.id.ivSplitToolbarBack;
      TextView ivSplitToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitToolbarBack == null) {
        break missingId;
      }

      id = R.id.ivSplitTypePageSingleContent;
      TextView ivSplitTypePageSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitTypePageSingleContent == null) {
        break missingId;
      }

      id = R.id.ivSplitTypeRangeContent;
      TextView ivSplitTypeRangeContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitTypeRangeContent == null) {
        break missingId;
      }

      id = R.id.ivSplitTypeSelectPageContent;
      TextView ivSplitTypeSelectPageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitTypeSelectPageContent == null) {
        break missingId;
      }

      id = R.id.ivSplitTypeSizeContent;
      TextView ivSplitTypeSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitTypeSizeContent == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than searched for. A root of another
      // type throws ClassCastException here, before any of the lookups that follow run.
      ConstraintLayout llSplitMain = (ConstraintLayout) rootView;

      id = R.id.llSplitTypeDir;
      LinearLayout llSplitTypeDir = ViewBindings.findChildViewById(rootView, id);
      if (llSplitTypeDir == null) {
        break missingId;
      }

      id = R.id.llSplitTypePageSingle;
      LinearLayout llSplitTypePageSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSplitTypePageSingle == null) {
        break missingId;
      }

      id = R.id.llSplitTypeRange;
      LinearLayout llSplitTypeRange = ViewBindings.findChildViewById(rootView, id);
      if (llSplitTypeRange == null) {
        break missingId;
      }

      id = R.id.llSplitTypeSelectPage;
      LinearLayout llSplitTypeSelectPage = ViewBindings.findChildViewById(rootView, id);
      if (llSplitTypeSelectPage == null) {
        break missingId;
      }

      // Only the first missing view is reported. If llSplitTypeDir and splitTitle were both
      // absent, the exception would name llSplitTypeDir, because it is checked earlier.
      id = R.id.llSplitTypeSize;
      LinearLayout llSplitTypeSize = ViewBindings.findChildViewById(rootView, id);
      if (llSplitTypeSize == null) {
        break missingId;
      }

      id = R.id.splitTitle;
      TextView splitTitle = ViewBindings.findChildViewById(rootView, id);
      if (splitTitle == null) {
        break missingId;
      }

      id = R.id.splitTypeTitle;
      TextView splitTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (splitTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSplitFileName;
      TextView tvSplitFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitFileName == null) {
        break missingId;
      }

      id = R.id.tvSplitFileSize;
      TextView tvSplitFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitFileSize == null) {
        break missingId;
      }

      id = R.id.tvSplitTypeDirContent;
      TextView tvSplitTypeDirContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTypeDirContent == null) {
        break missingId;
      }

      id = R.id.tvSplitTypePageSingleContent;
      TextView tvSplitTypePageSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTypePageSingleContent == null) {
        break missingId;
      }

      id = R.id.tvSplitTypeRangeContent;
      TextView tvSplitTypeRangeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTypeRangeContent == null) {
        break missingId;
      }

      id = R.id.tvSplitTypeSelectPageContent;
      TextView tvSplitTypeSelectPageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTypeSelectPageContent == null) {
        break missingId;
      }

      id = R.id.tvSplitTypeSizeContent;
      TextView tvSplitTypeSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTypeSizeContent == null) {
        break missingId;
      }

      // Every local has passed its null check by this point, so the @NonNull fields hold.
      return new LayoutSplitMainBinding((ConstraintLayout) rootView, cbSplitTypeDirContent,
          icSplitPdf, ivSplitToolbarBack, ivSplitTypePageSingleContent, ivSplitTypeRangeContent,
          ivSplitTypeSelectPageContent, ivSplitTypeSizeContent, llSplitMain, llSplitTypeDir,
          llSplitTypePageSingle, llSplitTypeRange, llSplitTypeSelectPage, llSplitTypeSize,
          splitTitle, splitTypeTitle, tvSplitFileName, tvSplitFileSize, tvSplitTypeDirContent,
          tvSplitTypePageSingleContent, tvSplitTypeRangeContent, tvSplitTypeSelectPageContent,
          tvSplitTypeSizeContent);
    }
    // Reached only by a break, with id left at the failed lookup. For example, a missing
    // tvSplitFileSize leaves id at R.id.tvSplitFileSize, and getResourceName supplies the full
    // name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
