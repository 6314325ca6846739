/*
 * Binds the pencil bottom sheet, a FrameLayout root, to eight typed child views. These are a
 * RecyclerView, three layout containers, a TextView, a ColorPickerView, an AppCompatSeekBar and a
 * second TextView. inflate builds the hierarchy and hands its root to bind, which looks up each
 * child in a fixed order and constructs the binding only when every one is found. Its first six
 * lookups use the same ids as the marker pen binding; the switch, the second seek bar and two of
 * the TextViews are not looked up.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.ColorPickerView;

import unnamed.ChildViewFinder;
import unnamed.RootViewProvider;

public final class BottomSheetFragmentPencilBinding implements RootViewProvider {
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once from a non-null lookup result, so callers can use
   * these views without null checks.
   */
  public final RecyclerView annotateColorChoose;

  public final RelativeLayout annotationColorBack;

  public final LinearLayout annotationColorControl;

  public final LinearLayout annotationInfoCheck;

  public final TextView bottomSheetPencilName;

  public final ColorPickerView colorPickerView;

  public final AppCompatSeekBar seekPencilWight;

  public final TextView tvPencilWight;

  private BottomSheetFragmentPencilBinding(FrameLayout rootView,
      RecyclerView annotateColorChoose, RelativeLayout annotationColorBack,
      LinearLayout annotationColorControl, LinearLayout annotationInfoCheck,
      TextView bottomSheetPencilName, ColorPickerView colorPickerView,
      AppCompatSeekBar seekPencilWight, TextView tvPencilWight) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomSheetFragmentPencilBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static BottomSheetFragmentPencilBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind. Attaching, when
    // requested, is done by addView and requires parent to be non-null.
    View root = inflater.inflate(2131427403, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFragmentPencilBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result at any lookup exits this block with id still set to that lookup's id. The
    // lookups after it are skipped, so only the first missing view in this order is reported.
    missingId: {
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

      // The seek bar must be an AppCompatSeekBar. A view of another class under this id fails the
      // cast with ClassCastException rather than producing the missing-view message.
      id = R.id.seek_pencil_wight;
      AppCompatSeekBar seekPencilWight = (AppCompatSeekBar) ChildViewFinder.findChildById(rootView, id);
      if (seekPencilWight == null) {
        break missingId;
      }

      id = R.id.tv_pencil_wight;
      TextView tvPencilWight = (TextView) ChildViewFinder.findChildById(rootView, id);
      if (tvPencilWight == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The root must be a FrameLayout
      // for this cast to pass.
      return new BottomSheetFragmentPencilBinding((FrameLayout) rootView, annotateColorChoose,
          annotationColorBack, annotationColorControl, annotationInfoCheck, bottomSheetPencilName,
          colorPickerView, seekPencilWight, tvPencilWight);
    }
    // For example, with tv_pencil_wight absent, the seven earlier lookups succeed and id ends as
    // that id. The message then carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
