/*
 * Wraps the inflated login layout: inflate turns the layout resource into a view tree and hands
 * its root to bind. bind finds each required child by its ID, stops at the first one that is
 * absent, and otherwise builds the binding through the private constructor. The included loading
 * layout is found as a plain view and bound by LoadingViewBinding, so its children sit one level
 * down under loginLoading. An absent view ends in a NullPointerException naming that view's
 * resource, and a view of the wrong class ends in a ClassCastException from its cast, so the
 * layout and these lookups must change together.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Holds the views of R.layout.activity_login.
 * Only bind creates an instance, and only after every lookup succeeded, so no field is ever null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; getRoot returns it, and a root of
   * another class fails the cast in bind before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomEmailOften;

  @NonNull
  public final ImageView ivBottomPhoneOften;

  @NonNull
  public final ImageView ivBottomQqOften;

  @NonNull
  public final ImageView ivBottomWcOften;

  @NonNull
  public final ImageView ivLoginBack;

  @NonNull
  public final ImageView ivPhoneLong;

  @NonNull
  public final ImageView ivPhoneOften;

  @NonNull
  public final ImageView ivWechatLong;

  @NonNull
  public final ImageView ivWechatOften;

  @NonNull
  public final ImageView loginBg;

  @NonNull
  public final ImageView loginBgSmall;

  @NonNull
  public final ImageView loginBottomEmail;

  @NonNull
  public final ImageView loginBottomPhone;

  @NonNull
  public final ImageView loginBottomQq;

  @NonNull
  public final ImageView loginBottomWc;

  @NonNull
  public final EditText loginEmailCodeEt;

  @NonNull
  public final TextView loginEmailCodeSend;

  @NonNull
  public final EditText loginEmailEt;

  /**
   * A ConstraintLayout Group, a helper whose visibility applies to every view it references, so
   * callers can show or hide that set through this one field.
   */
  @NonNull
  public final Group loginEmailGroup;

  @NonNull
  public final ImageView loginEmailInputClear;

  @NonNull
  public final TextView loginIdAgree;

  @NonNull
  public final TextView loginIdBtn;

  @NonNull
  public final Group loginIdGroup;

  /**
   * Not a view but the binding of the included loading layout; its root and children are reached
   * through it, and it was built by LoadingViewBinding.bind during this class's bind.
   */
  @NonNull
  public final LoadingViewBinding loginLoading;

  @NonNull
  public final EditText loginPhoneCodeEt;

  @NonNull
  public final TextView loginPhoneCodeSend;

  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final Group loginPhoneGroup;

  @NonNull
  public final ImageView loginPhoneInputClear;

  @NonNull
  public final TextView loginTvTitle;

  @NonNull
  public final TextView onlyTwoWayAgree;

  @NonNull
  public final Group onlyTwoWayGroup;

  /**
   * Private, so bind is the only way to get an instance; it just stores its arguments in the order
   * bind passes them, so adding a view needs a field, a parameter and a matching position in
   * bind's call.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottomEmailOften, @NonNull ImageView ivBottomPhoneOften, @NonNull ImageView ivBottomQqOften, @NonNull ImageView ivBottomWcOften, @NonNull ImageView ivLoginBack, @NonNull ImageView ivPhoneLong, @NonNull ImageView ivPhoneOften, @NonNull ImageView ivWechatLong, @NonNull ImageView ivWechatOften, @NonNull ImageView loginBg, @NonNull ImageView loginBgSmall, @NonNull ImageView loginBottomEmail, @NonNull ImageView loginBottomPhone, @NonNull ImageView loginBottomQq, @NonNull ImageView loginBottomWc, @NonNull EditText loginEmailCodeEt, @NonNull TextView loginEmailCodeSend, @NonNull EditText loginEmailEt, @NonNull Group loginEmailGroup, @NonNull ImageView loginEmailInputClear, @NonNull TextView loginIdAgree, @NonNull TextView loginIdBtn, @NonNull Group loginIdGroup, @NonNull LoadingViewBinding loginLoading, @NonNull EditText loginPhoneCodeEt, @NonNull TextView loginPhoneCodeSend, @NonNull EditText loginPhoneEt, @NonNull Group loginPhoneGroup, @NonNull ImageView loginPhoneInputClear, @NonNull TextView loginTvTitle, @NonNull TextView onlyTwoWayAgree, @NonNull Group onlyTwoWayGroup) {
    this.rootView = rootView;
    this.ivBottomEmailOften = ivBottomEmailOften;
    this.ivBottomPhoneOften = ivBottomPhoneOften;
    this.ivBottomQqOften = ivBottomQqOften;
    this.ivBottomWcOften = ivBottomWcOften;
    this.ivLoginBack = ivLoginBack;
    this.ivPhoneLong = ivPhoneLong;
    this.ivPhoneOften = ivPhoneOften;
    this.ivWechatLong = ivWechatLong;
    this.ivWechatOften = ivWechatOften;
    this.loginBg = loginBg;
    this.loginBgSmall = loginBgSmall;
    this.loginBottomEmail = loginBottomEmail;
    this.loginBottomPhone = loginBottomPhone;
    this.loginBottomQq = loginBottomQq;
    this.loginBottomWc = loginBottomWc;
    this.loginEmailCodeEt = loginEmailCodeEt;
    this.loginEmailCodeSend = loginEmailCodeSend;
    this.loginEmailEt = loginEmailEt;
    this.loginEmailGroup = loginEmailGroup;
    this.loginEmailInputClear = loginEmailInputClear;
    this.loginIdAgree = loginIdAgree;
    this.loginIdBtn = loginIdBtn;
    this.loginIdGroup = loginIdGroup;
    this.loginLoading = loginLoading;
    this.loginPhoneCodeEt = loginPhoneCodeEt;
    this.loginPhoneCodeSend = loginPhoneCodeSend;
    this.loginPhoneEt = loginPhoneEt;
    this.loginPhoneGroup = loginPhoneGroup;
    this.loginPhoneInputClear = loginPhoneInputClear;
    this.loginTvTitle = loginTvTitle;
    this.onlyTwoWayAgree = onlyTwoWayAgree;
    this.onlyTwoWayGroup = onlyTwoWayGroup;
  }

  /**
   * Returns the same root object on every call; nothing is inflated or looked up here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the result is a
   * detached tree whose root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is then added with
   * parent.addView; with attachToParent false the parent may be null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params; attachToRoot is false so
    // the call returns the layout's own root instead of the parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout's root, which bind must cast and
      // search.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's IDs, not only one made by inflate here; it
   * only performs lookups and inflates nothing.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message then names.
    int id;
    // Leaving this block by break means a view was not found; finding all of them ends in the
    // return inside it, so the code after the block runs only on failure.
    missingId: {
      // Each step sets id before its lookup, and the first null stops the rest, so if both
      // iv_bottom_email_often and login_bg are absent, only iv_bottom_email_often is reported.
      id = R.id.iv_bottom_email_often;
      // The cast is checked at run time: if the view with this ID is not an ImageView, bind throws
      // ClassCastException instead of the missing-view error.
      ImageView ivBottomEmailOften = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEmailOften == null) {
        break missingId;
      }

      id = R.id.iv_bottom_phone_often;
      ImageView ivBottomPhoneOften = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPhoneOften == null) {
        break missingId;
      }

      id = R.id.iv_bottom_qq_often;
      ImageView ivBottomQqOften = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomQqOften == null) {
        break missingId;
      }

      id = R.id.iv_bottom_wc_often;
      ImageView ivBottomWcOften = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomWcOften == null) {
        break missingId;
      }

      id = R.id.iv_login_back;
      ImageView ivLoginBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBack == null) {
        break missingId;
      }

      id = R.id.iv_phone_long;
      ImageView ivPhoneLong = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLong == null) {
        break missingId;
      }

      id = R.id.iv_phone_often;
      ImageView ivPhoneOften = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneOften == null) {
        break missingId;
      }

      id = R.id.iv_wechat_long;
      ImageView ivWechatLong = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLong == null) {
        break missingId;
      }

      id = R.id.iv_wechat_often;
      ImageView ivWechatOften = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWechatOften == null) {
        break missingId;
      }

      id = R.id.login_bg;
      ImageView loginBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.login_bg_small;
      ImageView loginBgSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginBgSmall == null) {
        break missingId;
      }

      id = R.id.login_bottom_email;
      ImageView loginBottomEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginBottomEmail == null) {
        break missingId;
      }

      id = R.id.login_bottom_phone;
      ImageView loginBottomPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginBottomPhone == null) {
        break missingId;
      }

      id = R.id.login_bottom_qq;
      ImageView loginBottomQq = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginBottomQq == null) {
        break missingId;
      }

      id = R.id.login_bottom_wc;
      ImageView loginBottomWc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginBottomWc == null) {
        break missingId;
      }

      id = R.id.login_email_code_et;
      EditText loginEmailCodeEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEmailCodeEt == null) {
        break missingId;
      }

      id = R.id.login_email_code_send;
      TextView loginEmailCodeSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginEmailCodeSend == null) {
        break missingId;
      }

      id = R.id.login_email_et;
      EditText loginEmailEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEmailEt == null) {
        break missingId;
      }

      id = R.id.login_email_group;
      Group loginEmailGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (loginEmailGroup == null) {
        break missingId;
      }

      id = R.id.login_email_input_clear;
      ImageView loginEmailInputClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInputClear == null) {
        break missingId;
      }

      id = R.id.login_id_agree;
      TextView loginIdAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginIdAgree == null) {
        break missingId;
      }

      id = R.id.login_id_btn;
      TextView loginIdBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginIdBtn == null) {
        break missingId;
      }

      id = R.id.login_id_group;
      Group loginIdGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (loginIdGroup == null) {
        break missingId;
      }

      // Looked up as a plain View and not cast, since the included layout's own root is handled by
      // LoadingViewBinding.
      id = R.id.login_loading;
      View loginLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginLoading == null) {
        break missingId;
      }
      // Runs only after the null check above, so LoadingViewBinding.bind always gets a found view;
      // an exception from it leaves this bind before the remaining lookups run.
      LoadingViewBinding binding_loginLoading = LoadingViewBinding.bind(loginLoading);

      id = R.id.login_phone_code_et;
      EditText loginPhoneCodeEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCodeEt == null) {
        break missingId;
      }

      id = R.id.login_phone_code_send;
      TextView loginPhoneCodeSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCodeSend == null) {
        break missingId;
      }

      id = R.id.login_phone_et;
      EditText loginPhoneEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEt == null) {
        break missingId;
      }

      id = R.id.login_phone_group;
      Group loginPhoneGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneGroup == null) {
        break missingId;
      }

      id = R.id.login_phone_input_clear;
      ImageView loginPhoneInputClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneInputClear == null) {
        break missingId;
      }

      id = R.id.login_tv_title;
      TextView loginTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTvTitle == null) {
        break missingId;
      }

      id = R.id.only_two_way_agree;
      TextView onlyTwoWayAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlyTwoWayAgree == null) {
        break missingId;
      }

      id = R.id.only_two_way_group;
      Group onlyTwoWayGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (onlyTwoWayGroup == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root's cast can still throw
      // ClassCastException here if the layout root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, ivBottomEmailOften, ivBottomPhoneOften, ivBottomQqOften, ivBottomWcOften, ivLoginBack, ivPhoneLong, ivPhoneOften, ivWechatLong, ivWechatOften, loginBg, loginBgSmall, loginBottomEmail, loginBottomPhone, loginBottomQq, loginBottomWc, loginEmailCodeEt, loginEmailCodeSend, loginEmailEt, loginEmailGroup, loginEmailInputClear, loginIdAgree, loginIdBtn, loginIdGroup, binding_loginLoading, loginPhoneCodeEt, loginPhoneCodeSend, loginPhoneEt, loginPhoneGroup, loginPhoneInputClear, loginTvTitle, onlyTwoWayAgree, onlyTwoWayGroup);
    }
    // Turns the failing ID into its full resource name, in the form package:id/entry, so with
    // login_bg absent the message names login_bg instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
