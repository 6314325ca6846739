/*
 * Binds the activity_combine layout's back text, title bar and fragment container as final fields.
 * inflate builds the tree and hands its root to bind. bind looks up the three ids in order and
 * builds the object only when all are present, otherwise throwing with the first missing id's
 * name.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ActivityCombineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView combineBack;

  @NonNull
  public final ConstraintLayout combineTitleLayout;

  /**
   * Plain FrameLayout host; this class only exposes it and puts nothing into it.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  private ActivityCombineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView combineBack, @NonNull ConstraintLayout combineTitleLayout,
      @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.combineBack = combineBack;
    this.combineTitleLayout = combineTitleLayout;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the current lookup's id, so the break reports the first absent view: with only
    // combine_back present, the message names combine_title_layout, which is checked second.
    missingId: {
      id = R.id.combine_back;
      TextView combineBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (combineBack == null) {
        break missingId;
      }

      id = R.id.combine_title_layout;
      // The title layout is itself a ConstraintLayout inside the ConstraintLayout root; a
      // different view type under this id gives ClassCastException.
      ConstraintLayout combineTitleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (combineTitleLayout == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      return new ActivityCombineBinding((ConstraintLayout) rootView, combineBack,
          combineTitleLayout, fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
