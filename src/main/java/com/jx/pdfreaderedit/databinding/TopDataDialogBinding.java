/*
 * Finds the single folder-text label of a dialog layout and keeps it beside the ConstraintLayout
 * root. The inflate overloads inflate the layout and pass the root to bind, which returns an
 * instance if the label exists and otherwise throws with its resource name.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jx.pdfreaderedit.R;

public final class TopDataDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dataFolderText;

    private TopDataDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dataFolderText) {
        this.rootView = rootView;
        this.dataFolderText = dataFolderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view without a parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so that root stays the dialog layout itself.
        View root = inflater.inflate(R.layout.top_data_dialog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopDataDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = R.id.data_folder_text;
            TextView dataFolderText = (TextView) ViewBindings.findChildViewById(rootView, R.id.data_folder_text);
            if (dataFolderText == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
            return new TopDataDialogBinding((ConstraintLayout) rootView, dataFolderText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing label by its resource name, for example one ending in
        // id/data_folder_text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
