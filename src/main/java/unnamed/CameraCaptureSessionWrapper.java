/*
 * Adapts a CameraCaptureSession to the SessionImpl interface. Each capture call wraps the caller's
 * executor and callback in a CaptureCallbackExecutorWrapper and passes that adapter to the session
 * together with a stored Handler. The Handler is kept in a HandlerHolder held by a field typed
 * Object. That field must therefore hold a HandlerHolder, or the capture calls fail with a
 * ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Wraps a CameraCaptureSession into a SessionImpl.
 */
public class CameraCaptureSessionWrapper implements CameraCaptureSessionCompat.SessionImpl {

    public final CameraCaptureSession session;

    public final Object handlerHolder;

    /**
     * This is the entry point that builds the HandlerHolder the capture methods cast to.
     */
    public static CameraCaptureSessionCompat.SessionImpl wrap(
            CameraCaptureSession session,
            Handler handler) {
        return new CameraCaptureSessionWrapper(session, new HandlerHolder(handler));
    }

    public CameraCaptureSessionWrapper(
            CameraCaptureSession session, Object handlerHolder) {
        this.session = RectUtil.checkSession(session);
        this.handlerHolder = handlerHolder;
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, Executor executor,
            CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
        // Each call creates a fresh adapter that ties the listener to the given executor.
        CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper callbackAdapter =
                new CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper(executor, listener);
        // Returns the session's sequence id for the burst; the session receives the adapter rather
        // than the listener itself.
        return session.captureBurst(requests, callbackAdapter,
                ((HandlerHolder) handlerHolder).handler);
    }

    @Override
    public int setRepeatingRequest(
            CaptureRequest request, Executor executor,
            CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper callbackAdapter =
                new CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper(executor, listener);
        // The session receives the adapter rather than the raw listener, and the returned sequence
        // id identifies this repeating request.
        return session.setRepeatingRequest(request, callbackAdapter,
                ((HandlerHolder) handlerHolder).handler);
    }

    /**
     * Holds the handler that is passed to the session for the capture callbacks.
     */
    public static class HandlerHolder {
        public final Handler handler;

        public HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }

    @Override
    public CameraCaptureSession getSession() {
        return session;
    }
}
