/*
 * Provides Executor-based forms of capture calls. SessionImpl is what a session implementation
 * provides: burst and repeating captures that take an Executor, plus access to the underlying
 * CameraCaptureSession. CaptureCallbackExecutorWrapper adapts a listener so each platform callback
 * is posted as a task to a chosen executor rather than run on the thread the camera framework
 * calls it from. Passing such a wrapper to the platform is how a listener ends up running on an
 * executor.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Capture calls that take an Executor on every API level.
 */
public final class CameraCaptureSessionCompat {

    /**
     * Implemented per session; the capture methods throw the platform's CameraAccessException, as
     * the platform calls do, rather than the compat exception.
     */
    public interface SessionImpl {
        /**
         * Mirrors CameraCaptureSession.captureBurst, with an Executor where that platform method
         * takes a Handler.
         */
        int captureBurst(List<CaptureRequest> requests, Executor executor,
                CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;

        /**
         * Same shape as captureBurst but for one request that repeats until replaced or stopped.
         */
        int setRepeatingRequest(CaptureRequest request, Executor executor,
                CameraCaptureSession.CaptureCallback listener) throws CameraAccessException;

        /**
         * Gives access to the platform session for calls this interface does not cover.
         */
        CameraCaptureSession getSession();
    }

    /**
     * Hands each callback of the wrapped listener to the executor.
     */
    public static final class CaptureCallbackExecutorWrapper extends CameraCaptureSession.CaptureCallback {
        public final Executor executor;
        public final CameraCaptureSession.CaptureCallback callback;

        public CaptureCallbackExecutorWrapper(Executor executor, CameraCaptureSession.CaptureCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onCaptureStarted(final CameraCaptureSession session, final CaptureRequest request,
                final long timestamp, final long frameNumber) {
            // The arguments are captured as finals and the call is queued, so the listener runs
            // later on the executor's thread. Callbacks keep their order only if the executor runs
            // tasks in submission order.
            executor.execute(() -> callback.onCaptureStarted(session, request, timestamp, frameNumber));
        }

        @Override
        public void onCaptureProgressed(final CameraCaptureSession session, final CaptureRequest request,
                final CaptureResult partialResult) {
            executor.execute(() -> callback.onCaptureProgressed(session, request, partialResult));
        }

        @Override
        public void onCaptureCompleted(final CameraCaptureSession session, final CaptureRequest request,
                final TotalCaptureResult result) {
            // Completion is deferred like every other callback, so work done in the listener
            // cannot hold up the framework's callback thread.
            executor.execute(() -> callback.onCaptureCompleted(session, request, result));
        }

        @Override
        public void onCaptureFailed(final CameraCaptureSession session, final CaptureRequest request,
                final CaptureFailure failure) {
            executor.execute(() -> callback.onCaptureFailed(session, request, failure));
        }

        @Override
        public void onCaptureSequenceCompleted(final CameraCaptureSession session, final int sequenceId,
                final long frameNumber) {
            // Sequence callbacks carry a sequence id instead of a request; they are forwarded with
            // the same single-task pattern.
            executor.execute(() -> callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
        }

        @Override
        public void onCaptureSequenceAborted(final CameraCaptureSession session, final int sequenceId) {
            executor.execute(() -> callback.onCaptureSequenceAborted(session, sequenceId));
        }

        @Override
        public void onCaptureBufferLost(final CameraCaptureSession session, final CaptureRequest request,
                final Surface target, final long frameNumber) {
            // Every overridden callback posts exactly one task and does nothing else on the
            // calling thread.
            executor.execute(() -> callback.onCaptureBufferLost(session, request, target, frameNumber));
        }
    }
}
