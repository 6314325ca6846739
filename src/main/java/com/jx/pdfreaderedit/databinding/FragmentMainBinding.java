/*
 * Gives typed access to the views of the fragment_main layout. These include four btn
 * ConstraintLayouts with their icon views, a RecyclerView, a ShadowLayout and two included
 * sub-layouts. The inflate overloads inflate the layout and hand its root to bind. bind resolves
 * seventeen children by ID in alphabetical ID order, casts each one, and wraps the included
 * layouts in their own bindings. It returns a fully filled instance, or it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMain;

  @NonNull
  public final TextView bottomTextTitle;

  @NonNull
  public final ConstraintLayout btnPdfCombine;

  @NonNull
  public final ConstraintLayout btnPdfEdit;

  @NonNull
  public final ConstraintLayout btnPdfSpilte;

  @NonNull
  public final ConstraintLayout btnPdfTransform;

  /**
   * Holds the binding that LoadingViewBinding.bind made from the fg_loading child, not the raw
   * child view.
   */
  @NonNull
  public final LoadingViewBinding fgLoading;

  /**
   * Likewise built by NoFileViewBinding.bind from the fg_recent_noFile child.
   */
  @NonNull
  public final NoFileViewBinding fgRecentNoFile;

  /**
   * Cast straight to ShadowLayout, so the layout must declare that class, or a subclass, at
   * iv_create_PDF.
   */
  @NonNull
  public final ShadowLayout ivCreatePDF;

  /**
   * Left as plain View; bind applies no cast, so any view class at ll_list_view is accepted.
   */
  @NonNull
  public final View llListView;

  @NonNull
  public final TextView pdfCombineIcon;

  /**
   * Unlike the other three icon fields this one is an ImageView, so bind casts it differently;
   * changing the tag in the layout needs the same change here and in bind.
   */
  @NonNull
  public final ImageView pdfEditIcon;

  @NonNull
  public final TextView pdfSpilteIcon;

  @NonNull
  public final TextView pdfTransformIcon;

  @NonNull
  public final RecyclerView recentPdfList;

  @NonNull
  public final ConstraintLayout seconMain;

  @NonNull
  public final TextView titleFile;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomMain, @NonNull TextView bottomTextTitle,
      @NonNull ConstraintLayout btnPdfCombine, @NonNull ConstraintLayout btnPdfEdit,
      @NonNull ConstraintLayout btnPdfSpilte, @NonNull ConstraintLayout btnPdfTransform,
      @NonNull LoadingViewBinding fgLoading, @NonNull NoFileViewBinding fgRecentNoFile,
      @NonNull ShadowLayout ivCreatePDF, @NonNull View llListView, @NonNull TextView pdfCombineIcon,
      @NonNull ImageView pdfEditIcon, @NonNull TextView pdfSpilteIcon,
      @NonNull TextView pdfTransformIcon, @NonNull RecyclerView recentPdfList,
      @NonNull ConstraintLayout seconMain, @NonNull TextView titleFile) {
    this.rootView = rootView;
    this.bottomMain = bottomMain;
    this.bottomTextTitle = bottomTextTitle;
    this.btnPdfCombine = btnPdfCombine;
    this.btnPdfEdit = btnPdfEdit;
    this.btnPdfSpilte = btnPdfSpilte;
    this.btnPdfTransform = btnPdfTransform;
    this.fgLoading = fgLoading;
    this.fgRecentNoFile = fgRecentNoFile;
    this.ivCreatePDF = ivCreatePDF;
    this.llListView = llListView;
    this.pdfCombineIcon = pdfCombineIcon;
    this.pdfEditIcon = pdfEditIcon;
    this.pdfSpilteIcon = pdfSpilteIcon;
    this.pdfTransformIcon = pdfTransformIcon;
    this.recentPdfList = recentPdfList;
    this.seconMain = seconMain;
    this.titleFile = titleFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against a parent, so the
    // caller must set layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root itself; attaching,
    // when asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is reassigned before every lookup, so after a break it names the failing view; if both
    // fg_loading and title_file are absent, fg_loading is reported because it comes first.
    missingId: {
      id = R.id.bottom_main;
      ConstraintLayout bottomMain = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (bottomMain == null) {
        break missingId;
      }

      id = R.id.bottom_text_title;
      TextView bottomTextTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (bottomTextTitle == null) {
        break missingId;
      }

      id = R.id.btn_pdf_combine;
      ConstraintLayout btnPdfCombine = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (btnPdfCombine == null) {
        break missingId;
      }

      id = R.id.btn_pdf_edit;
      ConstraintLayout btnPdfEdit = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (btnPdfEdit == null) {
        break missingId;
      }

      id = R.id.btn_pdf_spilte;
      ConstraintLayout btnPdfSpilte = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (btnPdfSpilte == null) {
        break missingId;
      }

      id = R.id.btn_pdf_transform;
      ConstraintLayout btnPdfTransform = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (btnPdfTransform == null) {
        break missingId;
      }

      id = R.id.fg_loading;
      View fgLoading = ViewFinder.findChildView(rootView, id);
      if (fgLoading == null) {
        break missingId;
      }
      // The sub-binding is built right after its child is found, so any failure inside
      // LoadingViewBinding.bind surfaces before later IDs are looked up.
      LoadingViewBinding binding_fgLoading = LoadingViewBinding.bind(fgLoading);

      id = R.id.fg_recent_noFile;
      View fgRecentNoFile = ViewFinder.findChildView(rootView, id);
      if (fgRecentNoFile == null) {
        break missingId;
      }
      NoFileViewBinding binding_fgRecentNoFile = NoFileViewBinding.bind(fgRecentNoFile);

      id = R.id.iv_create_PDF;
      // A view found here that is not a ShadowLayout throws ClassCastException rather than the
      // missing-ID message.
      ShadowLayout ivCreatePDF = (ShadowLayout) ViewFinder.findChildView(rootView, id);
      if (ivCreatePDF == null) {
        break missingId;
      }

      id = R.id.ll_list_view;
      View llListView = ViewFinder.findChildView(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.pdf_combine_icon;
      TextView pdfCombineIcon = (TextView) ViewFinder.findChildView(rootView, id);
      if (pdfCombineIcon == null) {
        break missingId;
      }

      id = R.id.pdf_edit_icon;
      ImageView pdfEditIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (pdfEditIcon == null) {
        break missingId;
      }

      id = R.id.pdf_spilte_icon;
      TextView pdfSpilteIcon = (TextView) ViewFinder.findChildView(rootView, id);
      if (pdfSpilteIcon == null) {
        break missingId;
      }

      id = R.id.pdf_transform_icon;
      TextView pdfTransformIcon = (TextView) ViewFinder.findChildView(rootView, id);
      if (pdfTransformIcon == null) {
        break missingId;
      }

      id = R.id.recent_pdf_list;
      RecyclerView recentPdfList = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recentPdfList == null) {
        break missingId;
      }

      id = R.id.secon_main;
      ConstraintLayout seconMain = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (seconMain == null) {
        break missingId;
      }

      id = R.id.title_file;
      TextView titleFile = (TextView) ViewFinder.findChildView(rootView, id);
      if (titleFile == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentMainBinding((ConstraintLayout) rootView, bottomMain, bottomTextTitle,
          btnPdfCombine, btnPdfEdit, btnPdfSpilte, btnPdfTransform, binding_fgLoading,
          binding_fgRecentNoFile, ivCreatePDF, llListView, pdfCombineIcon, pdfEditIcon,
          pdfSpilteIcon, pdfTransformIcon, recentPdfList, seconMain, titleFile);
    }
    // The name has the package:type/entry form, e.g. "Missing required view with ID:
    // com.jx.pdfreaderedit:id/secon_main" when secon_main is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
