/*
 * Binds the item_pdf_operate_combine layout, whose root is a SuperSwipeMenuLayout holding a
 * content view and a menu view. Rather than exposing those two children as plain views, bind
 * passes each one to the matching binding's bind, so the fields are nested bindings giving access
 * to the views inside. inflate inflates the layout unattached, optionally adds it to the parent,
 * and delegates to bind.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannorel.pdf.R;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ItemPdfOperateCombineBinding implements ViewBinding {
  @NonNull
  private final SuperSwipeMenuLayout rootView;

  @NonNull
  public final CombinePdfItemViewBinding smContentView;

  @NonNull
  public final ItemSwipeMenuBinding smMenuView;

  private ItemPdfOperateCombineBinding(@NonNull SuperSwipeMenuLayout rootView,
      @NonNull CombinePdfItemViewBinding smContentView, @NonNull ItemSwipeMenuBinding smMenuView) {
    this.rootView = rootView;
    this.smContentView = smContentView;
    this.smMenuView = smMenuView;
  }

  @Override
  @NonNull
  public SuperSwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfOperateCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfOperateCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_operate_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfOperateCombineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sm_content_view;
      // Found as a plain View because its concrete type is handled by the nested binding, which
      // receives it as its own root.
      View smContentView = ViewFinder.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }
      CombinePdfItemViewBinding binding_smContentView = CombinePdfItemViewBinding.bind(smContentView);

      id = R.id.sm_menu_view;
      View smMenuView = ViewFinder.findChildViewById(rootView, id);
      if (smMenuView == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup succeeds, so the content view is bound before
      // the menu view is searched for.
      ItemSwipeMenuBinding binding_smMenuView = ItemSwipeMenuBinding.bind(smMenuView);

      return new ItemPdfOperateCombineBinding((SuperSwipeMenuLayout) rootView, binding_smContentView,
          binding_smMenuView);
    }
    // Reached only when sm_content_view or sm_menu_view is not found, with id naming the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
