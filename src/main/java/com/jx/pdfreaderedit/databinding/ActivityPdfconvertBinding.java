/*
 * Gives typed access to the activity_pdfconvert layout, whose views are mostly TextViews plus two
 * RadioButtons and a RadioGroup. inflate creates the tree and passes the root to bind; bind looks
 * up eleven children by id with no nested bindings, and the private constructor stores them in
 * final fields.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

/**
 * All eleven public fields are non-null once constructed, since bind throws instead of building a
 * binding with a missing view.
 */
public final class ActivityPdfconvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView convertStart;

  @NonNull
  public final TextView convertTitle;

  @NonNull
  public final TextView convertTypeTitle;

  @NonNull
  public final TextView icConvertPdf;

  /**
   * Held as a TextView; bind assigns the lookup result to a TextView variable, so a view of
   * another class under this id would fail there with ClassCastException.
   */
  @NonNull
  public final TextView ivConvertToolbarBack;

  @NonNull
  public final View llListView;

  /**
   * rbJpg, rbPng and rgConvertType are bound separately; bind only checks that each id exists
   * under the root, not how the buttons and the group are nested.
   */
  @NonNull
  public final RadioButton rbJpg;

  @NonNull
  public final RadioButton rbPng;

  @NonNull
  public final RadioGroup rgConvertType;

  @NonNull
  public final TextView tvConvertFileName;

  @NonNull
  public final TextView tvConvertFileSize;

  private ActivityPdfconvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView convertStart, @NonNull TextView convertTitle,
      @NonNull TextView convertTypeTitle, @NonNull TextView icConvertPdf,
      @NonNull TextView ivConvertToolbarBack, @NonNull View llListView, @NonNull RadioButton rbJpg,
      @NonNull RadioButton rbPng, @NonNull RadioGroup rgConvertType,
      @NonNull TextView tvConvertFileName, @NonNull TextView tvConvertFileSize) {
    this.rootView = rootView;
    this.convertStart = convertStart;
    this.convertTitle = convertTitle;
    this.convertTypeTitle = convertTypeTitle;
    this.icConvertPdf = icConvertPdf;
    this.ivConvertToolbarBack = ivConvertToolbarBack;
    this.llListView = llListView;
    this.rbJpg = rbJpg;
    this.rbPng = rbPng;
    this.rgConvertType = rgConvertType;
    this.tvConvertFileName = tvConvertFileName;
    this.tvConvertFileSize = tvConvertFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfconvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfconvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so the layout root is returned; parent, when given, only
    // shapes layout params until addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pdfconvert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfconvertBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id equal to the id it searched, skipping the return.
    missingId: {
      id = R.id.convert_start;
      TextView convertStart = ViewBindings.findChildViewById(rootView, id);
      if (convertStart == null) {
        break missingId;
      }

      id = R.id.convert_title;
      TextView convertTitle = ViewBindings.findChildViewById(rootView, id);
      if (convertTitle == null) {
        break missingId;
      }

      id = R.id.convert_type_title;
      TextView convertTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (convertTypeTitle == null) {
        break missingId;
      }

      id = R.id.ic_convert_pdf;
      TextView icConvertPdf = ViewBindings.findChildViewById(rootView, id);
      if (icConvertPdf == null) {
        break missingId;
      }

      id = R.id.iv_convert_toolbar_back;
      TextView ivConvertToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConvertToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_list_view;
      View llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      // The format views are found in the order rb_jpg, rb_png, then the group, so if rb_jpg and
      // rb_png are both absent, rb_jpg is the one reported.
      id = R.id.rb_jpg;
      RadioButton rbJpg = ViewBindings.findChildViewById(rootView, id);
      if (rbJpg == null) {
        break missingId;
      }

      id = R.id.rb_png;
      RadioButton rbPng = ViewBindings.findChildViewById(rootView, id);
      if (rbPng == null) {
        break missingId;
      }

      id = R.id.rg_convert_type;
      RadioGroup rgConvertType = ViewBindings.findChildViewById(rootView, id);
      if (rgConvertType == null) {
        break missingId;
      }

      id = R.id.tv_convert_file_name;
      TextView tvConvertFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertFileName == null) {
        break missingId;
      }

      id = R.id.tv_convert_file_size;
      TextView tvConvertFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertFileSize == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityPdfconvertBinding((ConstraintLayout) rootView, convertStart, convertTitle,
          convertTypeTitle, icConvertPdf, ivConvertToolbarBack, llListView, rbJpg, rbPng,
          rgConvertType, tvConvertFileName, tvConvertFileSize);
    }
    // Example: if only tv_convert_file_size is absent, ten lookups pass, id stays
    // R.id.tv_convert_file_size, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
