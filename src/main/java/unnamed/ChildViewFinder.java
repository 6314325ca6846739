package unnamed;

import android.view.View;

/**
 * Another name of androidx.viewbinding.ViewBindings: finds a required child view by id.
 */
public final class ChildViewFinder {
    private ChildViewFinder() {
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
