package unnamed;

import android.content.Context;
import android.view.View;

/**
 * What the File tab does with a tapped row: a PDF opens (onItemOpen), another file is previewed
 * (onItemClick); a long press offers the file's actions. The search screen and the older file
 * list call the same steps under their own names.
 */
public interface ItemClickListener {
    void onItemClick(BaseListAdapter<BaseFileItem> adapter, int position, View view);

    void onItemOpen(BaseListAdapter<BaseFileItem> adapter, int position, View view);

    // path: the search text the row was found by ("" outside the search)
    void onItemLongClick(Context context, BaseListAdapter<BaseFileItem> adapter, int position, String path, View view);

    default void onPdfItemClick(BaseListAdapter<BaseFileItem> adapter, int position, View view) {
        onItemOpen(adapter, position, view);
    }

    default void onPdfItemClicked(BaseListAdapter<BaseFileItem> adapter, int position, View view) {
        onItemOpen(adapter, position, view);
    }

    default void onFileItemClick(BaseListAdapter<BaseFileItem> adapter, int position, View view) {
        onItemClick(adapter, position, view);
    }

    default void onFileItemClicked(BaseListAdapter<BaseFileItem> adapter, int position, View view) {
        onItemClick(adapter, position, view);
    }

    default void onItemAction(Context context, BaseListAdapter<BaseFileItem> adapter, int position, String path, View view) {
        onItemLongClick(context, adapter, position, path, view);
    }
}
