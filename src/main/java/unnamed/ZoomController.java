package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Keeps the current zoom state, publishes it through LiveData, applies requested ratios via
 * ZoomImpl on the executor, and forwards every capture result to ZoomImpl.
 */
public final class ZoomController {

    public final CameraControlImpl mCameraControl;

    public final ZoomImpl mZoomImpl;

    public CameraControlImpl.CaptureResultListener mCaptureCallback =
            new CameraControlImpl.CaptureResultListener() {
                @Override
                public boolean onCaptureResult(TotalCaptureResult result) {
                    mZoomImpl.onCaptureResult(result);
                    return false;
                }
            };

    public final ZoomStateImpl mZoomState;

    public final SettableLiveData<ZoomState> mZoomStateLiveData;

    public final Executor mExecutor;

    /** Whether this ZoomController is active or not. */
    public boolean mActive = false;

    public ZoomController(CameraControlImpl cameraControl,
            CharacteristicsReader cameraCharacteristics,
            Executor executor) {
        mCameraControl = cameraControl;
        mExecutor = executor;
        mZoomImpl = createZoomCompat(cameraCharacteristics);
        // The state starts at ratio 1 within the min and max range that the chosen implementation
        // reports.
        mZoomState = new ZoomStateImpl(mZoomImpl.getMinZoom(), mZoomImpl.getMaxZoom());
        mZoomState.setZoomRatio(1f);
        mZoomStateLiveData = new SettableLiveData<>(ZoomStates.create(mZoomState));
        // Registered last, so a result can only arrive once mZoomImpl has been assigned.
        mCameraControl.addCaptureResultListener(mCaptureCallback);
    }

    /**
     * Creates {@link ZoomState} by {@link CharacteristicsReader}.
     */
    public static ZoomState createZoomState(CharacteristicsReader characteristics) {
        ZoomImpl zoomCompat = createZoomCompat(characteristics);
        ZoomStateImpl zoomState =
                new ZoomStateImpl(zoomCompat.getMinZoom(), zoomCompat.getMaxZoom());
        zoomState.setZoomRatio(1f);
        return ZoomStates.create(zoomState);
    }

    public static ZoomImpl createZoomCompat(
            CharacteristicsReader characteristics) {
        // The ratio API is used only when both conditions in isZoomRatioSupported hold; otherwise
        // LegacyZoomImpl is used.
        if (isZoomRatioSupported(characteristics)) {
            return new Camera2ZoomImpl(characteristics);
        } else {
            return new LegacyZoomImpl(characteristics);
        }
    }

    /**
     * Sets the active/inactive state of this controller. Deactivating resets the zoom to 1.0.
     */
    public void setActive(boolean isActive) {
        // Setting the same value again is a no-op, so the reset runs only on an active-to-inactive
        // change.
        if (mActive == isActive) {
            return;
        }
        mActive = isActive;
        if (!mActive) {
            ZoomState zoomState;
            // Mutation and snapshot happen under the same lock, so the published state matches the
            // ratio just set.
            synchronized (mZoomState) {
                mZoomState.setZoomRatio(1f);
                zoomState = ZoomStates.create(mZoomState);
            }
            updateZoomState(zoomState);
            mZoomImpl.resetZoom();
            mCameraControl.updateSession();
        }
    }

    /**
     * Returns the crop sensor region based on the zoom ratio.
     *
     * @return crop sensor region of the zoom implementation.
     */
    public Rect getCropRegion() {
        return mZoomImpl.getCropRegion();
    }

    /**
     * Returns a LiveData which contains {@link ZoomState}.
     *
     * @return A LiveData which contains zoom states.
     */
    public LiveData<ZoomState> getZoomState() {
        return mZoomStateLiveData;
    }

    /**
     * Sets zoom ratio to the camera.
     *
     * <p>The new zoom state is published immediately; the ratio is applied to the camera on the
     * executor, and the future fails if the camera is not active.
     *
     * @param ratio The requested zoom ratio.
     * @return a {@link ListenableFuture} which is used to check the operation result.
     */
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        ZoomState zoomState;
        // An out-of-range ratio throws IllegalArgumentException. It becomes a failed future, and
        // nothing is published or submitted.
        synchronized (mZoomState) {
            try {
                mZoomState.setZoomRatio(ratio);
                zoomState = ZoomStates.create(mZoomState);
            } catch (IllegalArgumentException e) {
                return FutureUtils.immediateFailedFuture(e);
            }
        }
        // Published before the executor applies it, so observers see the requested ratio right
        // away.
        updateZoomState(zoomState);

        return Futures.getFuture(completer -> submitZoomRatio(zoomState, completer));
    }

    private Object submitZoomRatio(ZoomState zoomState,
            Futures.Completer<Void> completer) {
        mExecutor.execute(() -> applyZoomRatio(completer, zoomState));
        return "setZoomRatio";
    }

    public final void applyZoomRatio(Futures.Completer<Void> completer, ZoomState zoomState) {
        // Checked again when the task runs. If inactive by then, the ratio is reset to 1, that
        // state is published, and the future fails.
        if (!mActive) {
            ZoomState lastZoomState;
            synchronized (mZoomState) {
                mZoomState.setZoomRatio(1f);
                lastZoomState = ZoomStates.create(mZoomState);
            }
            updateZoomState(lastZoomState);
            completer.setException(new ExceptionTypes.StateException("Camera is not active."));
            return;
        }

        // Published again from the task, so the state matches the ratio this task applies.
        updateZoomState(zoomState);
        mZoomImpl.setZoomRatio(zoomState.getZoomRatio(), completer);
        mCameraControl.updateSession();
    }

    public final void updateZoomState(ZoomState zoomState) {
        // Picks the update path by thread, so this works from both the executor and the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mZoomStateLiveData.set(zoomState);
        } else {
            mZoomStateLiveData.post(zoomState);
        }
    }

    public void addSessionCaptureCallback(
            CaptureConfig.Builder builder) {
        mZoomImpl.addCaptureCallback(builder);
    }

    /**
     * A device on API 30 or later that reports no CONTROL_ZOOM_RATIO_RANGE still gets the legacy
     * implementation.
     */
    public static boolean isZoomRatioSupported(
            CharacteristicsReader characteristics) {
        // Only use zoomRatio API on and after R devices.
        return Build.VERSION.SDK_INT >= 30 && characteristics.get(
                CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) != null;
    }

    /**
     * Zoom implementation used by the controller.
     */
    public interface ZoomImpl {

        /**
         * Returns the maximum zoom ratio supported by this camera.
         *
         * @return the maximum zoom ratio supported by this camera.
         */
        float getMaxZoom();

        /**
         * Returns the minimum zoom ratio supported by this camera.
         *
         * @return the minimum zoom ratio supported by this camera.
         */
        float getMinZoom();

        /**
         * Sets the zoom ratio.
         *
         * @param ratio requested value of the zoom ratio.
         * @param completer completed with the result of the operation.
         */
        void setZoomRatio(float ratio, Futures.Completer<Void> completer);

        /**
         * Returns the crop sensor region for the current zoom.
         *
         * @return crop sensor region.
         */
        Rect getCropRegion();

        /**
         * Resets the zoom to 1.0.
         */
        void resetZoom();

        /**
         * Adds capture callback to zooming implementation.
         *
         * @param builder build to add capture callback.
         */
        void addCaptureCallback(
                CaptureConfig.Builder builder);

        /**
         * Receives every capture result that the controller's listener forwards.
         */
        void onCaptureResult(TotalCaptureResult result);
    }
}
