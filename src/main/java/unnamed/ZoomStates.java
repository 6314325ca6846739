/*
 * Copies a zoom state's ratio, minimum and maximum into a Snapshot whose fields are final. Later
 * changes to the source are not seen through the returned state.
 */
package unnamed;

/**
 * Immutable snapshots of a zoom state.
 */
public final class ZoomStates {
    /**
     * Builds an intermediate ZoomStateImpl and assigns its field directly, so setZoomRatio's range
     * check is not run on the copied ratio.
     */
    public static ZoomState create(ZoomState state) {
        ZoomStateImpl copy = new ZoomStateImpl(state.getMinZoomRatio(), state.getMaxZoomRatio());
        copy.zoomRatio = state.getZoomRatio();
        return new Snapshot(copy);
    }

    /**
     * Reads each getter once, in its constructor.
     */
    static final class Snapshot implements ZoomState {
        final float zoomRatio;
        final float maxZoomRatio;
        final float minZoomRatio;

        Snapshot(ZoomState state) {
            zoomRatio = state.getZoomRatio();
            maxZoomRatio = state.getMaxZoomRatio();
            minZoomRatio = state.getMinZoomRatio();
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
}
