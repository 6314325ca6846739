/*
 * Binds the main screen layout: inflate creates the tree, and bind looks up the content frame,
 * three tab radio buttons and a radio group by ID. It throws NullPointerException with the
 * resource name of the first one not found, so an instance always holds all five.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Holds the views of R.layout.activity_main.
 * Only bind creates an instance, and only after every lookup succeeded, so no field is ever null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout container that this class only finds; it adds nothing to it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RadioButton rbTabFile;

  @NonNull
  public final RadioButton rbTabMain;

  @NonNull
  public final RadioButton rbTabPersonal;

  /**
   * Found by its own lookup, separately from the three RadioButton fields, so either can be used
   * without searching the other.
   */
  @NonNull
  public final RadioGroup rgTabsBottom;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame, @NonNull RadioButton rbTabFile, @NonNull RadioButton rbTabMain, @NonNull RadioButton rbTabPersonal, @NonNull RadioGroup rgTabsBottom) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.rbTabFile = rbTabFile;
    this.rbTabMain = rbTabMain;
    this.rbTabPersonal = rbTabPersonal;
    this.rgTabsBottom = rgTabsBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; when attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.rb_tab_file;
      RadioButton rbTabFile = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbTabFile == null) {
        break missingId;
      }

      id = R.id.rb_tab_main;
      RadioButton rbTabMain = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbTabMain == null) {
        break missingId;
      }

      id = R.id.rb_tab_personal;
      RadioButton rbTabPersonal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbTabPersonal == null) {
        break missingId;
      }

      id = R.id.rg_tabs_bottom;
      RadioGroup rgTabsBottom = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgTabsBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another class, even when
      // all five children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentFrame, rbTabFile, rbTabMain, rbTabPersonal, rgTabsBottom);
    }
    // With rb_tab_main absent, for example, the first two lookups succeed, the third breaks, and
    // this names rb_tab_main's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
