/*
 * Binds the activity_crop layout: cancel and confirm buttons, three AppCompatTextView controls,
 * the smartcropperlib CropImageView, a list view and a nested loading binding. inflate builds the
 * tree, and bind checks eight ids in order and casts each view to its field type. It then builds
 * the object, or throws naming the first id it cannot find. This class only exposes the views; it
 * sets no listeners or content.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import me.pqpo.smartcropperlib.view.CropImageView;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextViewBtn;

  @NonNull
  public final TextView confirmTextViewBtn;

  @NonNull
  public final AppCompatTextView cropFullSelect;

  /**
   * Crop view from the smartcropperlib library; bind requires the view under crop_img_view to be
   * this type or a subclass.
   */
  @NonNull
  public final CropImageView cropImgView;

  @NonNull
  public final AppCompatTextView cropLeftRotate;

  @NonNull
  public final AppCompatTextView cropRightRotate;

  @NonNull
  public final View llListView;

  /**
   * Nested binding built from the included loading_view subtree.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  /**
   * Private; only bind creates instances, after all eight views were found.
   */
  private ActivityCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextViewBtn, @NonNull TextView confirmTextViewBtn,
      @NonNull AppCompatTextView cropFullSelect, @NonNull CropImageView cropImgView,
      @NonNull AppCompatTextView cropLeftRotate, @NonNull AppCompatTextView cropRightRotate,
      @NonNull View llListView, @NonNull LoadingViewBinding loadingView) {
    this.rootView = rootView;
    this.cancelTextViewBtn = cancelTextViewBtn;
    this.confirmTextViewBtn = confirmTextViewBtn;
    this.cropFullSelect = cropFullSelect;
    this.cropImgView = cropImgView;
    this.cropLeftRotate = cropLeftRotate;
    this.cropRightRotate = cropRightRotate;
    this.llListView = llListView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens next and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so the break leaves with the first absent one; for
    // example, if crop_img_view and loading_view are both missing, only crop_img_view appears in
    // the message, being checked fourth of eight.
    missingId: {
      id = R.id.cancel_text_view_btn;
      TextView cancelTextViewBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextViewBtn == null) {
        break missingId;
      }

      id = R.id.confirm_text_view_btn;
      TextView confirmTextViewBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextViewBtn == null) {
        break missingId;
      }

      id = R.id.crop_full_select;
      // The three crop controls are cast to AppCompatTextView, so a plain TextView under these ids
      // throws ClassCastException.
      AppCompatTextView cropFullSelect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cropFullSelect == null) {
        break missingId;
      }

      id = R.id.crop_img_view;
      CropImageView cropImgView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImgView == null) {
        break missingId;
      }

      id = R.id.crop_left_rotate;
      AppCompatTextView cropLeftRotate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cropLeftRotate == null) {
        break missingId;
      }

      id = R.id.crop_right_rotate;
      AppCompatTextView cropRightRotate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cropRightRotate == null) {
        break missingId;
      }

      id = R.id.ll_list_view;
      View llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after loading_view was found; if LoadingViewBinding.bind throws, its exception
      // propagates instead of the message below.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      return new ActivityCropBinding((ConstraintLayout) rootView, cancelTextViewBtn,
          confirmTextViewBtn, cropFullSelect, cropImgView, cropLeftRotate, cropRightRotate,
          llListView, binding_loadingView);
    }
    // Converts the numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
