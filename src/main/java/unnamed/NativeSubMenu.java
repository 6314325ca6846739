package unnamed;

import androidx.core.internal.view.SupportSubMenu;

/**
 * A sub menu with the support-library extensions that {@link MenuWrapper} wraps.
 */
public interface NativeSubMenu extends SupportSubMenu {
}
