package com.lannorel.pdf.manager;

import android.content.Context;
import android.graphics.RectF;

import com.lannorel.pdf.model.PagePart;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Rendered page tiles. Tiles of the current position are active; makeANewSet moves them to the
 * passive set, which keeps showing until new tiles replace it and is dropped first when the
 * cache is full (lowest cacheOrder first). Thumbnails are kept apart.
 */
public class BitmapCacheManager {

    /** tiles kept, active and passive together */
    private final int cacheSize;
    private static final int THUMBNAILS_CACHE_SIZE = 8;

    private final PriorityQueue<PagePart> passiveCache;
    private final PriorityQueue<PagePart> activeCache;
    private final List<PagePart> thumbnails = new ArrayList<>();
    private final Object passiveActiveLock = new Object();

    private static final Comparator<PagePart> ORDER = (a, b) -> Integer.compare(a.getCacheOrder(), b.getCacheOrder());

    public BitmapCacheManager(Context context) {
        // a large heap holds more tiles
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        cacheSize = am != null && am.getMemoryClass() >= 256 ? 120 : 60;
        passiveCache = new PriorityQueue<>(cacheSize, ORDER);
        activeCache = new PriorityQueue<>(cacheSize, ORDER);
    }

    public void cachePart(PagePart part) {
        synchronized (passiveActiveLock) {
            makeAFreeSpace();
            activeCache.offer(part);
        }
    }

    /**
     * A tile rendered again after an edit: it replaces the active tile of the same area, and the
     * passive tiles of its page go when it is first drawn (removePassivePart).
     */
    public void refreshPart(PagePart part) {
        synchronized (passiveActiveLock) {
            Iterator<PagePart> it = activeCache.iterator();
            while (it.hasNext()) {
                PagePart old = it.next();
                if (old.equals(part)) {
                    old.getRenderedBitmap().recycle();
                    it.remove();
                }
            }
            makeAFreeSpace();
            activeCache.offer(part);
        }
    }

    public void removePassivePart(int page) {
        synchronized (passiveActiveLock) {
            Iterator<PagePart> it = passiveCache.iterator();
            while (it.hasNext()) {
                PagePart part = it.next();
                if (part.getPage() == page) {
                    part.getRenderedBitmap().recycle();
                    it.remove();
                }
            }
        }
    }

    public void makeANewSet() {
        synchronized (passiveActiveLock) {
            passiveCache.addAll(activeCache);
            activeCache.clear();
        }
    }

    private void makeAFreeSpace() {
        synchronized (passiveActiveLock) {
            while (activeCache.size() + passiveCache.size() >= cacheSize && !passiveCache.isEmpty()) {
                passiveCache.poll().getRenderedBitmap().recycle();
            }
            while (activeCache.size() + passiveCache.size() >= cacheSize && !activeCache.isEmpty()) {
                activeCache.poll().getRenderedBitmap().recycle();
            }
        }
    }

    public void cacheThumbnail(PagePart part) {
        synchronized (thumbnails) {
            while (thumbnails.size() >= THUMBNAILS_CACHE_SIZE) {
                thumbnails.remove(0).getRenderedBitmap().recycle();
            }
            for (PagePart old : thumbnails) {
                if (old.equals(part)) {
                    part.getRenderedBitmap().recycle();
                    return;
                }
            }
            thumbnails.add(part);
        }
    }

    /**
     * A tile already cached for this area is kept: it moves to the active set with the new
     * order, so it need not be rendered again.
     *
     * @return true when such a tile was found
     */
    public boolean upPartIfContained(int page, RectF pageRelativeBounds, int toOrder) {
        PagePart fakePart = new PagePart(page, null, pageRelativeBounds, false, 0);
        synchronized (passiveActiveLock) {
            PagePart found = find(passiveCache, fakePart);
            if (found != null) {
                passiveCache.remove(found);
                found.setCacheOrder(toOrder);
                activeCache.offer(found);
                return true;
            }
            return find(activeCache, fakePart) != null;
        }
    }

    public boolean containsThumbnail(int page, RectF pageRelativeBounds) {
        PagePart fakePart = new PagePart(page, null, pageRelativeBounds, true, 0);
        synchronized (thumbnails) {
            for (PagePart part : thumbnails) {
                if (part.equals(fakePart)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static PagePart find(PriorityQueue<PagePart> queue, PagePart fakePart) {
        for (PagePart part : queue) {
            if (part.equals(fakePart)) {
                return part;
            }
        }
        return null;
    }

    /**
     * @return passive tiles first, so that the active ones are drawn over them
     */
    public List<PagePart> getPageParts() {
        synchronized (passiveActiveLock) {
            List<PagePart> parts = new ArrayList<>(passiveCache);
            parts.addAll(activeCache);
            return parts;
        }
    }

    public List<PagePart> getThumbnails() {
        synchronized (thumbnails) {
            return new ArrayList<>(thumbnails);
        }
    }

    public void recyclePassiveCache() {
        synchronized (passiveActiveLock) {
            for (PagePart part : passiveCache) {
                part.getRenderedBitmap().recycle();
            }
            passiveCache.clear();
        }
    }

    public void recycle() {
        synchronized (passiveActiveLock) {
            for (PagePart part : passiveCache) {
                part.getRenderedBitmap().recycle();
            }
            passiveCache.clear();
            for (PagePart part : activeCache) {
                part.getRenderedBitmap().recycle();
            }
            activeCache.clear();
        }
        synchronized (thumbnails) {
            for (PagePart part : thumbnails) {
                part.getRenderedBitmap().recycle();
            }
            thumbnails.clear();
        }
    }
}
