/*
 * Keeps a zoom ratio between two fixed bounds. setZoomRatio checks each new ratio against those
 * bounds. Until a ratio is set, zoomRatio holds Java's default of 0.
 */
package unnamed;

/**
 * Mutable zoom state; a ratio outside [min, max] is refused.
 */
public class ZoomStateImpl implements ZoomState {
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public float zoomRatio;

    public ZoomStateImpl(float minZoomRatio, float maxZoomRatio) {
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    /**
     * The bounds are inclusive. With min 1 and max 8, both 1 and 8 pass, while 8.5 throws and the
     * previous ratio is kept.
     */
    public void setZoomRatio(float zoomRatio) {
        if (zoomRatio > maxZoomRatio || zoomRatio < minZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio " + zoomRatio + " is not within valid range ["
                    + minZoomRatio + " , " + maxZoomRatio + "]");
        }
        this.zoomRatio = zoomRatio;
    }

    @Override
    public float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public float getMinZoomRatio() {
        return minZoomRatio;
    }
}
