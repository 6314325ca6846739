/*
 * Binds the PDF edit screen's fourteen children into one object. Three included layouts (the tool
 * overlay, the top tools and the bottom tools) become their own bindings, and the rest are cast to
 * their widget types, including the app's own MediumBoldTextView. inflate creates the view tree
 * from the layout resource and hands it to bind, which looks up every id once, in a fixed order.
 * The first id that returns null ends the lookup, and bind throws with that id's resource name, so
 * a binding never exists with a field left unset.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.MediumBoldTextView;
import com.lihang.ShadowLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import unnamed.ViewBinding;
import unnamed.ViewBindingHelper;

public final class ActivityPdfEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glPageManagerTop;

  @NonNull
  public final ImageView ivPageManagerBack;

  @NonNull
  public final LayoutPageManagerToolOverBinding layoutPageManagerToolOver;

  @NonNull
  public final RecyclerView pageManagerTool;

  @NonNull
  public final CardView pageManagerToolOver;

  /**
   * Here pagesBottom is a LayoutPageManagerBottomToolBinding. The page manager binding uses the
   * same id name with PdfPageEditBottomToolsBinding, so each binding class reads only its own
   * layout.
   */
  @NonNull
  public final LayoutPageManagerBottomToolBinding pagesBottom;

  @NonNull
  public final SuperRecyclerView pagesList;

  @NonNull
  public final LayoutPageManagerTopToolBinding pagesTop;

  @NonNull
  public final TextView redoButton;

  @NonNull
  public final ShadowLayout slPageManagerEditButton;

  @NonNull
  public final ShadowLayout slPageManagerToolList;

  @NonNull
  public final TextView tvPageManagerEdit;

  @NonNull
  public final MediumBoldTextView tvPageManagerTitle;

  @NonNull
  public final TextView undoButton;

  /**
   * Private; bind calls it only after every lookup has succeeded and every included layout has
   * been bound.
   */
  private ActivityPdfEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glPageManagerTop, @NonNull ImageView ivPageManagerBack,
      @NonNull LayoutPageManagerToolOverBinding layoutPageManagerToolOver,
      @NonNull RecyclerView pageManagerTool, @NonNull CardView pageManagerToolOver,
      @NonNull LayoutPageManagerBottomToolBinding pagesBottom,
      @NonNull SuperRecyclerView pagesList, @NonNull LayoutPageManagerTopToolBinding pagesTop,
      @NonNull TextView redoButton, @NonNull ShadowLayout slPageManagerEditButton,
      @NonNull ShadowLayout slPageManagerToolList, @NonNull TextView tvPageManagerEdit,
      @NonNull MediumBoldTextView tvPageManagerTitle, @NonNull TextView undoButton) {
    this.rootView = rootView;
    this.glPageManagerTop = glPageManagerTop;
    this.ivPageManagerBack = ivPageManagerBack;
    this.layoutPageManagerToolOver = layoutPageManagerToolOver;
    this.pageManagerTool = pageManagerTool;
    this.pageManagerToolOver = pageManagerToolOver;
    this.pagesBottom = pagesBottom;
    this.pagesList = pagesList;
    this.pagesTop = pagesTop;
    this.redoButton = redoButton;
    this.slPageManagerEditButton = slPageManagerEditButton;
    this.slPageManagerToolList = slPageManagerToolList;
    this.tvPageManagerEdit = tvPageManagerEdit;
    this.tvPageManagerTitle = tvPageManagerTitle;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only supplies layout params. With attachToParent set to
    // true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pdf_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfEditBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // Ids are checked from gl_pageManager_top through undo_button. The id variable always holds
    // the last one tried, so it holds the missing one when the block is left early.
    missingId: {
      id = R.id.gl_pageManager_top;
      Guideline glPageManagerTop = (Guideline) ViewBindingHelper.findChildViewById(rootView, id);
      if (glPageManagerTop == null) {
        break missingId;
      }

      id = R.id.iv_page_manager_back;
      ImageView ivPageManagerBack = (ImageView) ViewBindingHelper.findChildViewById(rootView, id);
      if (ivPageManagerBack == null) {
        break missingId;
      }

      id = R.id.layoutPageManagerToolOver;
      // Included layouts are looked up as plain views and then passed to their binding's bind. A
      // failure inside that call is thrown at once, before pagesList or any later id is examined.
      View layoutPageManagerToolOver = ViewBindingHelper.findChildViewById(rootView, id);
      if (layoutPageManagerToolOver == null) {
        break missingId;
      }
      LayoutPageManagerToolOverBinding binding_layoutPageManagerToolOver = LayoutPageManagerToolOverBinding.bind(layoutPageManagerToolOver);

      id = R.id.page_manager_tool;
      RecyclerView pageManagerTool = (RecyclerView) ViewBindingHelper.findChildViewById(rootView, id);
      if (pageManagerTool == null) {
        break missingId;
      }

      id = R.id.page_manager_tool_over;
      CardView pageManagerToolOver = (CardView) ViewBindingHelper.findChildViewById(rootView, id);
      if (pageManagerToolOver == null) {
        break missingId;
      }

      id = R.id.pagesBottom;
      View pagesBottom = ViewBindingHelper.findChildViewById(rootView, id);
      if (pagesBottom == null) {
        break missingId;
      }
      LayoutPageManagerBottomToolBinding binding_pagesBottom = LayoutPageManagerBottomToolBinding.bind(pagesBottom);

      id = R.id.pagesList;
      SuperRecyclerView pagesList = (SuperRecyclerView) ViewBindingHelper.findChildViewById(rootView, id);
      if (pagesList == null) {
        break missingId;
      }

      id = R.id.pagesTop;
      // pagesTop is bound in the middle of the sequence. A missing redo_button is therefore
      // reported only after the top, bottom and overlay bindings have been built, and those
      // bindings are discarded when bind throws.
      View pagesTop = ViewBindingHelper.findChildViewById(rootView, id);
      if (pagesTop == null) {
        break missingId;
      }
      LayoutPageManagerTopToolBinding binding_pagesTop = LayoutPageManagerTopToolBinding.bind(pagesTop);

      id = R.id.redo_button;
      TextView redoButton = (TextView) ViewBindingHelper.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.sl_page_manager_edit_button;
      ShadowLayout slPageManagerEditButton = (ShadowLayout) ViewBindingHelper.findChildViewById(rootView, id);
      if (slPageManagerEditButton == null) {
        break missingId;
      }

      id = R.id.sl_page_manager_tool_list;
      ShadowLayout slPageManagerToolList = (ShadowLayout) ViewBindingHelper.findChildViewById(rootView, id);
      if (slPageManagerToolList == null) {
        break missingId;
      }

      id = R.id.tv_page_manager_edit;
      TextView tvPageManagerEdit = (TextView) ViewBindingHelper.findChildViewById(rootView, id);
      if (tvPageManagerEdit == null) {
        break missingId;
      }

      id = R.id.tv_page_manager_title;
      // The view at this id must be a MediumBoldTextView, not just any TextView, or the cast
      // throws ClassCastException.
      MediumBoldTextView tvPageManagerTitle = (MediumBoldTextView) ViewBindingHelper.findChildViewById(rootView, id);
      if (tvPageManagerTitle == null) {
        break missingId;
      }

      id = R.id.undo_button;
      TextView undoButton = (TextView) ViewBindingHelper.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The included layouts are passed as their bindings in the constructor's parameter order.
      // The root must be a ConstraintLayout, or the cast fails.
      return new ActivityPdfEditBinding((ConstraintLayout) rootView, glPageManagerTop,
          ivPageManagerBack, binding_layoutPageManagerToolOver, pageManagerTool, pageManagerToolOver,
          binding_pagesBottom, pagesList, binding_pagesTop, redoButton, slPageManagerEditButton,
          slPageManagerToolList, tvPageManagerEdit, tvPageManagerTitle, undoButton);
    }
    // The resource name gives the full id of the first view that was not found, and it is added to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
