/*
 * Adapts a NativeSubMenu to the framework SubMenu interface by forwarding each call unchanged to
 * the wrapped instance. Header and icon setters return this wrapper, so chained calls stay on the
 * framework type. add, addSubMenu, findItem and getItem return whatever the wrapped sub menu gives
 * back, without wrapping it. No method here reads the stored context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Framework SubMenu over a {@link NativeSubMenu}: every call goes to the wrapped sub menu.
 */
public class SubMenuWrapper implements SubMenu {
    public final Context context;
    /**
     * Receives every call. It must not be null, because each method dereferences it without a
     * check.
     */
    public final NativeSubMenu subMenu;

    public SubMenuWrapper(Context context, NativeSubMenu subMenu) {
        this.context = context;
        this.subMenu = subMenu;
    }

    /**
     * These setters ignore the wrapped menu's return value and return this, so a chain such as
     * setHeaderTitle(...).setIcon(...) keeps going through the wrapper.
     */
    @Override public SubMenu setHeaderTitle(int titleRes) { subMenu.setHeaderTitle(titleRes); return this; }
    @Override public SubMenu setHeaderTitle(CharSequence title) { subMenu.setHeaderTitle(title); return this; }
    @Override public SubMenu setHeaderIcon(int iconRes) { subMenu.setHeaderIcon(iconRes); return this; }
    @Override public SubMenu setHeaderIcon(Drawable icon) { subMenu.setHeaderIcon(icon); return this; }
    @Override public SubMenu setHeaderView(View view) { subMenu.setHeaderView(view); return this; }
    @Override public void clearHeader() { subMenu.clearHeader(); }
    @Override public SubMenu setIcon(int iconRes) { subMenu.setIcon(iconRes); return this; }
    @Override public SubMenu setIcon(Drawable icon) { subMenu.setIcon(icon); return this; }
    /**
     * The no-argument getItem is handed back as the wrapped menu gives it; no wrapper is added
     * around the item.
     */
    @Override public MenuItem getItem() { return subMenu.getItem(); }
    /**
     * Items are created by the wrapped menu and returned directly. The titleRes forms pass the
     * resource id on without resolving it here.
     */
    @Override public MenuItem add(CharSequence title) { return subMenu.add(title); }
    @Override public MenuItem add(int titleRes) { return subMenu.add(titleRes); }
    @Override public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return subMenu.add(groupId, itemId, order, title); }
    @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return subMenu.add(groupId, itemId, order, titleRes); }
    /**
     * Nested sub menus come straight from the wrapped menu, so they are whatever SubMenu it
     * creates and are not wrapped in another SubMenuWrapper.
     */
    @Override public SubMenu addSubMenu(CharSequence title) { return subMenu.addSubMenu(title); }
    @Override public SubMenu addSubMenu(int titleRes) { return subMenu.addSubMenu(titleRes); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return subMenu.addSubMenu(groupId, itemId, order, title); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return subMenu.addSubMenu(groupId, itemId, order, titleRes); }
    /**
     * All eight arguments pass through. The returned count and any entries written into
     * outSpecificItems come from the wrapped menu.
     */
    @Override public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return subMenu.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
    }
    @Override public void removeItem(int id) { subMenu.removeItem(id); }
    @Override public void removeGroup(int groupId) { subMenu.removeGroup(groupId); }
    @Override public void clear() { subMenu.clear(); }
    /**
     * Group state is kept only in the wrapped menu. This class holds no copy, so reads such as
     * hasVisibleItems always reflect it.
     */
    @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { subMenu.setGroupCheckable(group, checkable, exclusive); }
    @Override public void setGroupVisible(int group, boolean visible) { subMenu.setGroupVisible(group, visible); }
    @Override public void setGroupEnabled(int group, boolean enabled) { subMenu.setGroupEnabled(group, enabled); }
    @Override public boolean hasVisibleItems() { return subMenu.hasVisibleItems(); }
    @Override public MenuItem findItem(int id) { return subMenu.findItem(id); }
    @Override public int size() { return subMenu.size(); }
    /**
     * Takes an index within the menu, unlike findItem, which looks an item up by its id.
     */
    @Override public MenuItem getItem(int index) { return subMenu.getItem(index); }
    @Override public void close() { subMenu.close(); }
    /**
     * Whether a key or action was handled is decided and reported by the wrapped menu.
     */
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return subMenu.performShortcut(keyCode, event, flags); }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return subMenu.isShortcutKey(keyCode, event); }
    @Override public boolean performIdentifierAction(int id, int flags) { return subMenu.performIdentifierAction(id, flags); }
    @Override public void setQwertyMode(boolean isQwerty) { subMenu.setQwertyMode(isQwerty); }
}
