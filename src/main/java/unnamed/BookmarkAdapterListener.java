/*
 * Callbacks a list adapter uses to report load-state changes, item clicks and child-view clicks.
 */
package unnamed;

import android.view.View;

public interface BookmarkAdapterListener<T> {
    void onLoadStateChanged(boolean isLoading);
    void onItemClick(BaseListAdapter<T> adapter, int index);
    void onItemChildClick(BaseListAdapter<T> adapter, int index, View childView);
}
