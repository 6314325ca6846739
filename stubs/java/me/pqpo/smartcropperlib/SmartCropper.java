// Stand-in for SmartCropper (me.pqpo.smartcropperlib; no registry serves it): finds the edges of a
// document in a photo as four corner points. The photo's border colour is taken as background; the
// corners are the extreme points (by x+y and x-y) of the pixels that differ clearly from it.
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

public final class SmartCropper {
    /** Colour distance (sum over R, G, B) above which a pixel is taken as document. */
    private static final int THRESHOLD = 60;
    /** Pixels looked at along each side at most; larger photos are sampled. */
    private static final int SAMPLES = 200;

    private SmartCropper() {
    }

    /** The real library loads a trained edge model here; this finder needs none. */
    public static void buildImageDetector(Context context) {
    }

    /**
     * Corners of the document, clockwise from top left; the photo's own corners when nothing stands
     * out from the background.
     */
    public static Point[] scan(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Point[] full = {new Point(0, 0), new Point(w - 1, 0), new Point(w - 1, h - 1), new Point(0, h - 1)};
        if (w < 3 || h < 3) {
            return full;
        }
        int step = Math.max(1, Math.max(w, h) / SAMPLES);
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int x = 0; x < w; x += step) {
            for (int y : new int[] {0, h - 1}) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        for (int y = 0; y < h; y += step) {
            for (int x : new int[] {0, w - 1}) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        Point tl = null, tr = null, brc = null, bl = null;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int c = bitmap.getPixel(x, y);
                int d = Math.abs(Color.red(c) - br) + Math.abs(Color.green(c) - bg) + Math.abs(Color.blue(c) - bb);
                if (d <= THRESHOLD) {
                    continue;
                }
                if (tl == null || x + y < tl.x + tl.y) tl = new Point(x, y);
                if (brc == null || x + y > brc.x + brc.y) brc = new Point(x, y);
                if (tr == null || x - y > tr.x - tr.y) tr = new Point(x, y);
                if (bl == null || y - x > bl.y - bl.x) bl = new Point(x, y);
            }
        }
        if (tl == null) {
            return full;
        }
        return new Point[] {tl, tr, brc, bl};
    }
}
