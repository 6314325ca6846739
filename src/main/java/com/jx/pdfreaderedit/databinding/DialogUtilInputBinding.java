/*
 * Gives typed access to the dialog_util_input layout: an AppCompatEditText, a title and an
 * error-hint TextView, and two Buttons under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind requires all five children to be present and fails fast on the first one that is
 * not.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class DialogUtilInputBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Button btnInputCancel;

   @NonNull
   public final Button btnInputCertain;

   @NonNull
   public final AppCompatEditText etContent;

   @NonNull
   public final TextView tvHintError;

   @NonNull
   public final TextView tvInputDialogTitle;

   /**
    * Only assigns references; no text, listeners or visibility are set here.
    */
   private DialogUtilInputBinding(@NonNull ConstraintLayout rootView,
       @NonNull Button btnInputCancel, @NonNull Button btnInputCertain,
       @NonNull AppCompatEditText etContent, @NonNull TextView tvHintError,
       @NonNull TextView tvInputDialogTitle) {
     this.rootView = rootView;
     this.btnInputCancel = btnInputCancel;
     this.btnInputCertain = btnInputCertain;
     this.etContent = etContent;
     this.tvHintError = tvHintError;
     this.tvInputDialogTitle = tvInputDialogTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogUtilInputBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogUtilInputBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the returned view is the layout root; a given parent only supplies
     // layout params.
     View root = inflater.inflate(R.layout.dialog_util_input, parent, false);
     if (attachToParent) {
       // A true attachToParent with a null parent throws NullPointerException at this call.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogUtilInputBinding bind(@NonNull View rootView) {
     int id;
     // Each failed lookup breaks out of this block with id still set to that view's id, and
     // falling past the block is the only way to reach the throw. Example: a layout lacking
     // et_content passes both button checks, then breaks with id equal to R.id.et_content.
     missingId: {
       id = R.id.btn_input_cancel;
       Button btnInputCancel = (Button) ViewFinder.findChildViewById(rootView, id);
       if (btnInputCancel == null) {
         break missingId;
       }

       id = R.id.btn_input_certain;
       Button btnInputCertain = (Button) ViewFinder.findChildViewById(rootView, id);
       if (btnInputCertain == null) {
         break missingId;
       }

       id = R.id.et_content;
       // The cast requires this view to be an AppCompatEditText or a subclass; a plain EditText
       // under this id throws ClassCastException.
       AppCompatEditText etContent = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
       if (etContent == null) {
         break missingId;
       }

       id = R.id.tv_hint_error;
       TextView tvHintError = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (tvHintError == null) {
         break missingId;
       }

       id = R.id.tv_input_dialog_title;
       TextView tvInputDialogTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (tvInputDialogTitle == null) {
         break missingId;
       }

       // Runs only after all five checks pass; the root must be a ConstraintLayout for this cast
       // to succeed.
       return new DialogUtilInputBinding((ConstraintLayout) rootView, btnInputCancel,
           btnInputCertain, etContent, tvHintError, tvInputDialogTitle);
     }
     // Converts the last attempted id into its resource name for the exception message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
