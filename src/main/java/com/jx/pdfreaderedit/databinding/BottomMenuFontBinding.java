/*
 * Holds typed references to the views of the bottom_menu_font layout, whose root must be a
 * FrameLayout. The inflate overloads inflate that layout and hand the root to bind. bind looks up
 * twenty-one child views by id in a fixed order and passes them to the private constructor, and
 * the public final fields then expose them to callers. If any lookup returns null, bind stops at
 * that id and throws a NullPointerException naming its resource instead of returning a partly
 * filled binding.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.CheckableImageView;
import com.jx.pdfreaderedit.pdf.view.ColorPickerView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class BottomMenuFontBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to FrameLayout, so a layout with another root type
   * fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.color_picker_view, the first id bind checks; if it is absent, it is the id
   * reported, whatever else is missing.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final RelativeLayout fontBaseInfo;

  @NonNull
  public final LinearLayout fontColorBack;

  @NonNull
  public final RecyclerView fontColorChoose;

  @NonNull
  public final RelativeLayout fontColorControl;

  @NonNull
  public final LinearLayout fontControl;

  @NonNull
  public final LinearLayout fontFamily;

  @NonNull
  public final LinearLayout fontFamilyBack;

  @NonNull
  public final RelativeLayout fontFamilyControl;

  @NonNull
  public final TextView fontFamilyName;

  @NonNull
  public final ImageView fontFamilyNameTo;

  /**
   * Typed as the library's SuperRecyclerView, so a view of another class under R.id.font_list
   * fails with a ClassCastException at its assignment in bind.
   */
  @NonNull
  public final SuperRecyclerView fontList;

  @NonNull
  public final ImageView fontSizeAdd;

  @NonNull
  public final LinearLayout fontSizeControl;

  @NonNull
  public final ImageView fontSizeCut;

  @NonNull
  public final SeekBar fontSizeSeek;

  @NonNull
  public final TextView fontSizeText;

  @NonNull
  public final ImageView fontSizeTo;

  @NonNull
  public final TextView fontType;

  /**
   * Bold and italic toggles use the app's CheckableImageView, unlike the plain ImageView used for
   * the size buttons.
   */
  @NonNull
  public final CheckableImageView fontTypeBold;

  @NonNull
  public final CheckableImageView fontTypeItalic;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private BottomMenuFontBinding(@NonNull FrameLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull RelativeLayout fontBaseInfo,
      @NonNull LinearLayout fontColorBack, @NonNull RecyclerView fontColorChoose,
      @NonNull RelativeLayout fontColorControl, @NonNull LinearLayout fontControl,
      @NonNull LinearLayout fontFamily, @NonNull LinearLayout fontFamilyBack,
      @NonNull RelativeLayout fontFamilyControl, @NonNull TextView fontFamilyName,
      @NonNull ImageView fontFamilyNameTo, @NonNull SuperRecyclerView fontList,
      @NonNull ImageView fontSizeAdd, @NonNull LinearLayout fontSizeControl,
      @NonNull ImageView fontSizeCut, @NonNull SeekBar fontSizeSeek,
      @NonNull TextView fontSizeText, @NonNull ImageView fontSizeTo, @NonNull TextView fontType,
      @NonNull CheckableImageView fontTypeBold, @NonNull CheckableImageView fontTypeItalic) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.fontBaseInfo = fontBaseInfo;
    this.fontColorBack = fontColorBack;
    this.fontColorChoose = fontColorChoose;
    this.fontColorControl = fontColorControl;
    this.fontControl = fontControl;
    this.fontFamily = fontFamily;
    this.fontFamilyBack = fontFamilyBack;
    this.fontFamilyControl = fontFamilyControl;
    this.fontFamilyName = fontFamilyName;
    this.fontFamilyNameTo = fontFamilyNameTo;
    this.fontList = fontList;
    this.fontSizeAdd = fontSizeAdd;
    this.fontSizeControl = fontSizeControl;
    this.fontSizeCut = fontSizeCut;
    this.fontSizeSeek = fontSizeSeek;
    this.fontSizeText = fontSizeText;
    this.fontSizeTo = fontSizeTo;
    this.fontType = fontType;
    this.fontTypeBold = fontTypeBold;
    this.fontTypeItalic = fontTypeItalic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static BottomMenuFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params; attaching is
    // done by hand below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.bottom_menu_font, parent, false);
    // Needs a non-null parent when attachToParent is true; the view is added before bind runs, so
    // the lookups happen on the attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuFontBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named below.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw below, so the code
    // after the block runs only on failure. Lookups run in declaration order and stop at the first
    // null. For example, if color_picker_view and font_base_info are present but font_color_back
    // is missing, id holds R.id.font_color_back at the break, and later ids are never checked.
    missingId: {
      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.font_base_info;
      RelativeLayout fontBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (fontBaseInfo == null) {
        break missingId;
      }

      id = R.id.font_color_back;
      LinearLayout fontColorBack = ViewBindings.findChildViewById(rootView, id);
      if (fontColorBack == null) {
        break missingId;
      }

      id = R.id.font_color_choose;
      RecyclerView fontColorChoose = ViewBindings.findChildViewById(rootView, id);
      if (fontColorChoose == null) {
        break missingId;
      }

      id = R.id.font_color_control;
      RelativeLayout fontColorControl = ViewBindings.findChildViewById(rootView, id);
      if (fontColorControl == null) {
        break missingId;
      }

      id = R.id.font_control;
      LinearLayout fontControl = ViewBindings.findChildViewById(rootView, id);
      if (fontControl == null) {
        break missingId;
      }

      id = R.id.font_family;
      LinearLayout fontFamily = ViewBindings.findChildViewById(rootView, id);
      if (fontFamily == null) {
        break missingId;
      }

      id = R.id.font_family_back;
      LinearLayout fontFamilyBack = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyBack == null) {
        break missingId;
      }

      id = R.id.font_family_control;
      RelativeLayout fontFamilyControl = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyControl == null) {
        break missingId;
      }

      id = R.id.font_family_name;
      TextView fontFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyName == null) {
        break missingId;
      }

      id = R.id.font_family_name_to;
      ImageView fontFamilyNameTo = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyNameTo == null) {
        break missingId;
      }

      id = R.id.font_list;
      SuperRecyclerView fontList = ViewBindings.findChildViewById(rootView, id);
      if (fontList == null) {
        break missingId;
      }

      id = R.id.font_size_add;
      ImageView fontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeAdd == null) {
        break missingId;
      }

      id = R.id.font_size_control;
      LinearLayout fontSizeControl = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeControl == null) {
        break missingId;
      }

      id = R.id.font_size_cut;
      ImageView fontSizeCut = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeCut == null) {
        break missingId;
      }

      id = R.id.font_size_seek;
      SeekBar fontSizeSeek = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeek == null) {
        break missingId;
      }

      id = R.id.font_size_text;
      TextView fontSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeText == null) {
        break missingId;
      }

      id = R.id.font_size_to;
      ImageView fontSizeTo = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeTo == null) {
        break missingId;
      }

      id = R.id.font_type;
      TextView fontType = ViewBindings.findChildViewById(rootView, id);
      if (fontType == null) {
        break missingId;
      }

      id = R.id.font_type_bold;
      CheckableImageView fontTypeBold = ViewBindings.findChildViewById(rootView, id);
      if (fontTypeBold == null) {
        break missingId;
      }

      id = R.id.font_type_italic;
      CheckableImageView fontTypeItalic = ViewBindings.findChildViewById(rootView, id);
      if (fontTypeItalic == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new BottomMenuFontBinding((FrameLayout) rootView, colorPickerView, fontBaseInfo,
          fontColorBack, fontColorChoose, fontColorControl, fontControl, fontFamily, fontFamilyBack,
          fontFamilyControl, fontFamilyName, fontFamilyNameTo, fontList, fontSizeAdd, fontSizeControl,
          fontSizeCut, fontSizeSeek, fontSizeText, fontSizeTo, fontType, fontTypeBold, fontTypeItalic);
    }
    // getResourceName turns the int id into a name of the form package:id/font_color_back for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, but a layout missing any required id
    // makes binding fail at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
