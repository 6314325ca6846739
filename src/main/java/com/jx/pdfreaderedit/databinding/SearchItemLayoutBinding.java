/*
 * Finds the five child views of a search result row and keeps them in final fields for the code
 * that fills the row. Either inflate overload inflates the row layout and passes the root to bind.
 * bind looks up each child in a fixed order and builds the instance only when all five are found,
 * and otherwise it throws with the resource name of the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class SearchItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView searchItemIcon;

    @NonNull
    public final ImageView searchItemImage;

    @NonNull
    public final TextView searchItemName;

    @NonNull
    public final TextView searchItemSize;

    @NonNull
    public final TextView searchItemTime;

    private SearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView searchItemIcon, @NonNull ImageView searchItemImage,
            @NonNull TextView searchItemName, @NonNull TextView searchItemSize,
            @NonNull TextView searchItemTime) {
        this.rootView = rootView;
        this.searchItemIcon = searchItemIcon;
        this.searchItemImage = searchItemImage;
        this.searchItemName = searchItemName;
        this.searchItemSize = searchItemSize;
        this.searchItemTime = searchItemTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row with no parent, which can be added to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done separately below so that
        // the returned root is the row.
        View root = inflater.inflate(R.layout.search_item_layout, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Assigning id first ties any failure to this lookup; for example, if search_item_name
            // is absent, id still holds it when the block is left.
            id = R.id.search_item_icon;
            ImageView searchItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_item_icon);
            if (searchItemIcon == null) {
                break missingId;
            }

            id = R.id.search_item_image;
            ImageView searchItemImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_item_image);
            if (searchItemImage == null) {
                break missingId;
            }

            id = R.id.search_item_name;
            TextView searchItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_item_name);
            if (searchItemName == null) {
                break missingId;
            }

            id = R.id.search_item_size;
            TextView searchItemSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_item_size);
            if (searchItemSize == null) {
                break missingId;
            }

            id = R.id.search_item_time;
            TextView searchItemTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_item_time);
            if (searchItemTime == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and any other root type throws
            // ClassCastException.
            return new SearchItemLayoutBinding((ConstraintLayout) rootView, searchItemIcon,
                    searchItemImage, searchItemName, searchItemSize, searchItemTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the problem as a NullPointerException whose message carries the full resource
        // name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
