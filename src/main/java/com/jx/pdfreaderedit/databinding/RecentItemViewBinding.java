/*
 * Abstract binding for a recent-file item layout that has a file preview and four action rows:
 * delete, remove from recent, rename and share. It exposes 20 child views as final fields, which
 * subclasses supply through the constructor. Every inflate and bind overload resolves through
 * ViewDataBinding with the recent_item_view layout ID. The overloads that take no component fill
 * it from DataBindingDefaults.getDefaultComponent().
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
import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class RecentItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView dialogPdfDelete;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View dialogPdfDeleteRecentView;

  @NonNull
  public final ImageView dialogPdfImage;

  @NonNull
  public final TextView dialogPdfName;

  @NonNull
  public final TextView dialogPdfRecentDelete;

  @NonNull
  public final TextView dialogPdfRename;

  @NonNull
  public final TextView dialogPdfShare;

  @NonNull
  public final TextView dialogPdfSize;

  @NonNull
  public final TextView dialogPdfTime;

  /**
   * Also a plain View, like dialogShareView and dialogPdfDeleteRecentView.
   */
  @NonNull
  public final View dialogRenameView;

  @NonNull
  public final View dialogShareView;

  @NonNull
  public final ConstraintLayout pdfDeleteLayout;

  @NonNull
  public final ConstraintLayout pdfDeleteRecentLayout;

  @NonNull
  public final ConstraintLayout pdfRenameLayout;

  @NonNull
  public final ConstraintLayout pdfShareLayout;

  @NonNull
  public final ImageView recentDeleteIcon;

  @NonNull
  public final ConstraintLayout recentDialogView;

  @NonNull
  public final ImageView renameIcon;

  @NonNull
  public final ImageView shareIcon;

  public RecentItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteIcon, TextView dialogPdfDelete, View dialogPdfDeleteRecentView,
      ImageView dialogPdfImage, TextView dialogPdfName, TextView dialogPdfRecentDelete,
      TextView dialogPdfRename, TextView dialogPdfShare, TextView dialogPdfSize,
      TextView dialogPdfTime, View dialogRenameView, View dialogShareView,
      ConstraintLayout pdfDeleteLayout, ConstraintLayout pdfDeleteRecentLayout,
      ConstraintLayout pdfRenameLayout, ConstraintLayout pdfShareLayout, ImageView recentDeleteIcon,
      ConstraintLayout recentDialogView, ImageView renameIcon, ImageView shareIcon) {
    // The superclass is set up with the root and the field count before the 20 view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = deleteIcon;
    this.dialogPdfDelete = dialogPdfDelete;
    this.dialogPdfDeleteRecentView = dialogPdfDeleteRecentView;
    this.dialogPdfImage = dialogPdfImage;
    this.dialogPdfName = dialogPdfName;
    this.dialogPdfRecentDelete = dialogPdfRecentDelete;
    this.dialogPdfRename = dialogPdfRename;
    this.dialogPdfShare = dialogPdfShare;
    this.dialogPdfSize = dialogPdfSize;
    this.dialogPdfTime = dialogPdfTime;
    this.dialogRenameView = dialogRenameView;
    this.dialogShareView = dialogShareView;
    this.pdfDeleteLayout = pdfDeleteLayout;
    this.pdfDeleteRecentLayout = pdfDeleteRecentLayout;
    this.pdfRenameLayout = pdfRenameLayout;
    this.pdfShareLayout = pdfShareLayout;
    this.recentDeleteIcon = recentDeleteIcon;
    this.recentDialogView = recentDialogView;
    this.renameIcon = renameIcon;
    this.shareIcon = shareIcon;
  }

  @NonNull
  public static RecentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the view itself.
    return ViewDataBinding.<RecentItemViewBinding>inflateInternal(inflater, R.layout.recent_item_view, null, false, component);
  }

  @NonNull
  public static RecentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so inflateInternal handles attaching to the parent.
    return ViewDataBinding.<RecentItemViewBinding>inflateInternal(inflater, R.layout.recent_item_view, root, attachToRoot, component);
  }

  public static RecentItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static RecentItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated, checked against this layout's ID. The cast assumes
    // the result belongs to this layout.
    return (RecentItemViewBinding)bind(component, view, R.layout.recent_item_view);
  }
}
