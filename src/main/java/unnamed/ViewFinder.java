/*
 * Static wrappers that pass rootView and id straight to androidx's findChildViewById, under three
 * method names.
 */
package unnamed;

import android.view.View;

/**
 * Another name of androidx.viewbinding.ViewBindings: finds a required child view by id.
 */
public final class ViewFinder {
    /**
     * Private, so the class is never instantiated and serves only its static lookups.
     */
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
