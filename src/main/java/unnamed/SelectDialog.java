package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The picker's name for SongSelectController (the sheet of PDFs chosen for a merge).
 */
public class SelectDialog<T extends BaseFileItem> extends SongSelectController<T> {
    public interface SelectionChangeListener extends SongSelectController.Listener {
    }

    public SelectDialog(List<T> items, Context context, int limit, SelectionChangeListener listener) {
        super(items, context, limit, listener);
    }
}
