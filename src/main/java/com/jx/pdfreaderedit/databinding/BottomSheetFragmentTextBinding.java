/*
 * Binds the views of the bottom_sheet_fragment_text layout to typed fields: a FrameLayout root
 * holding a RecyclerView, a RelativeLayout, two LinearLayouts, two TextViews, a ColorPickerView
 * and an AppCompatSeekBar. Either inflate overload loads the layout and hands its root to bind,
 * which looks up each child by ID and builds the instance in one step. Any child that is not found
 * stops bind with a NullPointerException naming that ID, so an instance exists only when all eight
 * children were found. The object holds no state beyond these final references, and they do not
 * change after construction.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.ColorPickerView;

import unnamed.RequiredViews;
import unnamed.ViewBinding;

public final class BottomSheetFragmentTextBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView annotateColorChoose;

  @NonNull
  public final RelativeLayout annotationColorBack;

  @NonNull
  public final LinearLayout annotationColorControl;

  @NonNull
  public final LinearLayout annotationInfoCheck;

  @NonNull
  public final TextView bottomSheetPencilName;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final AppCompatSeekBar seekPencilWight;

  @NonNull
  public final TextView tvPencilWight;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private BottomSheetFragmentTextBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView annotateColorChoose, @NonNull RelativeLayout annotationColorBack,
      @NonNull LinearLayout annotationColorControl, @NonNull LinearLayout annotationInfoCheck,
      @NonNull TextView bottomSheetPencilName, @NonNull ColorPickerView colorPickerView,
      @NonNull AppCompatSeekBar seekPencilWight, @NonNull TextView tvPencilWight) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.annotationColorBack = annotationColorBack;
    this.annotationColorControl = annotationColorControl;
    this.annotationInfoCheck = annotationInfoCheck;
    this.bottomSheetPencilName = bottomSheetPencilName;
    this.colorPickerView = colorPickerView;
    this.seekPencilWight = seekPencilWight;
    this.tvPencilWight = tvPencilWight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a parent and the view
   * is returned unattached.
   */
  @NonNull
  public static BottomSheetFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params; with attach
    // set to false it returns the layout's own root rather than the parent, which is what bind
    // needs, and attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_text, parent, false);
    // Passing true requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentTextBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of missingId it still holds the ID that
    // failed; for example, if bottom_sheet_pencil_name is absent, the first four lookups succeed
    // and the message names bottom_sheet_pencil_name.
    int id;
    missingId: {
      id = R.id.annotate_color_choose;
      RecyclerView annotateColorChoose = RequiredViews.find(rootView, R.id.annotate_color_choose);
      if (annotateColorChoose == null) {
        break missingId;
      }

      id = R.id.annotation_color_back;
      RelativeLayout annotationColorBack = RequiredViews.find(rootView, R.id.annotation_color_back);
      if (annotationColorBack == null) {
        break missingId;
      }

      id = R.id.annotation_color_control;
      LinearLayout annotationColorControl = RequiredViews.find(rootView, R.id.annotation_color_control);
      if (annotationColorControl == null) {
        break missingId;
      }

      id = R.id.annotation_info_check;
      LinearLayout annotationInfoCheck = RequiredViews.find(rootView, R.id.annotation_info_check);
      if (annotationInfoCheck == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pencil_name;
      TextView bottomSheetPencilName = RequiredViews.find(rootView, R.id.bottom_sheet_pencil_name);
      if (bottomSheetPencilName == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = RequiredViews.find(rootView, R.id.color_picker_view);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.seek_pencil_wight;
      AppCompatSeekBar seekPencilWight = RequiredViews.find(rootView, R.id.seek_pencil_wight);
      if (seekPencilWight == null) {
        break missingId;
      }

      id = R.id.tv_pencil_wight;
      TextView tvPencilWight = RequiredViews.find(rootView, R.id.tv_pencil_wight);
      if (tvPencilWight == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with a ClassCastException
      // instead of the missing-view error.
      return new BottomSheetFragmentTextBinding((FrameLayout) rootView, annotateColorChoose,
          annotationColorBack, annotationColorControl, annotationInfoCheck, bottomSheetPencilName,
          colorPickerView, seekPencilWight, tvPencilWight);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
