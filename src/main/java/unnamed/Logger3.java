package unnamed;

import android.util.Log;

/**
 * Error log of the payment SDK's callback code.
 */
public final class Logger3 {
    public static final String TAG = "PaySdk";

    public static void error(Throwable t) {
        Log.e(TAG, t == null ? "null" : t.toString(), t);
    }
}
