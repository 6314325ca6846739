/*
 * Binds the marker pen bottom sheet, rooted in a FrameLayout, to twelve typed child views. These
 * are a RecyclerView, three layout containers, a ColorPickerView, a SwitchCompat, two
 * AppCompatSeekBars and four TextViews. The inflate overloads build the hierarchy and pass its
 * root to bind, which checks each child in a fixed order. bind constructs the binding only when
 * every child is present, and getRoot exposes the root.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.ColorPickerView;

import unnamed.ChildViewFinder;
import unnamed.RootViewProvider;

public final class BottomSheetFragmentMarkerpenBinding implements RootViewProvider {
  private final FrameLayout rootView;

  /**
   * Each field below is assigned once in the constructor from a view that bind has already found
   * non-null. None of them is null after construction.
   */
  public final RecyclerView annotateColorChoose;

  public final RelativeLayout annotationColorBack;

  public final LinearLayout annotationColorControl;

  public final LinearLayout annotationInfoCheck;

  public final TextView bottomSheetPencilName;

  public final ColorPickerView colorPickerView;

  public final SwitchCompat scMarkpenHorizontalLine;

  public final AppCompatSeekBar seekMarkerPenAlpha;

  public final AppCompatSeekBar seekMarkerPenWight;

  public final TextView tvMarkerPenAlpha;

  public final TextView tvMarkerPenHorizontalLine;

  public final TextView tvMarkerPenWight;

  private BottomSheetFragmentMarkerpenBinding(FrameLayout rootView,
      RecyclerView annotateColorChoose, RelativeLayout annotationColorBack,
      LinearLayout annotationColorControl, LinearLayout annotationInfoCheck,
      TextView bottomSheetPencilName, ColorPickerView colorPickerView,
      SwitchCompat scMarkpenHorizontalLine,
      AppCompatSeekBar seekMarkerPenAlpha, AppCompatSeekBar seekMarkerPenWight,
      TextView tvMarkerPenAlpha, TextView tvMarkerPenHorizontalLine,
      TextView tvMarkerPenWight) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.annotationColorBack = annotationColorBack;
    this.annotationColorControl = annotationColorControl;
    this.annotationInfoCheck = annotationInfoCheck;
    this.bottomSheetPencilName = bottomSheetPencilName;
    this.colorPickerView = colorPickerView;
    this.scMarkpenHorizontalLine = scMarkpenHorizontalLine;
    this.seekMarkerPenAlpha = seekMarkerPenAlpha;
    this.seekMarkerPenWight = seekMarkerPenWight;
    this.tvMarkerPenAlpha = tvMarkerPenAlpha;
    this.tvMarkerPenHorizontalLine = tvMarkerPenHorizontalLine;
    this.tvMarkerPenWight = tvMarkerPenWight;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomSheetFragmentMarkerpenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetFragmentMarkerpenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the sheet's own root instead of parent. A given
    // parent still has its layout params applied, and attaching is done explicitly by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(2131427401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFragmentMarkerpenBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Twelve lookups run in field order. A null result at any step breaks straight to the error
    // path with id still at that step's value, so the views after it are not looked up.
    missingId: {
      // The first six ids looked up here are the same ones the pencil binding checks, in the same
      // order.
      id = R.id.annotate_color_choose;
      RecyclerView annotateColorChoose = (RecyclerView) ChildViewFinder.findChildById(rootView, id);
      if (annotateColorChoose == null) {
        break missingId;
      }

      id = R.id.annotation_color_back;
      RelativeLayout annotationColorBack = (RelativeLayout) ChildViewFinder.findChildById(rootView, id);
      if (annotationColorBack == null) {
        break missingId;
      }

      id = R.id.annotation_color_control;
      LinearLayout annotationColorControl = (LinearLayout) ChildViewFinder.findChildById(rootView, id);
      if (annotationColorControl == null) {
        break missingId;
      }

      id = R.id.annotation_info_check;
      LinearLayout annotationInfoCheck = (LinearLayout) ChildViewFinder.findChildById(rootView, id);
      if (annotationInfoCheck == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pencil_name;
      TextView bottomSheetPencilName = (TextView) ChildViewFinder.findChildById(rootView, id);
      if (bottomSheetPencilName == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = (ColorPickerView) ChildViewFinder.findChildById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // The switch and both seek bars are cast to their AppCompat classes. A view with the right
      // id but a different class fails with ClassCastException, not with the missing-view message.
      id = R.id.sc_markpen_horizontal_line;
      SwitchCompat scMarkpenHorizontalLine = (SwitchCompat) ChildViewFinder.findChildById(rootView, id);
      if (scMarkpenHorizontalLine == null) {
        break missingId;
      }

      id = R.id.seek_marker_pen_alpha;
      AppCompatSeekBar seekMarkerPenAlpha = (AppCompatSeekBar) ChildViewFinder.findChildById(rootView, id);
      if (seekMarkerPenAlpha == null) {
        break missingId;
      }

      id = R.id.seek_marker_pen_wight;
      AppCompatSeekBar seekMarkerPenWight = (AppCompatSeekBar) ChildViewFinder.findChildById(rootView, id);
      if (seekMarkerPenWight == null) {
        break missingId;
      }

      id = R.id.tv_marker_pen_alpha;
      TextView tvMarkerPenAlpha = (TextView) ChildViewFinder.findChildById(rootView, id);
      if (tvMarkerPenAlpha == null) {
        break missingId;
      }

      id = R.id.tv_marker_pen_horizontal_line;
      TextView tvMarkerPenHorizontalLine = (TextView) ChildViewFinder.findChildById(rootView, id);
      if (tvMarkerPenHorizontalLine == null) {
        break missingId;
      }

      id = R.id.tv_marker_pen_wight;
      TextView tvMarkerPenWight = (TextView) ChildViewFinder.findChildById(rootView, id);
      if (tvMarkerPenWight == null) {
        break missingId;
      }

      // This line runs only after all twelve lookups pass. The cast requires a FrameLayout root;
      // any other root type throws ClassCastException here.
      return new BottomSheetFragmentMarkerpenBinding((FrameLayout) rootView, annotateColorChoose,
          annotationColorBack, annotationColorControl, annotationInfoCheck, bottomSheetPencilName,
          colorPickerView, scMarkpenHorizontalLine, seekMarkerPenAlpha, seekMarkerPenWight,
          tvMarkerPenAlpha, tvMarkerPenHorizontalLine, tvMarkerPenWight);
    }
    // For example, if seek_marker_pen_wight is absent, the first eight lookups succeed and id
    // still holds that value when the block exits. The message then ends with that id's full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
