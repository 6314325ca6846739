/*
 * Receives click, long-click and select events for a View.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
    void onViewClick(View view);

    void onViewLongClick(View view);

    void onViewSelect(View view);
}
