/*
 * Declares the data-binding type for the dialog_bottom_camera_permission layout. It holds two
 * plain Views and four TextViews as public final fields, and the constructor fills them from a
 * subclass. Inflate and bind delegate to ViewDataBinding with this layout's resource id. The
 * overloads without a component pass DataBindingDefaults.getDefaultComponent() on to the
 * deprecated overloads that take one.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class DialogBottomCameraPermissionBinding extends ViewDataBinding {
  @NonNull
  public final View cameraLine1;

  @NonNull
  public final View cameraLine2;

  @NonNull
  public final TextView dialogCameraTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoGrant;

  @NonNull
  public final TextView tvSelectFromAlbum;

  /**
   * Parameters come in name order, not in the slot order of the mapped array. A subclass must pass
   * each view into its matching position, or fields would hold the wrong views, since the four
   * TextViews share one type.
   */
  public DialogBottomCameraPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cameraLine1, View cameraLine2, TextView dialogCameraTitle,
      TextView tvCancel, TextView tvGoGrant, TextView tvSelectFromAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLine1 = cameraLine1;
    this.cameraLine2 = cameraLine2;
    this.dialogCameraTitle = dialogCameraTitle;
    this.tvCancel = tvCancel;
    this.tvGoGrant = tvGoGrant;
    this.tvSelectFromAlbum = tvSelectFromAlbum;
  }

  @NonNull
  public static DialogBottomCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding class registered for its id. When
    // attachToRoot is false, the parent may serve only to supply layout parameters.
    return ViewDataBinding.<DialogBottomCameraPermissionBinding>inflateInternal(inflater, R.layout.dialog_bottom_camera_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached.
    return ViewDataBinding.<DialogBottomCameraPermissionBinding>inflateInternal(inflater, R.layout.dialog_bottom_camera_permission, null, false, component);
  }

  public static DialogBottomCameraPermissionBinding bind(@NonNull View view) {
    // Goes through the deprecated overload with the default component.
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomCameraPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen from this layout id and cast to this type.
    return (DialogBottomCameraPermissionBinding)bind(component, view, R.layout.dialog_bottom_camera_permission);
  }
}
