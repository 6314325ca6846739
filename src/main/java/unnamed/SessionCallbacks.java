/*
 * Wraps a capture-session state callback so that each notification reaches it through a chosen
 * executor. Each override packs its arguments into a task and hands that task to the executor, and
 * the wrapped callback gets the same session object.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Session state callbacks.
 */
public final class SessionCallbacks {

    /**
     * Hands each state change of the wrapped callback to the executor.
     */
    public static final class ExecutorStateCallback extends CameraCaptureSession.StateCallback {
        public final Executor executor;
        public final CameraCaptureSession.StateCallback callback;

        public ExecutorStateCallback(Executor executor, CameraCaptureSession.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onConfigured(final CameraCaptureSession session) {
            // Returns once the task is handed over; the wrapped callback runs whenever the
            // executor gets to it, and the order across calls is whatever order the executor
            // keeps.
            executor.execute(() -> callback.onConfigured(session));
        }

        @Override
        public void onConfigureFailed(final CameraCaptureSession session) {
            executor.execute(() -> callback.onConfigureFailed(session));
        }

        @Override
        public void onReady(final CameraCaptureSession session) {
            executor.execute(() -> callback.onReady(session));
        }

        @Override
        public void onActive(final CameraCaptureSession session) {
            executor.execute(() -> callback.onActive(session));
        }

        @Override
        public void onCaptureQueueEmpty(final CameraCaptureSession session) {
            executor.execute(() -> callback.onCaptureQueueEmpty(session));
        }

        @Override
        public void onClosed(final CameraCaptureSession session) {
            executor.execute(() -> callback.onClosed(session));
        }

        @Override
        public void onSurfacePrepared(final CameraCaptureSession session, final Surface surface) {
            // The surface is captured along with the session at call time, so the task needs no
            // other state.
            executor.execute(() -> callback.onSurfacePrepared(session, surface));
        }
    }
}
