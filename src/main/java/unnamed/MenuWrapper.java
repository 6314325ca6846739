/*
 * Wraps native menu items and submenus and keeps one wrapper per native object in two caches
 * created on first use. wrapMenuItem and wrapSubMenu return the cached wrapper when one exists and
 * otherwise create and store one. Any object that is not of the native type passes through
 * unchanged. removeGroup, removeItem and clear prune the caches; before any wrapping has happened
 * the caches are null, and these methods do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {

    public final Context context;
    public MenuCache<NativeMenuItem, MenuItem> menuItemCache;
    public MenuCache<NativeSubMenu, SubMenu> subMenuCache;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * 清空菜单项和 SubMenu
     */
    public final void clear() {
        if (this.menuItemCache != null) {
            this.menuItemCache.clear();
        }
        if (this.subMenuCache != null) {
            this.subMenuCache.clear();
        }
    }

    public final void removeGroup(int groupId) {
        if (this.menuItemCache == null) {
            return;
        }
        // Stepping i back after a removal rechecks the same index, which now holds the next entry;
        // without it, the second of two adjacent items in the group would be skipped.
        for (int i = 0; i < this.menuItemCache.size(); ++i) {
            MenuItem it = this.menuItemCache.valueAt(i);
            if (it.getGroupId() == groupId) {
                this.menuItemCache.removeAt(i--);
            }
        }
    }

    public final void removeItem(int itemId) {
        if (this.menuItemCache == null) {
            return;
        }
        // Only the first item with the id is removed.
        for (int i = 0; i < this.menuItemCache.size(); ++i) {
            MenuItem it = this.menuItemCache.valueAt(i);
            if (it.getItemId() == itemId) {
                this.menuItemCache.removeAt(i);
                return;
            }
        }
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof NativeSubMenu) {
            NativeSubMenu nativeSubMenu = (NativeSubMenu) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new MenuCache<>();
            }
            // Repeated calls with the same native submenu return the same wrapper object.
            SubMenu result = this.subMenuCache.get(nativeSubMenu);
            if (result == null) {
                result = new SubMenuWrapper(this.context, nativeSubMenu);
                this.subMenuCache.put(nativeSubMenu, result);
            }
            return result;
        } else {
            return subMenu;
        }
    }

    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof NativeMenuItem) {
            NativeMenuItem nativeMenuItem = (NativeMenuItem) item;
            if (this.menuItemCache == null) {
                this.menuItemCache = new MenuCache<>();
            }
            MenuItem result = this.menuItemCache.get(nativeMenuItem);
            if (result == null) {
                result = new MenuItemWrapper(this.context, nativeMenuItem);
                this.menuItemCache.put(nativeMenuItem, result);
            }
            return result;
        } else {
            return item;
        }
    }
}
