/*
 * Turns a zoom ratio into a centred crop rectangle, adds it to each capture request, and completes
 * the caller's completer once a capture result shows that rectangle was used. Only one completer
 * waits at a time: a new ratio fails the one before it, and resetZoom fails it as inactive.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Zoom through SCALER_CROP_REGION for cameras without the zoom ratio key: the ratio shrinks the
 * crop region around the centre of the active array. A pending completer finishes once a capture
 * result was taken with the region that was set.
 */
public final class LegacyZoomImpl implements ZoomController.ZoomImpl {
    public final CharacteristicsReader characteristics;
    public Rect currentCropRect = null;
    public Rect pendingCropRect = null;
    public Futures.Completer<Void> completer;

    public LegacyZoomImpl(CharacteristicsReader characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public float getMaxZoom() {
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        // The result is never below the minimum of 1.
        return Math.max(maxZoom, getMinZoom());
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public void setZoomRatio(float ratio, Futures.Completer<Void> completer) {
        Rect sensorRect = getSensorRect();
        // With a 4000x3000 active array and ratio 2, the crop is 2000x1500, with left 1000 and top
        // 750, which gives Rect(1000, 750, 3000, 2250). Offsets are taken from width and height
        // only, so they are measured from 0,0, and the int casts drop fractions.
        float cropWidth = sensorRect.width() / ratio;
        float cropHeight = sensorRect.height() / ratio;
        float left = (sensorRect.width() - cropWidth) / 2.0f;
        float top = (sensorRect.height() - cropHeight) / 2.0f;
        currentCropRect = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight));
        // The earlier caller learns its zoom was replaced before its completer is overwritten.
        if (this.completer != null) {
            this.completer.setException(new CameraControl.StateException("There is a new zoomRatio being set"));
        }
        pendingCropRect = currentCropRect;
        this.completer = completer;
    }

    @Override
    public Rect getCropRegion() {
        // Before any ratio is set, or after a reset, the region is the whole active array.
        return currentCropRect != null ? currentCropRect : getSensorRect();
    }

    @Override
    public void resetZoom() {
        pendingCropRect = null;
        currentCropRect = null;
        if (completer != null) {
            completer.setException(new CameraControl.StateException("Camera is not active."));
            completer = null;
        }
    }

    @Override
    public void addCaptureCallback(CaptureConfig.Builder builder) {
        // With no ratio set, the request's crop region is left as it is.
        if (currentCropRect != null) {
            builder.set(CaptureRequest.SCALER_CROP_REGION, currentCropRect);
        }
    }

    @Override
    public void onCaptureResult(TotalCaptureResult result) {
        if (completer != null) {
            CaptureRequest request = result.getRequest();
            Rect cropRect = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            // Rect equality compares coordinates, so results of requests sent before the new
            // region do not complete it. Once it matches, the completer and the pending region are
            // cleared, so later results do nothing.
            if (pendingCropRect != null && pendingCropRect.equals(cropRect)) {
                completer.set(null);
                completer = null;
                pendingCropRect = null;
            }
        }
    }

    public Rect getSensorRect() {
        return RectUtil.toRect(characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));
    }
}
