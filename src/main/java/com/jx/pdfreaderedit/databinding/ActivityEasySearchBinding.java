/*
 * Keeps typed references to the fifteen required views of one inflated layout: an EditText, a
 * RecyclerView, ImageViews, TextViews, plain Views and two ConstraintLayout Group helpers. inflate
 * builds the view tree and passes it to bind. bind resolves every child by id in a fixed order,
 * throws naming the first one it cannot find, and only then calls the private constructor. The
 * fields are final and do not change afterwards.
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
import unnamed.ViewFinder;

public final class ActivityEasySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root it is given to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAboutBack;

  @NonNull
  public final ImageView easySearchClose;

  /**
   * Typed as plain View, so only View methods are available without a cast; vEasyInputBg and
   * viewSearchHideBg are held the same way.
   */
  @NonNull
  public final View easySearchTopView;

  @NonNull
  public final EditText etEasySearch;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility sets that of every view
   * it references, so several views can be shown or hidden together.
   */
  @NonNull
  public final Group groupEasySearchAll;

  @NonNull
  public final Group groupEasySearchHaveData;

  @NonNull
  public final ImageView ivEasySearchStatus;

  @NonNull
  public final RecyclerView searchContent;

  @NonNull
  public final TextView startEasySearchBtn;

  @NonNull
  public final TextView tvEasySearchFinish;

  @NonNull
  public final TextView tvEasySearchStatus;

  @NonNull
  public final TextView tvHintGoFullSearch;

  @NonNull
  public final TextView tvSearchSelectAll;

  @NonNull
  public final View vEasyInputBg;

  @NonNull
  public final View viewSearchHideBg;

  /**
   * Private and only stores its arguments, so the one way to get an instance is through bind after
   * all lookups succeed.
   */
  private ActivityEasySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAboutBack, @NonNull ImageView easySearchClose,
      @NonNull View easySearchTopView, @NonNull EditText etEasySearch,
      @NonNull Group groupEasySearchAll, @NonNull Group groupEasySearchHaveData,
      @NonNull ImageView ivEasySearchStatus, @NonNull RecyclerView searchContent,
      @NonNull TextView startEasySearchBtn, @NonNull TextView tvEasySearchFinish,
      @NonNull TextView tvEasySearchStatus, @NonNull TextView tvHintGoFullSearch,
      @NonNull TextView tvSearchSelectAll, @NonNull View vEasyInputBg,
      @NonNull View viewSearchHideBg) {
    this.rootView = rootView;
    this.btnAboutBack = btnAboutBack;
    this.easySearchClose = easySearchClose;
    this.easySearchTopView = easySearchTopView;
    this.etEasySearch = etEasySearch;
    this.groupEasySearchAll = groupEasySearchAll;
    this.groupEasySearchHaveData = groupEasySearchHaveData;
    this.ivEasySearchStatus = ivEasySearchStatus;
    this.searchContent = searchContent;
    this.startEasySearchBtn = startEasySearchBtn;
    this.tvEasySearchFinish = tvEasySearchFinish;
    this.tvEasySearchStatus = tvEasySearchStatus;
    this.tvHintGoFullSearch = tvHintGoFullSearch;
    this.tvSearchSelectAll = tvSearchSelectAll;
    this.vEasyInputBg = vEasyInputBg;
    this.viewSearchHideBg = viewSearchHideBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent and no layout
    // parameters derived from one.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches, so it returns the inflated root rather than the parent, and
   * bind receives that root. When attachToParent is true the root is added here with addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityEasySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_easy_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // With fifteen lookups, the reported view depends on this order. If btn_about_back through
    // et_easy_search are found but group_easy_search_all is missing, id holds the
    // group_easy_search_all id at the break, and that name goes into the message.
    missingId: {
      id = R.id.btn_about_back;
      ImageView btnAboutBack = ViewFinder.findChildViewById(rootView, id);
      if (btnAboutBack == null) {
        break missingId;
      }

      id = R.id.easy_search_close;
      ImageView easySearchClose = ViewFinder.findChildViewById(rootView, id);
      if (easySearchClose == null) {
        break missingId;
      }

      id = R.id.easy_search_top_view;
      View easySearchTopView = ViewFinder.findChildViewById(rootView, id);
      if (easySearchTopView == null) {
        break missingId;
      }

      id = R.id.et_easy_search;
      EditText etEasySearch = ViewFinder.findChildViewById(rootView, id);
      if (etEasySearch == null) {
        break missingId;
      }

      id = R.id.group_easy_search_all;
      Group groupEasySearchAll = ViewFinder.findChildViewById(rootView, id);
      if (groupEasySearchAll == null) {
        break missingId;
      }

      id = R.id.group_easy_search_haveData;
      Group groupEasySearchHaveData = ViewFinder.findChildViewById(rootView, id);
      if (groupEasySearchHaveData == null) {
        break missingId;
      }

      id = R.id.iv_easy_search_status;
      ImageView ivEasySearchStatus = ViewFinder.findChildViewById(rootView, id);
      if (ivEasySearchStatus == null) {
        break missingId;
      }

      id = R.id.search_content;
      RecyclerView searchContent = ViewFinder.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.start_easy_search_btn;
      TextView startEasySearchBtn = ViewFinder.findChildViewById(rootView, id);
      if (startEasySearchBtn == null) {
        break missingId;
      }

      id = R.id.tv_easy_search_finish;
      TextView tvEasySearchFinish = ViewFinder.findChildViewById(rootView, id);
      if (tvEasySearchFinish == null) {
        break missingId;
      }

      id = R.id.tv_easy_search_status;
      TextView tvEasySearchStatus = ViewFinder.findChildViewById(rootView, id);
      if (tvEasySearchStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint_go_full_search;
      TextView tvHintGoFullSearch = ViewFinder.findChildViewById(rootView, id);
      if (tvHintGoFullSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_select_all;
      TextView tvSearchSelectAll = ViewFinder.findChildViewById(rootView, id);
      if (tvSearchSelectAll == null) {
        break missingId;
      }

      id = R.id.v_easy_input_bg;
      View vEasyInputBg = ViewFinder.findChildViewById(rootView, id);
      if (vEasyInputBg == null) {
        break missingId;
      }

      id = R.id.view_search_hide_bg;
      View viewSearchHideBg = ViewFinder.findChildViewById(rootView, id);
      if (viewSearchHideBg == null) {
        break missingId;
      }

      // Runs only after all fifteen children were found, so no field is null; the cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityEasySearchBinding((ConstraintLayout) rootView, btnAboutBack,
          easySearchClose, easySearchTopView, etEasySearch, groupEasySearchAll,
          groupEasySearchHaveData, ivEasySearchStatus, searchContent, startEasySearchBtn,
          tvEasySearchFinish, tvEasySearchStatus, tvHintGoFullSearch, tvSearchSelectAll, vEasyInputBg,
          viewSearchHideBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that catches this failure has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
