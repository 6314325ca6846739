/*
 * Finds the five child views of a file-list row and keeps them in final fields so a list adapter
 * can fill them directly. The inflate overloads inflate the row layout and call bind, which
 * creates the instance. bind checks the children in a fixed order and throws, naming the first one
 * that is missing, rather than returning a partly filled binding.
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

public final class SystemFileItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView systemItemFunction;

    @NonNull
    public final ImageView systemItemImage;

    @NonNull
    public final TextView systemItemName;

    @NonNull
    public final TextView systemItemOther;

    @NonNull
    public final TextView systemItemProperty;

    /**
     * Private, so the only path to an instance is bind, which has confirmed that all five views
     * exist.
     */
    private SystemFileItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView systemItemFunction, @NonNull ImageView systemItemImage,
            @NonNull TextView systemItemName, @NonNull TextView systemItemOther,
            @NonNull TextView systemItemProperty) {
        this.rootView = rootView;
        this.systemItemFunction = systemItemFunction;
        this.systemItemImage = systemItemImage;
        this.systemItemName = systemItemName;
        this.systemItemOther = systemItemOther;
        this.systemItemProperty = systemItemProperty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the row unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the row root; the optional
        // attach step follows.
        View root = inflater.inflate(R.layout.system_file_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemFileItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each id assignment comes before its lookup so that id names the failing view when
            // the block is left early.
            id = R.id.system_item_function;
            ImageView systemItemFunction = (ImageView) ViewBindings.findChildViewById(rootView, R.id.system_item_function);
            if (systemItemFunction == null) {
                break missingId;
            }

            id = R.id.system_item_image;
            ImageView systemItemImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.system_item_image);
            if (systemItemImage == null) {
                break missingId;
            }

            id = R.id.system_item_name;
            TextView systemItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.system_item_name);
            if (systemItemName == null) {
                break missingId;
            }

            id = R.id.system_item_other;
            TextView systemItemOther = (TextView) ViewBindings.findChildViewById(rootView, R.id.system_item_other);
            if (systemItemOther == null) {
                break missingId;
            }

            id = R.id.system_item_property;
            TextView systemItemProperty = (TextView) ViewBindings.findChildViewById(rootView, R.id.system_item_property);
            if (systemItemProperty == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of any other type throws
            // ClassCastException.
            return new SystemFileItemBinding((ConstraintLayout) rootView, systemItemFunction,
                    systemItemImage, systemItemName, systemItemOther, systemItemProperty);
        }
        // Builds the message from the resource name, so a missing property label shows a name
        // ending in id/system_item_property.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
