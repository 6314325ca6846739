package unnamed;

import android.view.View;

/**
 * Another name of androidx.viewbinding.ViewBindings: finds a required child view by id.
 */
public final class RequiredViews {
    private RequiredViews() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
