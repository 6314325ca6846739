/*
 * Binds the edit_bottom_view layout, a ConstraintLayout root holding four TextViews, to typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the four children in order and either constructs the binding or throws a NullPointerException
 * that names the first missing id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class EditBottomViewBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView editBottomAll;

   @NonNull
   public final TextView editBottomAnnote;

   @NonNull
   public final TextView editBottomEdit;

   @NonNull
   public final TextView editBottomSetting;

   /**
    * Private; the only caller is bind, after every view has been checked for null.
    */
   private EditBottomViewBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView editBottomAll, @NonNull TextView editBottomAnnote,
       @NonNull TextView editBottomEdit, @NonNull TextView editBottomSetting) {
     this.rootView = rootView;
     this.editBottomAll = editBottomAll;
     this.editBottomAnnote = editBottomAnnote;
     this.editBottomEdit = editBottomEdit;
     this.editBottomSetting = editBottomSetting;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static EditBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
     // Uses no parent, so the root is neither attached nor given container layout params.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static EditBottomViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so inflate returns the layout root; a given parent only supplies
     // layout params for it.
     View root = inflater.inflate(R.layout.edit_bottom_view, parent, false);
     if (attachToParent) {
       // attachToParent true with a null parent throws NullPointerException here.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static EditBottomViewBinding bind(@NonNull View rootView) {
     int id;
     // Each lookup sets id first, so a break leaves the failing view's id for the error path.
     // Example: if edit_bottom_edit is missing, the all and annote checks pass, and the exception
     // names edit_bottom_edit.
     missingId: {
       id = R.id.edit_bottom_all;
       TextView editBottomAll = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (editBottomAll == null) {
         break missingId;
       }

       id = R.id.edit_bottom_annote;
       TextView editBottomAnnote = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (editBottomAnnote == null) {
         break missingId;
       }

       id = R.id.edit_bottom_edit;
       TextView editBottomEdit = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (editBottomEdit == null) {
         break missingId;
       }

       id = R.id.edit_bottom_setting;
       TextView editBottomSetting = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (editBottomSetting == null) {
         break missingId;
       }

       // The root cast requires the inflated or supplied root to be a ConstraintLayout.
       return new EditBottomViewBinding((ConstraintLayout) rootView, editBottomAll, editBottomAnnote,
           editBottomEdit, editBottomSetting);
     }
     // Resolves the failing id to its full resource name for the exception message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
