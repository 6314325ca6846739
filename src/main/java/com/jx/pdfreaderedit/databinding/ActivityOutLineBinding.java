/*
 * Exposes the outline screen's layout as typed fields: a back image, a top guideline, an indicator
 * text, a tab indicator and a pager. Both inflate methods end in bind, and bind can also be called
 * on a view tree that was inflated elsewhere. bind resolves every child once, in a fixed order, so
 * the fields never change afterwards. If any child is absent, bind throws instead of returning a
 * partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.jx.pdfreaderedit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ViewBinding;
import unnamed.ViewBindingHelper;

public final class ActivityOutLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView outlineIndicator;

  @NonNull
  public final MagicIndicator scOutlineType;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityOutLineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Guideline guidelineTop, @NonNull TextView outlineIndicator,
      @NonNull MagicIndicator scOutlineType, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.guidelineTop = guidelineTop;
    this.outlineIndicator = outlineIndicator;
    this.scOutlineType = scOutlineType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no parent layout params and stays detached, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent only as the source of layout params. Passing
    // attachToParent as true therefore needs a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_out_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutLineBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // Lookups run in field order, so id holds the first missing one. For example, with back
    // present and guidelineTop absent, the block is left with id equal to R.id.guidelineTop.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindingHelper.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindingHelper.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.outlineIndicator;
      TextView outlineIndicator = (TextView) ViewBindingHelper.findChildViewById(rootView, id);
      if (outlineIndicator == null) {
        break missingId;
      }

      id = R.id.scOutlineType;
      MagicIndicator scOutlineType = (MagicIndicator) ViewBindingHelper.findChildViewById(rootView, id);
      if (scOutlineType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindingHelper.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOutLineBinding((ConstraintLayout) rootView, back, guidelineTop,
          outlineIndicator, scOutlineType, viewPager);
    }
    // The id is turned into its full resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
