/*
 * Wraps a layout whose root RelativeLayout holds one SubsamplingScaleImageView, giving callers
 * typed access to it. The inflate overloads inflate that layout and delegate to bind, which finds
 * the image view or throws with its resource name.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jx.pdfreaderedit.R;

public final class SubsamplingScaleImageViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SubsamplingScaleImageView imageView;

    private SubsamplingScaleImageViewBinding(@NonNull RelativeLayout rootView,
            @NonNull SubsamplingScaleImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubsamplingScaleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches to parent only when asked, and then parent must be non-null.
     */
    @NonNull
    public static SubsamplingScaleImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the layout's own root view and not the
        // parent.
        View root = inflater.inflate(R.layout.subsampling_scale_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubsamplingScaleImageViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = R.id.imageView;
            // The cast expects the image view class named here, so a view of another type under
            // this id throws ClassCastException.
            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new SubsamplingScaleImageViewBinding((RelativeLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the missing view by its resource name, for example one ending in id/imageView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
