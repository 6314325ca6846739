/*
 * Binds the top menu container: an indicator, a pager field named temp, and three included
 * sections (edit bar, image panel, text panel), each wrapped in its own binding. bind finds each
 * include's root by id and passes it straight to that section's bind. A missing id anywhere, in
 * this layout or inside an include, therefore stops construction with a NullPointerException.
 * Callers reach nested widgets through the child bindings, e.g. pdfEditBar.undoButton.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jx.pdfreaderedit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutPdfTopMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator miEditIndicator;

  /**
   * A child binding for the included edit bar, not a View. Its getRoot returns the included view.
   */
  @NonNull
  public final LayoutPdfTopEditBarBinding pdfEditBar;

  @NonNull
  public final LayoutPdfEditImageBinding pdfEditMenuImage;

  @NonNull
  public final LayoutPdfEditTextBinding pdfEditMenuText;

  @NonNull
  public final ViewPager2 temp;

  private LayoutPdfTopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator miEditIndicator, @NonNull LayoutPdfTopEditBarBinding pdfEditBar,
      @NonNull LayoutPdfEditImageBinding pdfEditMenuImage,
      @NonNull LayoutPdfEditTextBinding pdfEditMenuText, @NonNull ViewPager2 temp) {
    this.rootView = rootView;
    this.miEditIndicator = miEditIndicator;
    this.pdfEditBar = pdfEditBar;
    this.pdfEditMenuImage = pdfEditMenuImage;
    this.pdfEditMenuText = pdfEditMenuText;
    this.temp = temp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the whole tree, including the three included sections, in one pass. Attaching to
    // parent follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pdf_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfTopMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mi_edit_indicator;
      MagicIndicator miEditIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miEditIndicator == null) {
        break missingId;
      }

      id = R.id.pdf_edit_bar;
      // Typed as View because the include is handed to another bind, which applies its own root
      // cast (ConstraintLayout for the edit bar).
      View pdfEditBar = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A missing child inside the edit bar is
      // therefore reported ahead of a missing pdf_edit_menu_image or temp at this level.
      LayoutPdfTopEditBarBinding binding_pdfEditBar = LayoutPdfTopEditBarBinding.bind(pdfEditBar);

      id = R.id.pdf_edit_menu_image;
      View pdfEditMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditMenuImage == null) {
        break missingId;
      }
      // The image panel's bind casts its root to LinearLayout, so this include must resolve to
      // that type.
      LayoutPdfEditImageBinding binding_pdfEditMenuImage = LayoutPdfEditImageBinding.bind(pdfEditMenuImage);

      id = R.id.pdf_edit_menu_text;
      View pdfEditMenuText = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditMenuText == null) {
        break missingId;
      }
      LayoutPdfEditTextBinding binding_pdfEditMenuText = LayoutPdfEditTextBinding.bind(pdfEditMenuText);

      id = R.id.temp;
      ViewPager2 temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      return new LayoutPdfTopMenuBinding((ConstraintLayout) rootView, miEditIndicator,
          binding_pdfEditBar, binding_pdfEditMenuImage, binding_pdfEditMenuText, temp);
    }
    // id holds the top-level id that failed. Failures inside a nested bind throw from there and
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
