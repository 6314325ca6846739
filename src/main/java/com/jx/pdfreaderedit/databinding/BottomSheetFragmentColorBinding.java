/*
 * Holds typed references to the views of the bottom_sheet_fragment_color layout, whose root must
 * be a FrameLayout. inflate builds the tree and hands its root to bind. bind looks up six views in
 * order (a RecyclerView, a RelativeLayout, two LinearLayouts, a TextView and the app's
 * ColorPickerView) and passes them to the private constructor. The first lookup that yields null
 * stops bind and raises a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.ColorPickerView;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class BottomSheetFragmentColorBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to FrameLayout after all six lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The first id bind checks, so it is the one reported if missing, regardless of the rest.
   */
  @NonNull
  public final RecyclerView annotateColorChoose;

  @NonNull
  public final RelativeLayout annotationColorBack;

  @NonNull
  public final LinearLayout annotationColorControl;

  @NonNull
  public final LinearLayout annotationInfoCheck;

  @NonNull
  public final TextView bottomSheetColorName;

  /**
   * Last of the six lookups, so a missing picker is reported only when the other five were found.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private BottomSheetFragmentColorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView annotateColorChoose, @NonNull RelativeLayout annotationColorBack,
      @NonNull LinearLayout annotationColorControl, @NonNull LinearLayout annotationInfoCheck,
      @NonNull TextView bottomSheetColorName, @NonNull ColorPickerView colorPickerView) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.annotationColorBack = annotationColorBack;
    this.annotationColorControl = annotationColorControl;
    this.annotationInfoCheck = annotationInfoCheck;
    this.bottomSheetColorName = bottomSheetColorName;
    this.colorPickerView = colorPickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then adds the root to parent, which must
    // not be null, before bind runs.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentColorBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named below.
    int id;
    // A failed lookup breaks to the throw after the block. For example, if annotation_info_check
    // is missing, id is R.id.annotation_info_check, and bottom_sheet_color_name and
    // color_picker_view are never looked up.
    missingId: {
      id = R.id.annotate_color_choose;
      RecyclerView annotateColorChoose = ViewBindings.findChildViewById(rootView, id);
      if (annotateColorChoose == null) {
        break missingId;
      }

      id = R.id.annotation_color_back;
      RelativeLayout annotationColorBack = ViewBindings.findChildViewById(rootView, id);
      if (annotationColorBack == null) {
        break missingId;
      }

      id = R.id.annotation_color_control;
      LinearLayout annotationColorControl = ViewBindings.findChildViewById(rootView, id);
      if (annotationColorControl == null) {
        break missingId;
      }

      id = R.id.annotation_info_check;
      LinearLayout annotationInfoCheck = ViewBindings.findChildViewById(rootView, id);
      if (annotationInfoCheck == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_color_name;
      TextView bottomSheetColorName = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetColorName == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      return new BottomSheetFragmentColorBinding((FrameLayout) rootView, annotateColorChoose,
          annotationColorBack, annotationColorControl, annotationInfoCheck, bottomSheetColorName,
          colorPickerView);
    }
    // getResourceName converts the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
