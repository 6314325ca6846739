/*
 * Exposes the bookmark fragment's list, a container, an icon, a title and a button, all bound from
 * a ConstraintLayout root. Both inflate overloads end in bind, which checks five ids in a fixed
 * order. It either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find. The fields are final and set once in the private constructor, which
 * only bind calls, so a binding always reflects the tree it was built from.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jx.pdfreaderedit.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentBookMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperRecyclerView bookmarkList;

  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListTitle;

  /**
   * bind assigns the found view to a Button variable, so the layout element with this id must be a
   * Button or a subclass.
   */
  @NonNull
  public final Button tvAddBookmark;

  private FragmentBookMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperRecyclerView bookmarkList, @NonNull LinearLayout emptyList,
      @NonNull ImageView emptyListIcon, @NonNull TextView emptyListTitle,
      @NonNull Button tvAddBookmark) {
    this.rootView = rootView;
    this.bookmarkList = bookmarkList;
    this.emptyList = emptyList;
    this.emptyListIcon = emptyListIcon;
    this.emptyListTitle = emptyListTitle;
    this.tvAddBookmark = tvAddBookmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout parameters
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView adds the root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks to the throw with that id. For example,
    // if only tv_add_bookmark is absent, four lookups succeed and the message names
    // tv_add_bookmark.
    missingId: {
      id = R.id.bookmark_list;
      SuperRecyclerView bookmarkList = ViewFinder.findChildViewById(rootView, R.id.bookmark_list);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.empty_list;
      LinearLayout emptyList = ViewFinder.findChildViewById(rootView, R.id.empty_list);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.empty_list_icon;
      ImageView emptyListIcon = ViewFinder.findChildViewById(rootView, R.id.empty_list_icon);
      if (emptyListIcon == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TextView emptyListTitle = ViewFinder.findChildViewById(rootView, R.id.empty_list_title);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_bookmark;
      Button tvAddBookmark = ViewFinder.findChildViewById(rootView, R.id.tv_add_bookmark);
      if (tvAddBookmark == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, and only if the root casts to
      // ConstraintLayout.
      return new FragmentBookMarkBinding((ConstraintLayout) rootView, bookmarkList, emptyList,
          emptyListIcon, emptyListTitle, tvAddBookmark);
    }
    // Builds the message from the resource name of the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
