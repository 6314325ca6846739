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

  void preparePanel(Menu paramMenu, androidx.appcompat.view.menu.O0Oo0u169O0Oo0uc92u169.oOooOu119oOooOu1051u119 paramCallback);

  boolean hasMenu();

  void setWindowCallback(Window.Callback paramCallback);

  void setWindowTitle(CharSequence paramCharSequence);
}
