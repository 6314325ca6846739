/*
 * Binds the dialog_first_start_layout tree: a LinearLayout root holding a ScrollView, a content
 * heading, six numbered heads, eight content text views and two buttons. inflate creates the tree
 * and hands it to bind. bind resolves all eighteen children by id in a fixed order and only then
 * calls the private constructor, so each public field is set once and is non-null. The object
 * keeps no other state and does no work after construction.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class DialogFirstStartLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. Every other view lives below it and is exposed as a public
   * final field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartCancel;

  @NonNull
  public final Button btnStartCertain;

  @NonNull
  public final TextView content1;

  /**
   * Bound to R.id.content1_1, not to a content11 id. Likewise, content31 below maps to
   * R.id.content3_1.
   */
  @NonNull
  public final TextView content11;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content31;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView content5;

  @NonNull
  public final TextView content6;

  @NonNull
  public final TextView contentHead;

  @NonNull
  public final TextView head1;

  @NonNull
  public final TextView head2;

  @NonNull
  public final TextView head3;

  @NonNull
  public final TextView head4;

  @NonNull
  public final TextView head5;

  @NonNull
  public final TextView head6;

  /**
   * Only the reference is kept. Whether the heads and contents sit inside this ScrollView depends
   * on the layout resource, not on this class.
   */
  @NonNull
  public final ScrollView scContent;

  /**
   * Private, so instances come only from bind, which passes views in the same order as the
   * parameters. Two TextView arguments swapped in that call would still compile and would silently
   * put the wrong view in a field.
   */
  private DialogFirstStartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartCancel, @NonNull Button btnStartCertain, @NonNull TextView content1,
      @NonNull TextView content11, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView content31, @NonNull TextView content4, @NonNull TextView content5,
      @NonNull TextView content6, @NonNull TextView contentHead, @NonNull TextView head1,
      @NonNull TextView head2, @NonNull TextView head3, @NonNull TextView head4,
      @NonNull TextView head5, @NonNull TextView head6, @NonNull ScrollView scContent) {
    this.rootView = rootView;
    this.btnStartCancel = btnStartCancel;
    this.btnStartCertain = btnStartCertain;
    this.content1 = content1;
    this.content11 = content11;
    this.content2 = content2;
    this.content3 = content3;
    this.content31 = content31;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.contentHead = contentHead;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.head6 = head6;
    this.scContent = scContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done manually afterwards. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_first_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both head2 and sc_content are missing, the block exits
      // at head2 and only that id is reported.
      id = R.id.btn_start_cancel;
      Button btnStartCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCancel == null) {
        break missingId;
      }

      id = R.id.btn_start_certain;
      Button btnStartCertain = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCertain == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content1_1;
      TextView content11 = ViewBindings.findChildViewById(rootView, id);
      if (content11 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content3_1;
      TextView content31 = ViewBindings.findChildViewById(rootView, id);
      if (content31 == null) {
        break missingId;
      }

      id = R.id.content4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content5;
      TextView content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content6;
      TextView content6 = ViewBindings.findChildViewById(rootView, id);
      if (content6 == null) {
        break missingId;
      }

      id = R.id.content_head;
      TextView contentHead = ViewBindings.findChildViewById(rootView, id);
      if (contentHead == null) {
        break missingId;
      }

      id = R.id.head1;
      TextView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      TextView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      TextView head3 = ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head4;
      TextView head4 = ViewBindings.findChildViewById(rootView, id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.head5;
      TextView head5 = ViewBindings.findChildViewById(rootView, id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.head6;
      TextView head6 = ViewBindings.findChildViewById(rootView, id);
      if (head6 == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of any other type throws ClassCastException here.
      return new DialogFirstStartLayoutBinding((LinearLayout) rootView, btnStartCancel,
          btnStartCertain, content1, content11, content2, content3, content31, content4, content5,
          content6, contentHead, head1, head2, head3, head4, head5, head6, scContent);
    }
    // id holds the value assigned just before the failing lookup, for example R.id.head4 when
    // head4 is absent. getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
