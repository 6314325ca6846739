/*
 * Holds typed references to the views of the dialog_three_style_layout layout: a ConstraintLayout
 * root, five TextViews, a plain View, a Group and a Guideline. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which resolves every required child in a fixed order and then builds the holder through
 * the private constructor. If any child is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class DialogThreeStyleLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView dialogThreeContent;

   @NonNull
   public final TextView dialogThreeTitle;

   @NonNull
   public final View middleLine;

   @NonNull
   public final TextView onlyOneBtn;

   @NonNull
   public final TextView threeLeftBtn;

   @NonNull
   public final TextView threeRightBtn;

   @NonNull
   public final Group twoBtnGroup;

   @NonNull
   public final Guideline verticalCenterLine;

   private DialogThreeStyleLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView dialogThreeContent, @NonNull TextView dialogThreeTitle,
       @NonNull View middleLine, @NonNull TextView onlyOneBtn, @NonNull TextView threeLeftBtn,
       @NonNull TextView threeRightBtn, @NonNull Group twoBtnGroup,
       @NonNull Guideline verticalCenterLine) {
     this.rootView = rootView;
     this.dialogThreeContent = dialogThreeContent;
     this.dialogThreeTitle = dialogThreeTitle;
     this.middleLine = middleLine;
     this.onlyOneBtn = onlyOneBtn;
     this.threeLeftBtn = threeLeftBtn;
     this.threeRightBtn = threeRightBtn;
     this.twoBtnGroup = twoBtnGroup;
     this.verticalCenterLine = verticalCenterLine;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogThreeStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the inflater has no container to build layout params from, so the root's
     // layout_* attributes are ignored and nothing is attached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogThreeStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false here, so inflate returns the layout's own root rather than
     // parent. A non-null parent still supplies layout params, and attaching is done by hand just
     // below.
     View root = inflater.inflate(R.layout.dialog_three_style_layout, parent, false);
     if (attachToParent) {
       // When attachToParent is true, parent must be non-null; with a null parent this call throws
       // NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogThreeStyleLayoutBinding bind(@NonNull View rootView) {
     int id;
     // Each step stores its id in id before checking the result, so a break leaves id naming the
     // first view that came back null and skips all later lookups. Example: if middle_line is
     // absent, the content and title lookups succeed, id becomes R.id.middle_line, and control
     // falls to the throw below.
     missingId: {
       id = R.id.dialog_three_content;
       TextView dialogThreeContent = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (dialogThreeContent == null) {
         break missingId;
       }

       id = R.id.dialog_three_title;
       TextView dialogThreeTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (dialogThreeTitle == null) {
         break missingId;
       }

       id = R.id.middle_line;
       View middleLine = ViewFinder.findChildViewById(rootView, id);
       if (middleLine == null) {
         break missingId;
       }

       id = R.id.only_one_btn;
       TextView onlyOneBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (onlyOneBtn == null) {
         break missingId;
       }

       id = R.id.three_left_btn;
       TextView threeLeftBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (threeLeftBtn == null) {
         break missingId;
       }

       id = R.id.three_right_btn;
       TextView threeRightBtn = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (threeRightBtn == null) {
         break missingId;
       }

       id = R.id.two_btn_group;
       Group twoBtnGroup = (Group) ViewFinder.findChildViewById(rootView, id);
       if (twoBtnGroup == null) {
         break missingId;
       }

       id = R.id.vertical_center_line;
       Guideline verticalCenterLine = (Guideline) ViewFinder.findChildViewById(rootView, id);
       if (verticalCenterLine == null) {
         break missingId;
       }

       // Reached only when all eight lookups returned non-null. The root cast throws
       // ClassCastException if the layout's root is not a ConstraintLayout.
       return new DialogThreeStyleLayoutBinding((ConstraintLayout) rootView, dialogThreeContent,
           dialogThreeTitle, middleLine, onlyOneBtn, threeLeftBtn, threeRightBtn, twoBtnGroup,
           verticalCenterLine);
     }
     // getResourceName turns the numeric id into its full resource name, so the message is
     // readable, for example one ending in id/middle_line.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
