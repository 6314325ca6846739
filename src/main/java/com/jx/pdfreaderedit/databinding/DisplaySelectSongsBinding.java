/*
 * Declares the data binding view holder for display_select_songs: final fields for a RecyclerView,
 * the root ConstraintLayout, three TextViews, a plain View and an optional nested
 * LoadingViewBinding. The class is abstract; its static inflate and bind methods delegate to
 * ViewDataBinding, which creates the concrete binding for the layout id and returns it cast to
 * this type. The overloads without a component argument pass the result of
 * DataBindingDefaults.getDefaultComponent() to the deprecated overloads, which do the actual work.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.DataBindingDefaults;

public abstract class DisplaySelectSongsBinding extends ViewDataBinding {
  @NonNull
  public final TextView allDeleteIcon;

  @NonNull
  public final View displayLine;

  @NonNull
  public final RecyclerView displayRecylerview;

  @NonNull
  public final ConstraintLayout displaySelectView;

  @NonNull
  public final TextView haveSelectFile;

  @NonNull
  public final TextView hintSelectCountRight;

  /**
   * Nullable, unlike the other fields: DisplaySelectSongsBindingImpl passes null when no view was
   * mapped for the loading id.
   */
  @Nullable
  public final LoadingViewBinding loading;

  /**
   * The fields are set once here from the views a subclass has already resolved. _localFieldCount
   * goes to ViewDataBinding unchanged; DisplaySelectSongsBindingImpl passes 0.
   */
  public DisplaySelectSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allDeleteIcon, View displayLine, RecyclerView displayRecylerview,
      ConstraintLayout displaySelectView, TextView haveSelectFile,
      TextView hintSelectCountRight, LoadingViewBinding loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDeleteIcon = allDeleteIcon;
    this.displayLine = displayLine;
    this.displayRecylerview = displayRecylerview;
    this.displaySelectView = displaySelectView;
    this.haveSelectFile = haveSelectFile;
    this.hintSelectCountRight = hintSelectCountRight;
    this.loading = loading;
  }

  @NonNull
  public static DisplaySelectSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplaySelectSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attach is false, so the root gets no container layout params and is not
    // added anywhere.
    return (DisplaySelectSongsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.display_select_songs, null, false, component);
  }

  @NonNull
  public static DisplaySelectSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingDefaults.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplaySelectSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Forwards parent and attachToParent unchanged, together with the layout id that determines
    // which binding is created.
    return (DisplaySelectSongsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.display_select_songs, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DisplaySelectSongsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from display_select_songs, since
    // ViewDataBinding.bind selects the binding by this layout id.
    return (DisplaySelectSongsBinding) ViewDataBinding.bind(component, view,
        R.layout.display_select_songs);
  }

  @NonNull
  public static DisplaySelectSongsBinding bind(@NonNull View view) {
    // Uses the component from DataBindingDefaults.getDefaultComponent() so callers need not supply
    // one.
    return bind(view, DataBindingDefaults.getDefaultComponent());
  }
}
