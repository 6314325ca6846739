/*
 * Binds a draggable grid of PDF page thumbnails and tracks which pages are selected. convert sizes
 * each card from the view width and column count. On a background thread it reads the page size
 * and scales it to the cell width, then on the main thread applies the selection look and calls
 * loadThumbnail. loadThumbnail either shows the cached bitmap or has renderThumbnail draw one into
 * a pooled bitmap off the main thread and cache it under the page id. Each image view's tag holds
 * the page id of its latest binding, and late callbacks check that tag before touching a recycled
 * view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lannorel.pdf.R;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.manager.ImageCache;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.google.android.material.card.MaterialCardView;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseDragAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageThumbnailAdapter extends SuperBaseDragAdapter<Pages> {
    public List<Pages> pages;
    public Context context;
    /**
     * When true, convert shows the check icon on each card. setEditMode and setSelectionEnabled
     * both set it through setShowPageNumbers.
     */
    public boolean showPageNumbers = false;
    /**
     * Flipped only by toggleSelectAll, which then copies the new value onto every page.
     */
    public boolean allSelected = false;
    public int columnCount;
    public int rotation = 90;

    public PDFDocument document;
    public ImageCache bitmapCache;
    public int viewWidth;
    /**
     * When false, convert fills the image with white and starts no size lookup or rendering.
     */
    public boolean thumbnailsEnabled = true;

    public PageThumbnailAdapter(Context context, List<Pages> pages, PDFDocument document, int viewWidth, ImageCache cache, int columnCount) {
        super(context, pages);
        this.context = context;
        this.document = document;
        this.viewWidth = viewWidth;
        bitmapCache = cache;
        this.pages = pages;
        this.columnCount = columnCount;
    }

    @Override
    public int getItemViewLayoutId(int position, Pages item) {
        return R.layout.item_page_thumbnail;
    }

    @Override
    public void convert(BaseViewHolder helper, Pages pages, final int position) {
        final AppCompatImageView thumbnailImageView = helper.getView(R.id.thumbnailImageView);
        final AppCompatImageView checkIcon = helper.getView(R.id.checkIcon);
        final MaterialCardView card = helper.getView(R.id.card);
        final AppCompatTextView label = helper.getView(R.id.numberTextView);
        helper.setText(R.id.numberTextView, String.valueOf(position + 1));
        // The cell width is the view width divided by the column count plus one half. For example,
        // 1080 / 3.5 = 308.57 is cast down to 308, so the card height becomes 308 * 1.4 = 431.2,
        // cast to 431.
        final int cellWidth = (int) (viewWidth / (columnCount + 0.5));
        ViewGroup.MarginLayoutParams params = (GridLayoutManager.LayoutParams) card.getLayoutParams();


        //重新计算卡片的width 和height
        params.width = cellWidth;
        params.height = (int) (params.width * 1.4);
        if (thumbnailsEnabled) {
            BackgroundThread.post(new Runnable() {
                @Override
                public void run() {

                    // The page size is read on the background thread. If its width or height is
                    // zero, the run stops here, so scaleSize never divides by zero and the view is
                    // not updated.
                    SizeF pageSize = PDFCoreTool.getInstance().getPageSizeNoParse(document, position);

                    Logger.log("pageManager", pageSize.toString());
                    if (pageSize.getHeight() == 0 || pageSize.getWidth() == 0) {
                        return;
                    }

                    // Width stays at cellWidth, while height follows the page's aspect ratio. This
                    // is the size the thumbnail bitmap is rendered at, not the card size.
                    final SizeF size = scaleSize(pageSize, cellWidth);
                    TaskRunner.runOnMainThread(new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean data) {
                            int w = (int) size.getWidth();
                            int h = (int) size.getHeight();

                            // Everything in this callback changes views, so it runs on the main
                            // thread after the size lookup finishes.
                            checkIcon.setSelected(pages.isSelected());
                            if (showPageNumbers) {
                                checkIcon.setVisibility(View.VISIBLE);
                            } else {
                                checkIcon.setVisibility(View.GONE);
                            }

                            if (pages.isSelected()) {
                                checkIcon.setImageResource(R.drawable.ic_check_on);
                                card.setForeground(DrawableUtils.getDrawable(context, R.drawable.page_selected_border));
                                label.setBackgroundDrawable(context.getDrawable(R.drawable.round_rect_18_primary));
                            } else {
                                checkIcon.setImageResource(R.drawable.ic_check_off);
                                card.setForeground(DrawableUtils.getDrawable(context, R.color.transparent));
                                label.setBackgroundDrawable(context.getDrawable(R.drawable.round_rect_18_white));
                            }
                            // The page id serves both as the cache key and as the view's plain
                            // tag. A later rebind of this view overwrites the tag, which is how
                            // the render and cache callbacks detect recycling.
                            final String imageUrl = String.valueOf(pages.getPageId());
                            thumbnailImageView.setTag(imageUrl);
                            // A zero or negative size skips loading, which leaves whatever image
                            // the view already had.
                            if (w > 0 && h > 0) {
                                loadThumbnail(imageUrl, w, h, position, thumbnailImageView, pages);
                            }
                        }
                    });
                }
            });
        } else {
            thumbnailImageView.setImageResource(R.color.white);
        }
    }

    public void setThumbnailsEnabled(boolean thumbnailsEnabled) {
        this.thumbnailsEnabled = thumbnailsEnabled;
    }

    private void renderThumbnail(int width, int height, int position, final AppCompatImageView thumbnailImageView,
                                 final String imageUrl, final Pages pages) {
        if (width <= 0 || height <= 0) {
            return;
        }
        // The bitmap comes from the shared pool at exactly the scaled size in RGB_565 and is then
        // rendered over its full bounds.
        final Bitmap bitmap = BitmapProvider.get(context).getBitmapPool().get(width, height, Bitmap.Config.RGB_565);
        PDFCoreTool.getInstance()
                .renderPageBitmap(document, bitmap, position, 0, 0, bitmap.getWidth(), bitmap.getHeight(), true);
        String tag;
        // The native page list is read under its own lock, because other threads may use it. The
        // resulting value goes into a keyed tag, separate from the page-id tag the callbacks
        // compare.
        synchronized (document.nativePagesPtr) {
            tag = String.valueOf(document.nativePagesPtr.get(position).nativePagesPtr);
        }

        thumbnailImageView.setTag(2131231811, tag);
        // The bitmap is cached before the main-thread post, so a rebind that happens meanwhile
        // finds it in loadThumbnail instead of rendering again.
        bitmapCache.addBitmap(imageUrl, bitmap);
        TaskRunner.runOnMainThread(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                // If the view was rebound to another page while rendering, it gets a blank fill
                // instead of this page's bitmap, unless that page's bitmap is already cached: its
                // own callback shows it, and a late callback must not blank it.
                if (thumbnailImageView.getTag().toString().equals(imageUrl)) {
                    thumbnailImageView.setImageBitmap(bitmap);
                    // The view is rotated by the page's own rotation, not by the adapter's
                    // rotation field.
                    thumbnailImageView.setRotation(pages.getRotation());
                } else if (bitmapCache.getBitmap(thumbnailImageView.getTag().toString()) == null) {
                    thumbnailImageView.setImageResource(R.color.white);
                }
            }
        });

    }

    /**
     * Height is floor(width / (pageWidth / pageHeight)). For example, a 612 x 792 page scaled to
     * 308 gives 308 / 0.7727, about 398.6, which is floored to 398. The caller must rule out a
     * zero width or height first.
     */
    public final SizeF scaleSize(SizeF size, float scaledWidth) {
        float k = (float) Math.floor(scaledWidth / (size.getWidth() / size.getHeight()));
        return new SizeF(scaledWidth, k);
    }

    /**
     * Returns the first selected index in list order. It also returns 0 when nothing is selected,
     * so a 0 result cannot tell apart "first page selected" from "no selection".
     */
    public int findSelectedIndex() {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取选中页面的数目
     */
    public int countSelected() {
        int count = 0;
        for (Pages p : pages) {
            if (p.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The first pass counts matches to size the array, and the second copies the collected indexes
     * in ascending order. The result is empty when nothing is selected.
     */
    public int[] getSelectedIndices() {
        int size = countSelected();
        int[] selected = new int[size];
        List<Integer> temp = new ArrayList();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).isSelected()) {
                temp.add(i);
            }
        }
        for (int i = 0; i < size; i++) {
            selected[i] = temp.get(i);
        }
        return selected;
    }

    public void toggleSelection(int position) {
        Pages pages = this.pages.get(position);
        pages.setSelected(!pages.isSelected());
        // The notified position is one more than the list index, matching the size + 1 ranges used
        // by the full refreshes.
        notifyItemChanged(position + 1);
    }

    public void setShowPageNumbers(boolean showPageNumbers) {
        this.showPageNumbers = showPageNumbers;
        // Rebinds every item so each card re-reads showPageNumbers for its check icon.
        notifyItemRangeChanged(0, pages.size() + 1);
    }

    /**
     * The names the page manager and the split screen use for setShowPageNumbers and
     * getSelectedIndices.
     */
    public void setEditMode(boolean editMode) {
        setShowPageNumbers(editMode);
    }

    public void setSelectionEnabled(boolean enabled) {
        setShowPageNumbers(enabled);
    }

    public int[] getSelectedPages() {
        return getSelectedIndices();
    }

    public int[] getSelectedIndexes() {
        return getSelectedIndices();
    }

    public void refreshPages(int fromPage, int toPage) {
        // The from and to arguments are not used: the whole range is rebound, just as in
        // setShowPageNumbers.
        notifyItemRangeChanged(0, pages.size() + 1);
    }

    public void toggleSelectAll() {
        allSelected = !allSelected;
        for (Pages pages : this.pages) {
            pages.setSelected(allSelected);
        }
        notifyItemRangeChanged(0, pages.size() + 1);
    }

    /**
     * Only the page flags are cleared. Nothing is notified and allSelected is not reset, so
     * callers must refresh the grid themselves.
     */
    public void clearSelection() {
        for (Pages pages : this.pages) {
            pages.setSelected(false);
        }
    }

    public void loadThumbnail(final String imageUrl, final int width, final int height, final int position,
                              final AppCompatImageView thumbnailImageView, final Pages pages) {
        // On a cache hit, the bitmap is posted to the main thread behind the same tag check that
        // renderThumbnail uses. On a miss, rendering is queued on the background thread.
        final Bitmap bitmap = bitmapCache.getBitmap(imageUrl);
        if (bitmap != null) {
            TaskRunner.runOnMainThread(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean data) {
                    if (thumbnailImageView.getTag().toString().equals(imageUrl)) {
                        thumbnailImageView.setImageBitmap(bitmap);
                        thumbnailImageView.setRotation(pages.getRotation());
                    } else if (bitmapCache.getBitmap(thumbnailImageView.getTag().toString()) == null) {
                        thumbnailImageView.setImageResource(R.color.white);
                    }
                }
            });
        } else {
            BackgroundThread.post(() -> renderThumbnail(width, height, position, thumbnailImageView, imageUrl, pages));
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id follows its slot in the grid rather than the page
        // shown in it.
        return position;
    }
}
