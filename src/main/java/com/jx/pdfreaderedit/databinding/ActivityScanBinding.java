/*
 * Gives typed access to the views of the activity_scan layout: a root ConstraintLayout and six
 * children, among them a PreviewView and three ImageButtons. Both inflate overloads inflate the
 * layout, add it to a parent if asked, and pass the root to bind. bind looks up each child by id
 * and either returns a complete instance or throws. The constructor is private and is called only
 * from bind after every lookup is checked, so each public field of an instance is non-null.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class placed at ll_listView satisfies the lookup.
   */
  @NonNull
  public final View llListView;

  @NonNull
  public final ImageButton pickPicBtn;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView pvAnimView;

  @NonNull
  public final ImageButton switchFlashBtn;

  @NonNull
  public final ImageButton takePicBtn;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull View llListView,
      @NonNull ImageButton pickPicBtn, @NonNull PreviewView previewView,
      @NonNull ImageView pvAnimView, @NonNull ImageButton switchFlashBtn,
      @NonNull ImageButton takePicBtn) {
    this.rootView = rootView;
    this.llListView = llListView;
    this.pickPicBtn = pickPicBtn;
    this.previewView = previewView;
    this.pvAnimView = pvAnimView;
    this.switchFlashBtn = switchFlashBtn;
    this.takePicBtn = takePicBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so the root itself
    // is returned. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ll_listView;
      View llListView = ViewBindings.findChildViewById(rootView, id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.pick_pic_btn;
      ImageButton pickPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickPicBtn == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.pv_anim_view;
      ImageView pvAnimView = ViewBindings.findChildViewById(rootView, id);
      if (pvAnimView == null) {
        break missingId;
      }

      id = R.id.switch_flash_btn;
      ImageButton switchFlashBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashBtn == null) {
        break missingId;
      }

      id = R.id.take_pic_btn;
      ImageButton takePicBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePicBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast needs the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityScanBinding((ConstraintLayout) rootView, llListView, pickPicBtn,
          previewView, pvAnimView, switchFlashBtn, takePicBtn);
    }
    // id still holds the last id tried. If pick_pic_btn is absent, for example, ll_listView
    // passes, the lookup of pick_pic_btn fails, and the message names pick_pic_btn in full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
