/*
 * Binds the dialog_tips_upgrade layout to typed fields: four TextViews, one Button and a plain
 * background View under a ConstraintLayout root. The static inflate overloads inflate the layout
 * and hand the root to bind. bind checks the six child views in turn and either returns a complete
 * binding or throws an exception that names the first missing one.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class DialogTipsUpgradeBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView btnUpgradeCertain;

   @NonNull
   public final Button closeUpdate;

   @NonNull
   public final TextView tvUpgradeAppVersion;

   @NonNull
   public final TextView tvUpgradeContent;

   @NonNull
   public final View updateDialogBg;

   @NonNull
   public final TextView updateHeadText;

   /**
    * Private so that instances come only from bind, which has already checked every argument for
    * null.
    */
   private DialogTipsUpgradeBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView btnUpgradeCertain, @NonNull Button closeUpdate,
       @NonNull TextView tvUpgradeAppVersion, @NonNull TextView tvUpgradeContent,
       @NonNull View updateDialogBg, @NonNull TextView updateHeadText) {
     this.rootView = rootView;
     this.btnUpgradeCertain = btnUpgradeCertain;
     this.closeUpdate = closeUpdate;
     this.tvUpgradeAppVersion = tvUpgradeAppVersion;
     this.tvUpgradeContent = tvUpgradeContent;
     this.updateDialogBg = updateDialogBg;
     this.updateHeadText = updateHeadText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogTipsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogTipsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is passed only so the inflater can build layout params. attachToRoot false keeps the
     // returned view as the layout root, not parent.
     View root = inflater.inflate(R.layout.dialog_tips_upgrade, parent, false);
     if (attachToParent) {
       // Requires a non-null parent whenever attachToParent is true, because addView is called on
       // it directly.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogTipsUpgradeBinding bind(@NonNull View rootView) {
     int id;
     // id is reassigned before each lookup, so the error path after the block reports the view
     // that failed. The order is btn_upgrade_certain, close_update, tv_upgrade_app_version,
     // tv_upgrade_content, update_dialog_bg, update_head_text.
     missingId: {
       id = R.id.btn_upgrade_certain;
       TextView btnUpgradeCertain = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (btnUpgradeCertain == null) {
         break missingId;
       }

       id = R.id.close_update;
       // If a view with this id exists but is not a Button, the cast throws ClassCastException
       // rather than the missing-view error.
       Button closeUpdate = (Button) ViewFinder.findChildViewById(rootView, id);
       if (closeUpdate == null) {
         break missingId;
       }

       id = R.id.tv_upgrade_app_version;
       TextView tvUpgradeAppVersion = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (tvUpgradeAppVersion == null) {
         break missingId;
       }

       id = R.id.tv_upgrade_content;
       TextView tvUpgradeContent = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (tvUpgradeContent == null) {
         break missingId;
       }

       id = R.id.update_dialog_bg;
       // Kept as a plain View, so a view of any type under this id passes without a cast.
       View updateDialogBg = ViewFinder.findChildViewById(rootView, id);
       if (updateDialogBg == null) {
         break missingId;
       }

       id = R.id.update_head_text;
       TextView updateHeadText = (TextView) ViewFinder.findChildViewById(rootView, id);
       if (updateHeadText == null) {
         break missingId;
       }

       // The root is cast to ConstraintLayout here, so binding a view tree with a different root
       // type fails even when all six children are present.
       return new DialogTipsUpgradeBinding((ConstraintLayout) rootView, btnUpgradeCertain,
           closeUpdate, tvUpgradeAppVersion, tvUpgradeContent, updateDialogBg, updateHeadText);
     }
     // Only reached through a break. The thrown NullPointerException carries the full resource
     // name of the missing id.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
