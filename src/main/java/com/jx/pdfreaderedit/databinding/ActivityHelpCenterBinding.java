/*
 * Keeps typed references to ten required children of one inflated layout: a nested title binding,
 * two RecyclerViews, TextViews, plain Views and an inner ConstraintLayout. inflate builds the tree
 * and passes it to bind. bind resolves every child by id in a fixed order, throws naming the first
 * one missing, and only then runs the private constructor. The fields are final once set.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; distinct from helpUse, which is a
   * ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Title sub-layout wrapped by ActivityCommonTitleBinding, built from the child found under
   * hc_title, so its views are reached without another lookup.
   */
  @NonNull
  public final ActivityCommonTitleBinding hcTitle;

  @NonNull
  public final TextView helpHowUseTitle;

  /**
   * Held as plain View, like helpOftenPart, helpOftenView and helpUsePart; any subtype method
   * needs a cast.
   */
  @NonNull
  public final View helpHowUseView;

  @NonNull
  public final RecyclerView helpOftenList;

  @NonNull
  public final View helpOftenPart;

  @NonNull
  public final TextView helpOftenTitle;

  @NonNull
  public final View helpOftenView;

  @NonNull
  public final ConstraintLayout helpUse;

  @NonNull
  public final RecyclerView helpUseList;

  @NonNull
  public final View helpUsePart;

  private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityCommonTitleBinding hcTitle, @NonNull TextView helpHowUseTitle,
      @NonNull View helpHowUseView, @NonNull RecyclerView helpOftenList, @NonNull View helpOftenPart,
      @NonNull TextView helpOftenTitle, @NonNull View helpOftenView,
      @NonNull ConstraintLayout helpUse, @NonNull RecyclerView helpUseList,
      @NonNull View helpUsePart) {
    this.rootView = rootView;
    this.hcTitle = hcTitle;
    this.helpHowUseTitle = helpHowUseTitle;
    this.helpHowUseView = helpHowUseView;
    this.helpOftenList = helpOftenList;
    this.helpOftenPart = helpOftenPart;
    this.helpOftenTitle = helpOftenTitle;
    this.helpOftenView = helpOftenView;
    this.helpUse = helpUse;
    this.helpUseList = helpUseList;
    this.helpUsePart = helpUsePart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attach as false makes the inflater return the root itself; the root is then added by
   * hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // hc_title is looked up first, so if it is missing the message names hc_title and no other
    // lookup runs. If hc_title through help_often_view are found but help_use is not, help_use is
    // reported.
    missingId: {
      id = R.id.hc_title;
      View hcTitle = ViewFinder.findChildViewById(rootView, id);
      if (hcTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, before the later lookups, so it
      // already exists when a later view turns out to be missing, and it is then discarded.
      ActivityCommonTitleBinding binding_hcTitle = ActivityCommonTitleBinding.bind(hcTitle);

      id = R.id.help_how_use_title;
      TextView helpHowUseTitle = ViewFinder.findChildViewById(rootView, id);
      if (helpHowUseTitle == null) {
        break missingId;
      }

      id = R.id.help_how_use_view;
      View helpHowUseView = ViewFinder.findChildViewById(rootView, id);
      if (helpHowUseView == null) {
        break missingId;
      }

      id = R.id.help_often_list;
      RecyclerView helpOftenList = ViewFinder.findChildViewById(rootView, id);
      if (helpOftenList == null) {
        break missingId;
      }

      id = R.id.help_often_part;
      View helpOftenPart = ViewFinder.findChildViewById(rootView, id);
      if (helpOftenPart == null) {
        break missingId;
      }

      id = R.id.help_often_title;
      TextView helpOftenTitle = ViewFinder.findChildViewById(rootView, id);
      if (helpOftenTitle == null) {
        break missingId;
      }

      id = R.id.help_often_view;
      View helpOftenView = ViewFinder.findChildViewById(rootView, id);
      if (helpOftenView == null) {
        break missingId;
      }

      id = R.id.help_use;
      ConstraintLayout helpUse = ViewFinder.findChildViewById(rootView, id);
      if (helpUse == null) {
        break missingId;
      }

      id = R.id.help_use_list;
      RecyclerView helpUseList = ViewFinder.findChildViewById(rootView, id);
      if (helpUseList == null) {
        break missingId;
      }

      id = R.id.help_use_part;
      View helpUsePart = ViewFinder.findChildViewById(rootView, id);
      if (helpUsePart == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityHelpCenterBinding((ConstraintLayout) rootView, binding_hcTitle,
          helpHowUseTitle, helpHowUseView, helpOftenList, helpOftenPart, helpOftenTitle,
          helpOftenView, helpUse, helpUseList, helpUsePart);
    }
    // getResourceName supplies the full resource name for the message, or throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
