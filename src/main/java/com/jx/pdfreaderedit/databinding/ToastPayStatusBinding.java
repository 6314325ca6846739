/*
 * Finds the icon and message label of a payment-status toast whose root is a LinearLayout, and
 * keeps them in final fields. The inflate overloads inflate that layout and delegate to bind,
 * which builds the instance once both views are found. Otherwise it throws with the resource name
 * of the first one missing.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class ToastPayStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPayStatus;

    @NonNull
    public final TextView tvPayStatusContent;

    private ToastPayStatusBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPayStatus, @NonNull TextView tvPayStatusContent) {
        this.rootView = rootView;
        this.ivPayStatus = ivPayStatus;
        this.tvPayStatusContent = tvPayStatusContent;
    }

    /**
     * Returns the LinearLayout root, the type that bind required when it created this instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastPayStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root; the attach happens
        // below when requested.
        View root = inflater.inflate(R.layout.toast_pay_status, parent, false);
        if (attachToParent) {
            // Throws when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastPayStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The icon lookup runs first, so the error names it whenever it is missing.
            id = R.id.iv_pay_status;
            ImageView ivPayStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pay_status);
            if (ivPayStatus == null) {
                break missingId;
            }

            id = R.id.tv_pay_status_content;
            TextView tvPayStatusContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pay_status_content);
            if (tvPayStatusContent == null) {
                break missingId;
            }

            // Unlike the other toast layouts, this root is cast to LinearLayout, and a root of any
            // other type throws ClassCastException.
            return new ToastPayStatusBinding((LinearLayout) rootView, ivPayStatus,
                    tvPayStatusContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the missing view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
