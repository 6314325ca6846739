/*
 * Finds the five child views of the recent-PDF list row once and keeps them in final fields, so
 * callers reach them without searching again. Both inflate overloads build the row from its layout
 * and hand the root to bind. bind is the only method that resolves the children and creates an
 * instance, and it throws, naming the id, if any child is missing.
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

public final class RecentPdfItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView recentPdfFunction;

    @NonNull
    public final ImageView recentPdfImage;

    @NonNull
    public final TextView recentPdfName;

    @NonNull
    public final TextView recentPdfSize;

    @NonNull
    public final TextView recentPdfTime;

    /**
     * Private, so every instance comes from bind, which has already checked that each of the views
     * is non-null.
     */
    private RecentPdfItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView recentPdfFunction, @NonNull ImageView recentPdfImage,
            @NonNull TextView recentPdfName, @NonNull TextView recentPdfSize,
            @NonNull TextView recentPdfTime) {
        this.rootView = rootView;
        this.recentPdfFunction = recentPdfFunction;
        this.recentPdfImage = recentPdfImage;
        this.recentPdfName = recentPdfName;
        this.recentPdfSize = recentPdfSize;
        this.recentPdfTime = recentPdfTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is not attached anywhere and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentPdfItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand afterwards, so root stays the row
        // itself rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.recent_pdf_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentPdfItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Setting id before each lookup lets the message below name the view whose lookup
            // failed, and the lookups after it are skipped.
            id = R.id.recent_pdf_function;
            ImageView recentPdfFunction = (ImageView) ViewBindings.findChildViewById(rootView, R.id.recent_pdf_function);
            if (recentPdfFunction == null) {
                break missingId;
            }

            id = R.id.recent_pdf_image;
            ImageView recentPdfImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.recent_pdf_image);
            if (recentPdfImage == null) {
                break missingId;
            }

            id = R.id.recent_pdf_name;
            TextView recentPdfName = (TextView) ViewBindings.findChildViewById(rootView, R.id.recent_pdf_name);
            if (recentPdfName == null) {
                break missingId;
            }

            id = R.id.recent_pdf_size;
            TextView recentPdfSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.recent_pdf_size);
            if (recentPdfSize == null) {
                break missingId;
            }

            id = R.id.recent_pdf_time;
            TextView recentPdfTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.recent_pdf_time);
            if (recentPdfTime == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and binding a view of any other type
            // throws ClassCastException.
            return new RecentPdfItemBinding((ConstraintLayout) rootView, recentPdfFunction,
                    recentPdfImage, recentPdfName, recentPdfSize, recentPdfTime);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing time
        // label yields a message ending in id/recent_pdf_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
