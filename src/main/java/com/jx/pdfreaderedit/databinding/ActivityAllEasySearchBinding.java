/*
 * Wraps the views of the activity_all_easy_search layout as final fields. The inflate overloads
 * create the tree from that layout and pass its root to bind. bind checks thirteen required ids in
 * a fixed order, casts each view to its field type and builds the object through the private
 * constructor, turning the loading subtree into a nested LoadingViewBinding. Any absent id stops
 * binding with an exception that names it, so the layout and this class must change together.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ActivityAllEasySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View easySearchTopView;

  @NonNull
  public final EditText etEasySearch;

  /**
   * ConstraintLayout Group helpers: changing a group's visibility changes the visibility of the
   * views it references, so each can show or hide several views with one call.
   */
  @NonNull
  public final Group groupEasySearchAll;

  @NonNull
  public final Group groupEasySearchHaveData;

  @NonNull
  public final ImageView ivEasySearchStatus;

  /**
   * Nested binding for the included loading subtree rather than a plain view.
   */
  @NonNull
  public final LoadingViewBinding loading;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final RecyclerView searchContent;

  @NonNull
  public final TextView startBackBtn;

  @NonNull
  public final TextView tvEasySearchFinish;

  @NonNull
  public final TextView tvEasySearchStatus;

  @NonNull
  public final View vEasyInputBg;

  @NonNull
  public final View viewSearchHideBg;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private ActivityAllEasySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View easySearchTopView, @NonNull EditText etEasySearch,
      @NonNull Group groupEasySearchAll, @NonNull Group groupEasySearchHaveData,
      @NonNull ImageView ivEasySearchStatus, @NonNull LoadingViewBinding loading,
      @NonNull ImageView searchCancel, @NonNull RecyclerView searchContent,
      @NonNull TextView startBackBtn, @NonNull TextView tvEasySearchFinish,
      @NonNull TextView tvEasySearchStatus, @NonNull View vEasyInputBg,
      @NonNull View viewSearchHideBg) {
    this.rootView = rootView;
    this.easySearchTopView = easySearchTopView;
    this.etEasySearch = etEasySearch;
    this.groupEasySearchAll = groupEasySearchAll;
    this.groupEasySearchHaveData = groupEasySearchHaveData;
    this.ivEasySearchStatus = ivEasySearchStatus;
    this.loading = loading;
    this.searchCancel = searchCancel;
    this.searchContent = searchContent;
    this.startBackBtn = startBackBtn;
    this.tvEasySearchFinish = tvEasySearchFinish;
    this.tvEasySearchStatus = tvEasySearchStatus;
    this.vEasyInputBg = vEasyInputBg;
    this.viewSearchHideBg = viewSearchHideBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllEasySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllEasySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; a parent only lends layout parameters, and the
    // addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_easy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllEasySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so the break leaves with the first absent id; for
    // example, if both search_cancel and view_search_hide_bg are absent, only search_cancel is
    // named because its check comes earlier.
    missingId: {
      id = R.id.easy_search_top_view;
      View easySearchTopView = ViewBindings.findChildViewById(rootView, id);
      if (easySearchTopView == null) {
        break missingId;
      }

      id = R.id.et_easy_search;
      EditText etEasySearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEasySearch == null) {
        break missingId;
      }

      id = R.id.group_easy_search_all;
      // The cast to Group throws ClassCastException if this id belongs to another kind of view;
      // only a missing view reaches the message below.
      Group groupEasySearchAll = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEasySearchAll == null) {
        break missingId;
      }

      id = R.id.group_easy_search_have_data;
      Group groupEasySearchHaveData = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEasySearchHaveData == null) {
        break missingId;
      }

      id = R.id.iv_easy_search_status;
      ImageView ivEasySearchStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEasySearchStatus == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Delegates to LoadingViewBinding.bind once the loading view is known to exist; the lookups
      // after it run only if that call returns.
      LoadingViewBinding binding_loading = LoadingViewBinding.bind(loading);

      id = R.id.search_cancel;
      ImageView searchCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_content;
      RecyclerView searchContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.start_back_btn;
      TextView startBackBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_easy_search_finish;
      TextView tvEasySearchFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEasySearchFinish == null) {
        break missingId;
      }

      id = R.id.tv_easy_search_status;
      TextView tvEasySearchStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEasySearchStatus == null) {
        break missingId;
      }

      id = R.id.v_easy_input_bg;
      View vEasyInputBg = ViewBindings.findChildViewById(rootView, id);
      if (vEasyInputBg == null) {
        break missingId;
      }

      id = R.id.view_search_hide_bg;
      View viewSearchHideBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchHideBg == null) {
        break missingId;
      }

      // All thirteen views were found; casting rootView requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityAllEasySearchBinding((ConstraintLayout) rootView, easySearchTopView,
          etEasySearch, groupEasySearchAll, groupEasySearchHaveData, ivEasySearchStatus,
          binding_loading, searchCancel, searchContent, startBackBtn, tvEasySearchFinish,
          tvEasySearchStatus, vEasyInputBg, viewSearchHideBg);
    }
    // Turns the numeric id into its resource name for the message; the failure is signalled as
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
