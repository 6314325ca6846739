/*
 * Tracks a requested camera zoom ratio, writes it into capture requests, and completes the
 * caller's pending future once a capture result reports that ratio. setZoomRatio swaps in a new
 * completer and fails any earlier one. resetZoom fails the pending one and puts the ratio back to
 * 1. Zoom limits come from the camera's zoom ratio range, and the crop region comes from the
 * active sensor array.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

public final class Camera2ZoomImpl implements ZoomController.ZoomImpl {
    /**
     * Completer for the latest zoom request; it is null when no request is waiting or after one
     * has finished.
     */
    public Futures.Completer<Void> completer;

    public final Range<Float> zoomRange;
    public float zoomRatio = 1.0F;
    /**
     * Ratio that a capture result must match exactly before the pending completer succeeds.
     */
    public float currentZoomRatio = 1.0F;
    public final CharacteristicsReader characteristics;

    @Override
    public void setZoomRatio(float zoomRatio, Futures.Completer<Void> completer) {
        this.zoomRatio = zoomRatio;
        if(this.completer != null) {
            // The earlier request fails here, and the field is overwritten just below, so only the
            // newest caller keeps waiting.
            this.completer.setException(new CameraControl.StateException("There is a new zoomRatio being set"));
        }
        this.currentZoomRatio = this.zoomRatio;
        this.completer = completer;
    }

    @Override
    public void resetZoom() {
        zoomRatio = 1f;
        if(completer != null) {
            completer.setException(new CameraControl.StateException("Camera is not active."));
            completer = null;
        }
    }

    @Override
    public void onCaptureResult(TotalCaptureResult result) {
        if (completer != null) {
            CaptureRequest request = result.getRequest();
            if (request != null) {
                Float value = request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
                if (value != null) {
                    float floatValue = value;
                    // This is an exact float comparison: a request for 2.0 completes only when a
                    // result's request carried exactly 2.0.
                    if (this.currentZoomRatio == floatValue) {
                        completer.set((Void)null);
                        this.completer = null;
                    }
                }
            }
        }
    }

    @Override
    public Rect getCropRegion() {
        Rect activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        return RectUtil.toRect(activeArray);
    }

    @Override
    public float getMaxZoom() {
        return  zoomRange.getUpper();
    }

    @Override
    public void addCaptureCallback(CaptureRequestOptions.Builder builder) {
        // Every request built with this builder carries the latest requested ratio, which
        // onCaptureResult later reads back.
        builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio);
    }

    @Override
    public float getMinZoom() {
        return  zoomRange.getLower();
    }

    public Camera2ZoomImpl(CharacteristicsReader characteristics) {
        this.characteristics = characteristics;
        Range<Float> range = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        this.zoomRange = range;
    }
}
