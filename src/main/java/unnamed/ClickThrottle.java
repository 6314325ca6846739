/*
 * Throttles clicks: it returns true when called within 3000 ms of the last accepted call, using
 * shared synchronized static state.
 */
package unnamed;

import android.os.SystemClock;

public class ClickThrottle {
    public static long lastTime = -1;

    public synchronized static boolean isRapidClick() {
        long currentTime = SystemClock.elapsedRealtime();
        // A rejected call leaves lastTime unchanged, so the window counts from the last accepted
        // click.
        if (currentTime - lastTime < 3000) {
            return true;
        } else {
            lastTime = currentTime;
            return false;
        }
    }
}
