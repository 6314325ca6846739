/*
 * Finds the icon and text label of a logo toast layout and keeps them in final fields. The inflate
 * overloads inflate that layout and pass the root to bind, which resolves both views in order. It
 * throws with the first missing view's resource name instead of returning a partial binding.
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

public final class ToastLogoViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved through the same iv_export_status id that ToastExportStatusBinding uses, but looked
     * up inside this layout.
     */
    @NonNull
    public final ImageView ivExportStatus;

    @NonNull
    public final TextView tvLogoToastContent;

    private ToastLogoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivExportStatus, @NonNull TextView tvLogoToastContent) {
        this.rootView = rootView;
        this.ivExportStatus = ivExportStatus;
        this.tvLogoToastContent = tvLogoToastContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLogoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLogoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so the returned root is this layout and not the parent.
        View root = inflater.inflate(R.layout.toast_logo_view, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLogoViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Setting id before the lookup lets the error name this view if it is absent.
            id = R.id.iv_export_status;
            ImageView ivExportStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_export_status);
            if (ivExportStatus == null) {
                break missingId;
            }

            id = R.id.tv_logo_toast_content;
            TextView tvLogoToastContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_logo_toast_content);
            if (tvLogoToastContent == null) {
                break missingId;
            }

            // The root has to be a ConstraintLayout for this cast to succeed.
            return new ToastLogoViewBinding((ConstraintLayout) rootView, ivExportStatus,
                    tvLogoToastContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by its resource name, for example one ending in
        // id/tv_logo_toast_content.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
