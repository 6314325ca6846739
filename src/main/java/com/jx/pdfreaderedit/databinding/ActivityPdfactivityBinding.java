/*
 * Gives typed access to the activity_pdfactivity layout, which combines a PDFView, a page index
 * TextView and several included layouts. inflate builds the tree and passes its root to bind; bind
 * looks up each child by id, wraps the five included views in their own binding classes, and hands
 * everything to the private constructor. The fields are final and set only there.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.pdf.view.PDFView;
import com.jx.pdfreaderedit.R;

/**
 * Constructed only by bind, so no field can be null and a missing view surfaces as an exception
 * rather than a half-filled binding.
 */
public final class ActivityPdfactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFontControlBinding fontControl;

  @NonNull
  public final View llListView;

  @NonNull
  public final LayoutPdfAnnotateMenuBinding pdfAnnotationMenu;

  @NonNull
  public final EditBottomViewBinding pdfBottomMenu;

  @NonNull
  public final LayoutPdfTopMenuBinding pdfEditMenu;

  @NonNull
  public final PdfEditTopViewBinding pdfEditTopView;

  @NonNull
  public final TextView pdfPageIndex;

  /**
   * Looked up as a PDFView directly, with no nested binding, unlike the five includes.
   */
  @NonNull
  public final PDFView pdfView;

  private ActivityPdfactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFontControlBinding fontControl, @NonNull View llListView,
      @NonNull LayoutPdfAnnotateMenuBinding pdfAnnotationMenu,
      @NonNull EditBottomViewBinding pdfBottomMenu, @NonNull LayoutPdfTopMenuBinding pdfEditMenu,
      @NonNull PdfEditTopViewBinding pdfEditTopView, @NonNull TextView pdfPageIndex,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.fontControl = fontControl;
    this.llListView = llListView;
    this.pdfAnnotationMenu = pdfAnnotationMenu;
    this.pdfBottomMenu = pdfBottomMenu;
    this.pdfEditMenu = pdfEditMenu;
    this.pdfEditTopView = pdfEditTopView;
    this.pdfPageIndex = pdfPageIndex;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the returned root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; attaching, when asked, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfactivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block keeps id at the lookup that failed, which the code after it turns
    // into the message.
    missingId: {
      id = R.id.font_control;
      View fontControl = ViewBindings.findChildViewById(rootView, id);
      if (fontControl == null) {
        break missingId;
      }
      // The include is bound immediately, so an exception from the nested bind occurs before
      // ll_list_view or any later id is checked.
      LayoutFontControlBinding binding_fontControl = LayoutFontControlBinding.bind(fontControl);

      id = R.id.ll_list_view;
      View llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.pdf_annotation_menu;
      View pdfAnnotationMenu = ViewBindings.findChildViewById(rootView, id);
      if (pdfAnnotationMenu == null) {
        break missingId;
      }
      LayoutPdfAnnotateMenuBinding binding_pdfAnnotationMenu = LayoutPdfAnnotateMenuBinding.bind(pdfAnnotationMenu);

      id = R.id.pdf_bottom_menu;
      View pdfBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (pdfBottomMenu == null) {
        break missingId;
      }
      EditBottomViewBinding binding_pdfBottomMenu = EditBottomViewBinding.bind(pdfBottomMenu);

      id = R.id.pdf_edit_menu;
      View pdfEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditMenu == null) {
        break missingId;
      }
      LayoutPdfTopMenuBinding binding_pdfEditMenu = LayoutPdfTopMenuBinding.bind(pdfEditMenu);

      id = R.id.pdf_edit_top_view;
      View pdfEditTopView = ViewBindings.findChildViewById(rootView, id);
      if (pdfEditTopView == null) {
        break missingId;
      }
      PdfEditTopViewBinding binding_pdfEditTopView = PdfEditTopViewBinding.bind(pdfEditTopView);

      id = R.id.pdf_page_index;
      TextView pdfPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageIndex == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the cast throws ClassCastException when the root is
      // not a ConstraintLayout.
      return new ActivityPdfactivityBinding((ConstraintLayout) rootView, binding_fontControl,
          llListView, binding_pdfAnnotationMenu, binding_pdfBottomMenu, binding_pdfEditMenu,
          binding_pdfEditTopView, pdfPageIndex, pdfView);
    }
    // Example: if pdf_page_index is absent, the includes and ll_list_view before it bind first,
    // then id stays R.id.pdf_page_index and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
