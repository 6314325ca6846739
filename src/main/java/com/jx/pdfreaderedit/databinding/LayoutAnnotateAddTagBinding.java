/*
 * Binds the layout_annotate_add_tag layout: a LinearLayout root holding a RecyclerView, a
 * LinearLayout, two TextViews, two ImageViews and an AppCompatEditText. Both inflate overloads end
 * in bind, which fetches the seven children by ID in a fixed order and stops at the first one it
 * cannot find. Only when all seven are present does it build the binding, so no field of an
 * instance is null. Otherwise it throws a NullPointerException naming the missing ID, and the
 * later children are not looked up.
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

public final class LayoutAnnotateAddTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView annotateColorChoose;

  @NonNull
  public final LinearLayout annotateNoteBg;

  @NonNull
  public final TextView annotationPage;

  @NonNull
  public final ImageView annotationType;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final ImageView line1;

  /**
   * Private, so bind is the only way to get an instance; the constructor only stores what bind
   * found.
   */
  private LayoutAnnotateAddTagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView annotateColorChoose, @NonNull LinearLayout annotateNoteBg,
      @NonNull TextView annotationPage, @NonNull ImageView annotationType,
      @NonNull TextView confirm, @NonNull AppCompatEditText content, @NonNull ImageView line1) {
    this.rootView = rootView;
    this.annotateColorChoose = annotateColorChoose;
    this.annotateNoteBg = annotateNoteBg;
    this.annotationPage = annotationPage;
    this.annotationType = annotationType;
    this.confirm = confirm;
    this.content = content;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnotateAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container, and callers must
    // add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnotateAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent only supplies layout
    // parameters, and addView below attaches the view on request.
    View root = inflater.inflate(R.layout.layout_annotate_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnotateAddTagBinding bind(@NonNull View rootView) {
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

      id = R.id.annotation_page;
      TextView annotationPage = ViewFinder.findChildViewById(rootView, id);
      if (annotationPage == null) {
        break missingId;
      }

      id = R.id.annotation_type;
      ImageView annotationType = ViewFinder.findChildViewById(rootView, id);
      if (annotationType == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewFinder.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatEditText content = ViewFinder.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewFinder.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all seven
      // lookups have succeeded.
      return new LayoutAnnotateAddTagBinding((LinearLayout) rootView, annotateColorChoose,
          annotateNoteBg, annotationPage, annotationType, confirm, content, line1);
    }
    // For example, if confirm is absent, id still holds R.id.confirm and the message ends with the
    // name id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
