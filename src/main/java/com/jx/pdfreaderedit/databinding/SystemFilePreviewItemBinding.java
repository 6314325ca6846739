/*
 * Finds an image and a path label in a path-preview row and keeps them in final fields. The
 * inflate overloads inflate the row layout and delegate to bind, which builds the instance only
 * when both views are present. Otherwise it throws with the resource name of the first one
 * missing.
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

public final class SystemFilePreviewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNextPoint;

    @NonNull
    public final TextView tvPath;

    private SystemFilePreviewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNextPoint, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.ivNextPoint = ivNextPoint;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemFilePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached row with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemFilePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is handled by hand so that the row itself is passed to bind.
        View root = inflater.inflate(R.layout.system_file_preview_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemFilePreviewItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checked first, so if both views are missing the message names this one.
            id = R.id.iv_next_point;
            ImageView ivNextPoint = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next_point);
            if (ivNextPoint == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_path);
            if (tvPath == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast.
            return new SystemFilePreviewItemBinding((ConstraintLayout) rootView, ivNextPoint,
                    tvPath);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by its resource name, for example one ending in id/tv_path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
