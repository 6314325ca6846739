/*
 * Holds typed references to the views of the fragment_personal layout, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or passes an already inflated root straight to bind. bind looks up each
 * required id in a fixed order and constructs the object only once all twenty-three are present.
 * The first absent id aborts the whole binding with a NullPointerException naming that resource.
 * Every field is set once at construction, and the instance holds no other state.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.jx.pdfreaderedit.R;

import unnamed.LayoutBinding;
import unnamed.ViewFinder;

public final class FragmentPersonalBinding implements LayoutBinding {
  /**
   * The layout's top-level view, the same object bind received, cast to ConstraintLayout and
   * exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivQq;

  public final ImageView mineHeadImage;

  public final TextView mineId;

  public final TextView mineIdHead;

  /**
   * Kept as a plain View because bind applies no cast to it, so only View methods are available
   * without a further cast.
   */
  public final View mineIdPart;

  public final ImageView mineIvPayBg;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to each view it references, so
   * callers can show or hide those views as one.
   */
  public final Group mineLoginGroup;

  public final TextView mineUnsignTv;

  public final TextView mineUserName;

  public final ImageView mineUserStateIv;

  public final TextView tvMineAbout;

  public final TextView tvMineExchange;

  public final TextView tvMineGood;

  public final TextView tvMineHelp;

  public final TextView tvMineQq1;

  public final TextView tvMineQq2;

  public final TextView tvMineService;

  public final TextView tvMineSetting;

  public final TextView tvMineShare;

  public final TextView tvMineShowVersion;

  public final TextView tvVipBannerContent;

  public final TextView tvVipBannerTitle;

  public final TextView tvVipPayBtn;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this runs.
   */
  private FragmentPersonalBinding(ConstraintLayout rootView, ImageView ivQq,
      ImageView mineHeadImage, TextView mineId, TextView mineIdHead,
      View mineIdPart, ImageView mineIvPayBg, Group mineLoginGroup,
      TextView mineUnsignTv, TextView mineUserName,
      ImageView mineUserStateIv, TextView tvMineAbout,
      TextView tvMineExchange, TextView tvMineGood, TextView tvMineHelp,
      TextView tvMineQq1, TextView tvMineQq2, TextView tvMineService,
      TextView tvMineSetting, TextView tvMineShare,
      TextView tvMineShowVersion, TextView tvVipBannerContent,
      TextView tvVipBannerTitle, TextView tvVipPayBtn) {
    this.rootView = rootView;
    this.ivQq = ivQq;
    this.mineHeadImage = mineHeadImage;
    this.mineId = mineId;
    this.mineIdHead = mineIdHead;
    this.mineIdPart = mineIdPart;
    this.mineIvPayBg = mineIvPayBg;
    this.mineLoginGroup = mineLoginGroup;
    this.mineUnsignTv = mineUnsignTv;
    this.mineUserName = mineUserName;
    this.mineUserStateIv = mineUserStateIv;
    this.tvMineAbout = tvMineAbout;
    this.tvMineExchange = tvMineExchange;
    this.tvMineGood = tvMineGood;
    this.tvMineHelp = tvMineHelp;
    this.tvMineQq1 = tvMineQq1;
    this.tvMineQq2 = tvMineQq2;
    this.tvMineService = tvMineService;
    this.tvMineSetting = tvMineSetting;
    this.tvMineShare = tvMineShare;
    this.tvMineShowVersion = tvMineShowVersion;
    this.tvVipBannerContent = tvVipBannerContent;
    this.tvVipBannerTitle = tvVipBannerTitle;
    this.tvVipPayBtn = tvVipPayBtn;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to generate LayoutParams from, so the root's layout_
   * attributes are not applied until it is added somewhere with params of its own.
   */
  public static FragmentPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, since that branch calls
   * parent.addView.
   */
  public static FragmentPersonalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent is used only to build the root's
    // LayoutParams and the returned view is the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the root is already in parent before bind runs, so a missing
    // id throws with the view still attached.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; the root must be a ConstraintLayout or the final cast
   * throws ClassCastException, and a child cast throws the same if the view under an id has
   * another type.
   */
  public static FragmentPersonalBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the one that failed; for
    // example, if only tvMineAbout is absent, the ten lookups before it pass and the message names
    // tvMineAbout.
    missingId: {
      // The order of these checks decides which id is reported when several are missing: only the
      // earliest in this sequence.
      id = R.id.ivQq;
      ImageView ivQq = (ImageView) ViewFinder.findChildById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.mineHeadImage;
      ImageView mineHeadImage = (ImageView) ViewFinder.findChildById(rootView, id);
      if (mineHeadImage == null) {
        break missingId;
      }

      id = R.id.mineId;
      TextView mineId = (TextView) ViewFinder.findChildById(rootView, id);
      if (mineId == null) {
        break missingId;
      }

      id = R.id.mineIdHead;
      TextView mineIdHead = (TextView) ViewFinder.findChildById(rootView, id);
      if (mineIdHead == null) {
        break missingId;
      }

      id = R.id.mineIdPart;
      // No cast here, so a view of any type under this id is accepted.
      View mineIdPart = ViewFinder.findChildById(rootView, id);
      if (mineIdPart == null) {
        break missingId;
      }

      id = R.id.mineIvPayBg;
      ImageView mineIvPayBg = (ImageView) ViewFinder.findChildById(rootView, id);
      if (mineIvPayBg == null) {
        break missingId;
      }

      id = R.id.mineLoginGroup;
      Group mineLoginGroup = (Group) ViewFinder.findChildById(rootView, id);
      if (mineLoginGroup == null) {
        break missingId;
      }

      id = R.id.mineUnsignTv;
      TextView mineUnsignTv = (TextView) ViewFinder.findChildById(rootView, id);
      if (mineUnsignTv == null) {
        break missingId;
      }

      id = R.id.mineUserName;
      TextView mineUserName = (TextView) ViewFinder.findChildById(rootView, id);
      if (mineUserName == null) {
        break missingId;
      }

      id = R.id.mineUserStateIv;
      ImageView mineUserStateIv = (ImageView) ViewFinder.findChildById(rootView, id);
      if (mineUserStateIv == null) {
        break missingId;
      }

      id = R.id.tvMineAbout;
      TextView tvMineAbout = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineAbout == null) {
        break missingId;
      }

      id = R.id.tvMineExchange;
      TextView tvMineExchange = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineExchange == null) {
        break missingId;
      }

      id = R.id.tvMineGood;
      TextView tvMineGood = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineGood == null) {
        break missingId;
      }

      id = R.id.tvMineHelp;
      TextView tvMineHelp = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineHelp == null) {
        break missingId;
      }

      id = R.id.tvMineQq1;
      TextView tvMineQq1 = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineQq1 == null) {
        break missingId;
      }

      id = R.id.tvMineQq2;
      TextView tvMineQq2 = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineQq2 == null) {
        break missingId;
      }

      id = R.id.tvMineService;
      TextView tvMineService = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineService == null) {
        break missingId;
      }

      id = R.id.tvMineSetting;
      TextView tvMineSetting = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tvMineShare;
      TextView tvMineShare = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineShare == null) {
        break missingId;
      }

      id = R.id.tvMineShowVersion;
      TextView tvMineShowVersion = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvMineShowVersion == null) {
        break missingId;
      }

      id = R.id.tvVipBannerContent;
      TextView tvVipBannerContent = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvVipBannerContent == null) {
        break missingId;
      }

      id = R.id.tvVipBannerTitle;
      TextView tvVipBannerTitle = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvVipBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvVipPayBtn;
      TextView tvVipPayBtn = (TextView) ViewFinder.findChildById(rootView, id);
      if (tvVipPayBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, ivQq, mineHeadImage, mineId,
          mineIdHead, mineIdPart, mineIvPayBg, mineLoginGroup, mineUnsignTv, mineUserName,
          mineUserStateIv, tvMineAbout, tvMineExchange, tvMineGood, tvMineHelp, tvMineQq1, tvMineQq2,
          tvMineService, tvMineSetting, tvMineShare, tvMineShowVersion, tvVipBannerContent,
          tvVipBannerTitle, tvVipPayBtn);
    }
    // Reachable only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
