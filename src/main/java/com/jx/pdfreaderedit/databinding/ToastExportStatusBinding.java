/*
 * Finds the icon and message label of an export-status toast layout and keeps them in final fields
 * for the code that shows the toast. Both inflate overloads inflate the layout and call bind,
 * which looks up the two views in order. bind returns an instance only when both are found and
 * otherwise throws, naming the missing id.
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

public final class ToastExportStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivExportStatus;

    @NonNull
    public final TextView tvExportStatusContent;

    /**
     * Private, so that every instance has passed bind's null checks.
     */
    private ToastExportStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivExportStatus, @NonNull TextView tvExportStatusContent) {
        this.rootView = rootView;
        this.ivExportStatus = ivExportStatus;
        this.tvExportStatusContent = tvExportStatusContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastExportStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view stays detached, which suits a toast view that is shown on its
        // own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastExportStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the toast layout itself, and attaches afterwards
        // only if asked.
        View root = inflater.inflate(R.layout.toast_export_status, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastExportStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The icon is checked before the label, so only the icon is reported if both are
            // missing.
            id = R.id.iv_export_status;
            ImageView ivExportStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_export_status);
            if (ivExportStatus == null) {
                break missingId;
            }

            id = R.id.tv_export_status_content;
            TextView tvExportStatusContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_export_status_content);
            if (tvExportStatusContent == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
            return new ToastExportStatusBinding((ConstraintLayout) rootView, ivExportStatus,
                    tvExportStatusContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
