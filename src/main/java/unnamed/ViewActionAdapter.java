/*
 * Gives empty bodies for the click, long-click and select callbacks of ViewActionListener, so
 * subclasses override only the ones they need.
 */
package unnamed;

import android.view.View;

public class ViewActionAdapter implements ViewActionListener {
    @Override // unnamed.ViewActionListener
    public void onViewClick(View view) {
    }

    @Override // unnamed.ViewActionListener
    public void onViewLongClick(View view) {
    }

    @Override // unnamed.ViewActionListener
    public void onViewSelect(View view) {
    }
}
