/*
 * Binds the dialog_input_psw layout: a ConstraintLayout root with two buttons, an
 * AppCompatEditText, an ImageView and four text views. inflate builds the tree and passes it to
 * bind. bind looks up all eight children by id and constructs the holder only if every one is
 * found; otherwise it throws, naming the first missing id. Callers read the views through the
 * public final fields and the root through getRoot.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class DialogInputPswBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelInput;

  @NonNull
  public final Button btnCertainInput;

  /**
   * Declared as AppCompatEditText, so the layout's et_content view must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivPwdDisplay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInputError;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final TextView tvOpenFileName;

  private DialogInputPswBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelInput, @NonNull Button btnCertainInput,
      @NonNull AppCompatEditText etContent, @NonNull ImageView ivPwdDisplay,
      @NonNull TextView tvContent, @NonNull TextView tvInputError, @NonNull TextView tvInputTitle,
      @NonNull TextView tvOpenFileName) {
    this.rootView = rootView;
    this.btnCancelInput = btnCancelInput;
    this.btnCertainInput = btnCertainInput;
    this.etContent = etContent;
    this.ivPwdDisplay = ivPwdDisplay;
    this.tvContent = tvContent;
    this.tvInputError = tvInputError;
    this.tvInputTitle = tvInputTitle;
    this.tvOpenFileName = tvOpenFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches. When attachToParent is true, the root is added afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_input_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPswBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel_input;
      Button btnCancelInput = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelInput == null) {
        break missingId;
      }

      id = R.id.btn_certain_input;
      Button btnCertainInput = ViewBindings.findChildViewById(rootView, id);
      if (btnCertainInput == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_pwd_display;
      ImageView ivPwdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdDisplay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: if tv_input_error is missing, the five earlier lookups succeed and the block
      // exits with id set to R.id.tv_input_error.
      id = R.id.tv_input_error;
      TextView tvInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_file_name;
      TextView tvOpenFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFileName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast fails if rootView is
      // not a ConstraintLayout.
      return new DialogInputPswBinding((ConstraintLayout) rootView, btnCancelInput, btnCertainInput,
          etContent, ivPwdDisplay, tvContent, tvInputError, tvInputTitle, tvOpenFileName);
    }
    // A missing view surfaces as a thrown NullPointerException carrying the resource name, never
    // as a null return or a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
