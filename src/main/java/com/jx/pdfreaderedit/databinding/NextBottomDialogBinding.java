/*
 * Gives typed access to the views of the next_bottom_dialog layout through public final fields
 * that a subclass fills once in its constructor and never changes. The static inflate and bind
 * methods hand the work to ViewDataBinding, which inflates or binds R.layout.next_bottom_dialog
 * and returns the binding it builds for that layout, cast to this type. The overloads without a
 * component argument pass DataBindingDefaults.getDefaultComponent() on to the @Deprecated
 * overloads that take one, so every entry point ends in inflateInternal or the inherited bind.
 * Callers keep the returned binding and read its fields instead of looking views up by id.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class NextBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnCan7z;

  @NonNull
  public final RadioButton btnCanZip;

  @NonNull
  public final RadioGroup btnModeGroup;

  @NonNull
  public final RadioButton btnMore;

  /**
   * A ConstraintLayout Group, so a visibility change made on it is applied to every view it
   * references in the layout.
   */
  @NonNull
  public final Group compressSupport;

  @NonNull
  public final EditText contentCompressPassword;

  /**
   * Also a ConstraintLayout Group; setting its visibility shows or hides all the views it
   * references together.
   */
  @NonNull
  public final Group downView;

  @NonNull
  public final Button editCompressContent;

  @NonNull
  public final RecyclerView modeRecylerview;

  /**
   * Filled from slot 0 of the bindings array in NextBottomDialogBindingImpl, which holds the root
   * of the inflated layout.
   */
  @NonNull
  public final ConstraintLayout nextBottomView;

  @NonNull
  public final Button nextCompressBtn;

  @NonNull
  public final TextView nextCompressContent;

  @NonNull
  public final TextView nextCompressMode;

  @NonNull
  public final TextView nextCompressTitle;

  @NonNull
  public final TextView nextTextContent;

  @NonNull
  public final TextView nextTextTitle;

  @NonNull
  public final ImageView showCompressDialog;

  @NonNull
  public final EditText spinnerVolume;

  @NonNull
  public final TextView spinnerVolumeText;

  @NonNull
  public final TextView titleCompressFile;

  @NonNull
  public final TextView titleCompressPassword;

  @NonNull
  public final TextView titleCompressVolume;

  @NonNull
  public final ImageView vector;

  @NonNull
  public final ImageView vip2;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView vipImage3;

  /**
   * Stores each view reference exactly as given, with no null or type checks. Each argument must
   * already be the type its field declares, and _localFieldCount tells ViewDataBinding how many
   * observable fields to track; NextBottomDialogBindingImpl passes 0.
   */
  public NextBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnCan7z, RadioButton btnCanZip, RadioGroup btnModeGroup, RadioButton btnMore,
      Group compressSupport, EditText contentCompressPassword, Group downView,
      Button editCompressContent, RecyclerView modeRecylerview, ConstraintLayout nextBottomView,
      Button nextCompressBtn, TextView nextCompressContent, TextView nextCompressMode,
      TextView nextCompressTitle, TextView nextTextContent, TextView nextTextTitle,
      ImageView showCompressDialog, EditText spinnerVolume, TextView spinnerVolumeText,
      TextView titleCompressFile, TextView titleCompressPassword, TextView titleCompressVolume,
      ImageView vector, ImageView vip2, ImageView vipImage, ImageView vipImage3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCan7z = btnCan7z;
    this.btnCanZip = btnCanZip;
    this.btnModeGroup = btnModeGroup;
    this.btnMore = btnMore;
    this.compressSupport = compressSupport;
    this.contentCompressPassword = contentCompressPassword;
    this.downView = downView;
    this.editCompressContent = editCompressContent;
    this.modeRecylerview = modeRecylerview;
    this.nextBottomView = nextBottomView;
    this.nextCompressBtn = nextCompressBtn;
    this.nextCompressContent = nextCompressContent;
    this.nextCompressMode = nextCompressMode;
    this.nextCompressTitle = nextCompressTitle;
    this.nextTextContent = nextTextContent;
    this.nextTextTitle = nextTextTitle;
    this.showCompressDialog = showCompressDialog;
    this.spinnerVolume = spinnerVolume;
    this.spinnerVolumeText = spinnerVolumeText;
    this.titleCompressFile = titleCompressFile;
    this.titleCompressPassword = titleCompressPassword;
    this.titleCompressVolume = titleCompressVolume;
    this.vector = vector;
    this.vip2 = vip2;
    this.vipImage = vipImage;
    this.vipImage3 = vipImage3;
  }

  /**
   * When attachToRoot is true, the inflated dialog becomes a child of root. The binding returned
   * still holds the dialog's own views, not root.
   */
  @NonNull
  public static NextBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NextBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.next_bottom_dialog and builds the binding for it; the
    // generic type argument only fixes the return type.
    return ViewDataBinding.<NextBottomDialogBinding>inflateInternal(inflater, R.layout.next_bottom_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, through the two-argument overload below.
   */
  @NonNull
  public static NextBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NextBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated tree has no parent and the caller must add its root
    // view to the screen.
    return ViewDataBinding.<NextBottomDialogBinding>inflateInternal(inflater, R.layout.next_bottom_dialog, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated next_bottom_dialog layout, since binding
   * maps views by that layout's id.
   */
  public static NextBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static NextBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast narrows it; it only
    // succeeds when the layout id resolves to this binding type.
    return (NextBottomDialogBinding)bind(component, view, R.layout.next_bottom_dialog);
  }
}
