package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

/**
 * Framework MenuItem over a {@link NativeMenuItem}; appcompat's wrapper does the work.
 */
public class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, NativeMenuItem item) {
        super(context, item);
    }
}
