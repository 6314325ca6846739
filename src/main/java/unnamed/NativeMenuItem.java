package unnamed;

import androidx.core.internal.view.SupportMenuItem;

/**
 * A menu item with the support-library extensions that {@link MenuWrapper} wraps.
 */
public interface NativeMenuItem extends SupportMenuItem {
}
