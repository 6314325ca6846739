/*
 * Wraps one display_file_items layout: a ConstraintLayout root holding a TextView and two
 * ImageViews. The inflate overloads delegate to bind, which returns a binding only when all three
 * children are found and otherwise throws with the missing id's name.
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

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class DisplayFileItemsBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView displayFileName;

   @NonNull
   public final ImageView displayImage;

   @NonNull
   public final ImageView displayItemDelete;

   private DisplayFileItemsBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView displayFileName, @NonNull ImageView displayImage,
       @NonNull ImageView displayItemDelete) {
     this.rootView = rootView;
     this.displayFileName = displayFileName;
     this.displayImage = displayImage;
     this.displayItemDelete = displayItemDelete;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DisplayFileItemsBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates detached with no parent, so the root gets no container layout params and its
     // layout_* attributes are dropped.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DisplayFileItemsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent with attachToRoot false lets the root take layout params from parent while
     // staying detached until the optional addView below.
     View root = inflater.inflate(R.layout.display_file_items, parent, false);
     if (attachToParent) {
       // Needs a non-null parent when attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DisplayFileItemsBinding bind(@NonNull View rootView) {
     int id;
     // The lookups run in the order display_file_name, display_image, display_item_delete. The
     // first null one breaks out with id left holding its id.
     missingId: {
       id = R.id.display_file_name;
       TextView displayFileName = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (displayFileName == null) {
         break missingId;
       }

       id = R.id.display_image;
       ImageView displayImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
       if (displayImage == null) {
         break missingId;
       }

       id = R.id.display_item_delete;
       ImageView displayItemDelete = (ImageView) ViewFinder.findChildViewById(rootView, id);
       if (displayItemDelete == null) {
         break missingId;
       }

       // All three children were found; the root cast still requires a ConstraintLayout.
       return new DisplayFileItemsBinding((ConstraintLayout) rootView, displayFileName, displayImage,
           displayItemDelete);
     }
     // The message uses the full resource name, not the raw integer, of the id that failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
