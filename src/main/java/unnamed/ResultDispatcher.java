/*
 * Routes a result to the callback registered under its id in a shared concurrent map.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResultDispatcher {
    public static final Map<String, ResultCallback> callbacks = new ConcurrentHashMap<>();
    public static long lastRequestId = -1L;

    public static void dispatchResult(final String resultCallbackId, final int returnCode, final String data, final Bundle extras) {
        // Removing before invoking means each registered callback runs at most once; a repeated or
        // unknown id finds nothing and is ignored.
        final ResultCallback callback = callbacks.remove(resultCallbackId);
        if (callback != null) {
            try {
                callback.onResult(returnCode, data, extras);
            } catch (Throwable e) {
                Logger3.error(e);
            }
        }
    }

    /**
     * Callback for receiving a result.
     */
    public interface ResultCallback {
        void onResult(final int returnCode, final String data, final Bundle extras);
    }
}
