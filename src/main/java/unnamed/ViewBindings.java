package unnamed;

import android.view.View;

/**
 * Another name of androidx.viewbinding.ViewBindings: finds a required child view by id.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
