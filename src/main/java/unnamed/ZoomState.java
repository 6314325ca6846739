package unnamed;

/**
 * A zoom ratio with the range it may take.
 */
public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
