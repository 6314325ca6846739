package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;

/**
 * Runs the picker's MediaStore scan of PDFs into the shown list; once a page's worth is found the
 * load-more listener hears of it, and the files are grouped by folder in the listener's map.
 */
public class ScanProgress<T> {
    public final FileScanner<T> scanner;

    public ScanProgress(Context context) {
        scanner = new FileScanner<>(context);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateFiles(List<T> list, OnLoadMoreListener loadMoreListener, List<Fragment> fragments, FileListener<?> listener) {
        scanner.scan((List<PdfItem>) (List) list, loadMoreListener::onLoad, fragments, (HashMap) listener.getFolderMap());
    }
}
