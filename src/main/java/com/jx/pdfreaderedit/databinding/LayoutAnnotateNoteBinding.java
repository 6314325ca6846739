/*
 * Binds the layout_annotate_note layout: a LinearLayout root with a RecyclerView, two
 * LinearLayouts, an AppCompatEditText, an ImageView and two TextViews. inflate builds the tree and
 * passes its root to bind, which fetches the seven children in a fixed order and quits at the
 * first that is absent. Success builds a binding whose fields are all non-null; failure throws a
 * NullPointerException naming the missing ID. The first two lookups use the same IDs as the
 * add-tag binding, but each bind searches only the root it is given.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class LayoutAnnotateNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView annotateColorChoose;

  @NonNull
  public final LinearLayout annotateNoteBg;

  @NonNull
  public final AppCompatEditText annotateNoteText;

  @NonNull
  public final LinearLayout boxBody;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView noteComplete;

  @NonNull
  public final TextView noteTitle;

  /**
   * Private; bind calls it only after all seven lookups have succeeded.
   */
  private LayoutAnnotateNoteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView annotateColorChoose, @NonNull LinearLayout annotateNoteBg,
      @NonNull AppCompatEditText annotateNoteText, @NonNull LinearLayout boxBody,
      @NonNull ImageView imgTab, @NonNull TextView noteComplete, @NonNull TextView noteTitle) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.annotateNoteBg = annotateNoteBg;
    this.annotateNoteText = annotateNoteText;
    this.boxBody = boxBody;
    this.imgTab = imgTab;
    this.noteComplete = noteComplete;
    this.noteTitle = noteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnotateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnotateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, which is what bind needs;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_annotate_note, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnotateNoteBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.annotateColorChoose;
      RecyclerView annotateColorChoose = ViewFinder.findChildViewById(rootView, id);
      if (annotateColorChoose == null) {
        break missingId;
      }

      id = R.id.annotate_note_bg;
      LinearLayout annotateNoteBg = ViewFinder.findChildViewById(rootView, id);
      if (annotateNoteBg == null) {
        break missingId;
      }

      id = R.id.annotate_note_text;
      AppCompatEditText annotateNoteText = ViewFinder.findChildViewById(rootView, id);
      if (annotateNoteText == null) {
        break missingId;
      }

      id = R.id.box_body;
      LinearLayout boxBody = ViewFinder.findChildViewById(rootView, id);
      if (boxBody == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewFinder.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.note_complete;
      TextView noteComplete = ViewFinder.findChildViewById(rootView, id);
      if (noteComplete == null) {
        break missingId;
      }

      id = R.id.note_title;
      TextView noteTitle = ViewFinder.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAnnotateNoteBinding((LinearLayout) rootView, annotateColorChoose,
          annotateNoteBg, annotateNoteText, boxBody, imgTab, noteComplete, noteTitle);
    }
    // For example, a tree without box_body stops there, leaving id as R.id.box_body; img_tab and
    // the rest are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
