package unnamed;

import android.view.View;

/**
 * Another name of androidx.viewbinding.ViewBindings: finds a required child view by id.
 */
public final class Oooou1d46Oooouc94u1d46 {
    private Oooou1d46Oooouc94u1d46() {
    }

    public static <T extends View> T oOooOęoOooOၑę(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
