package unnamed;

import android.content.Context;

import com.lannorel.pdf.manager.ImageCache;
import com.lannorel.pdf.model.PDFDocument;

import java.util.List;

/**
 * The name the split screen uses for PageThumbnailAdapter, over its PageSelectable items.
 */
public class ThumbnailAdapter extends PageThumbnailAdapter {
    @SuppressWarnings("unchecked")
    public ThumbnailAdapter(Context context, List<? extends Pages> pages, PDFDocument document, int viewWidth, ImageCache cache, int columnCount) {
        super(context, (List<Pages>) pages, document, viewWidth, cache, columnCount);
    }
}
