/*
 * Declares the window and menu operations a host provides: querying overflow-menu,
 * split-action-bar, title and panel state, requesting window features, setting the window callback
 * and title, and preparing, invalidating or closing a menu with a MenuPresenter callback.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface WindowDelegate {
  boolean isOverflowMenuShowing();

  boolean isSplitActionBar();

  boolean isTitleVisible();

  void requestFeature(int paramInt);

  void invalidateMenu();

  boolean isPanelOpen();

  void closeMenu() ;

  void preparePanel(Menu paramMenu, androidx.appcompat.view.menu.MenuPresenter.Callback paramCallback);

  boolean hasMenu();

  void setWindowCallback(Window.Callback paramCallback);

  void setWindowTitle(CharSequence paramCharSequence);
}
